// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): AuthServiceObserver, own code written from the app's calls.
package com.netease.nimlib.sdk.auth;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase NIM SDK's AuthServiceObserver (SDK not served): keeps the online-status
 * observers and tells them each status change of AuthService, on the main thread.
 */
public class AuthServiceObserver {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Observer<StatusCode>> observers = new ArrayList<>();

    private AuthServiceObserver() {
    }

    /** register true adds the observer, false removes it. */
    public synchronized void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    void notifyStatus(final StatusCode status) {
        final List<Observer<StatusCode>> targets;
        synchronized (this) {
            targets = new ArrayList<>(observers);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<StatusCode> observer : targets) {
                    observer.onEvent(status);
                }
            }
        });
    }
}
