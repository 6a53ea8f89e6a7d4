// Stand-in for the NetEase NIM UIKit (not served): SessionCustomization, own code written from the app's calls.
package com.netease.nim.uikit.api.model.session;

import android.content.Context;
import android.view.View;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

/**
 * Stand-in for the NetEase NIM UIKit's SessionCustomization (UIKit not served): what the app adds
 * to a chat screen - buttons in its title bar and actions next to its input.
 */
public class SessionCustomization {

    /** Title-bar buttons, shown by their text. */
    public ArrayList<OptionsButton> buttons;

    /** Actions of the input bar (sending things other than text), shown by their titles. */
    public ArrayList<BaseAction> actions;

    public abstract static class OptionsButton {
        public String title;

        public OptionsButton(String title) {
            this.title = title;
        }

        /** The button was tapped in the chat of sessionId. */
        public abstract void onClick(Context context, View view, String sessionId);
    }
}
