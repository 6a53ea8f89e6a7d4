package com.welvenor.docteam.session.reminder;

/**
 * 声音、震动提醒配置
 */
public class ReminderSettings {

    /**
     * 未读数显示规则，大等于99显示99
     */
    public static final int MAX_UNREAD_SHOW_NUMBER = 99;

    /**
     * 未读显示规则， 大于99，显示99， 小于等于99，显示实际数
     */
    public static int unreadMessageShowRule(int unreadNum) {
        // Caps the shown count at 99: 150 unread shows 99, and 5 shows 5.
        return Math.min(MAX_UNREAD_SHOW_NUMBER, unreadNum);
    }
}
