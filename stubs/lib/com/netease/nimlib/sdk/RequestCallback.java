// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): RequestCallback, own code written from the app's calls.
package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase NIM SDK's RequestCallback (SDK not served): receives the outcome of an
 * asynchronous request, on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
