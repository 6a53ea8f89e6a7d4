package com.welvenor.docteam.session.uikit;

/**
 * 在线状态码
 */
public enum OnlineStateCode {
    /**
     * These values must stay in step with the switch in getOnlineStateCode.
     */
    Online(0),                  // 在线
    Busy(1),                    // 忙
    Offline(2);                 // 离开

    OnlineStateCode(int netState) {
        this.value = netState;
    }

    private int value;

    public int getValue() {
        return this.value;
    }

    /**
     * Any value other than 0, 1 or 2 returns null.
     */
    public static OnlineStateCode getOnlineStateCode(int stateValue) {
        switch (stateValue) {
            case 0:
                return Online;
            case 1:
                return Busy;
            case 2:
                return Offline;
            default:
                break;
        }

        return null;
    }
}
