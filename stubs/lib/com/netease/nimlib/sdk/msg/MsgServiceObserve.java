// Stand-in for the NetEase NIM IM SDK (not served; the IM server can't be had): MsgServiceObserve, own code written from the app's calls.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the NetEase NIM SDK's MsgServiceObserve (SDK not served): keeps the observers of
 * incoming messages and hands them what MsgService receives, on the main thread.
 */
public class MsgServiceObserve {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();

    private MsgServiceObserve() {
    }

    /** register true adds the observer, false removes it. */
    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        receiveObservers.remove(observer);
        if (register) {
            receiveObservers.add(observer);
        }
    }

    void notifyReceived(final List<IMMessage> messages) {
        final List<Observer<List<IMMessage>>> targets;
        synchronized (this) {
            targets = new ArrayList<>(receiveObservers);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Observer<List<IMMessage>> observer : targets) {
                    observer.onEvent(messages);
                }
            }
        });
    }
}
