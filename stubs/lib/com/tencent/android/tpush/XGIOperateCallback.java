// Stand-in for the Tencent XG push SDK (not served; the push server can't be had): XGIOperateCallback, own code written from the app's calls.
package com.tencent.android.tpush;

/**
 * Stand-in for XG push's XGIOperateCallback (XG SDK not served): the outcome of a push operation
 * such as registration; for a registration, data is the device token.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
