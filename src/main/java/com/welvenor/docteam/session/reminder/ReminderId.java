package com.welvenor.docteam.session.reminder;

/**
 * 声音、震动提醒的类型id
 */
public class ReminderId {
    // 最近会话页面的提醒
    public static final int SESSION       = 0;
    // 通讯录页面的联系人数据更新
    public static final int CONTACT       = 1;
    // 无效值
    public static final int INVALID       = -1;
}
