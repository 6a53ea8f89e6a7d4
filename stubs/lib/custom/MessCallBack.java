// Stand-in for the hook class of the app's modified NetEase NIM UIKit (not served): MessCallBack, own code written from the app's calls.
package custom;

import android.content.Context;

import com.netease.nim.uikit.business.session.activity.MessageActivity;

/**
 * Stand-in for the hook class of the app's modified NetEase NIM UIKit (UIKit not served). The app
 * sets callBack (its IMPresenter); the chat screen (MessageActivity) calls it when a chat opens or
 * closes and when the user sends text. The static flags carry the app's chat state: isShow (the
 * hook is set up), p2p (one-to-one rather than team), stepTwo (the chat is with a doctor rather
 * than the health adviser) and isEnd (an ended service is being looked at: the chat takes no input).
 */
public class MessCallBack {

    public static CallBack callBack;

    public static boolean isShow;
    public static boolean p2p;
    public static boolean stepTwo;
    public static boolean isEnd;

    private MessCallBack() {
    }

    /** Closes the open chat screen. */
    public static void finishActivity() {
        MessageActivity.finishCurrent();
    }

    public static abstract class CallBack {
        /** The user sent text in the open chat. */
        public abstract void sendTextMess(String mess, Context context);

        /** The user sent a custom message of the given type in the open chat. */
        public abstract void sendCustomMess(int type, Context context);

        public abstract void startP2P();

        public abstract void finishP2P();

        public abstract void startTeam();

        public abstract void finishTeam();
    }
}
