// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): Observer, own code written from the app's calls.
package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase NIM SDK's Observer (SDK not served): receives events of the services it
 * is registered with, on the main thread.
 */
public interface Observer<T> {
    void onEvent(T event);
}
