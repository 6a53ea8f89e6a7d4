package com.welvenor.docteam.home;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.welvenor.docteam.JobTestBase;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.activity.MainActivity;

/** Home area helpers: the signed-in start on MainActivity. */
abstract class HomeTestBase extends JobTestBase {

    /** Signs the phone in and opens MainActivity as login does; waits until the home lists are in. */
    static MainActivity openMain(String phone) {
        return mainController(phone).get();
    }

    static ActivityController<MainActivity> mainController(String phone) {
        signIn(phone);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        waitFor(() -> texts(root(main)).contains("心血管内科") && texts(root(main)).contains("签约家庭医生"));
        return c;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static <V extends View> V view(Activity a, int id) {
        return a.findViewById(id);
    }

    /** Clicks the list row at the position (its root view), after laying the list out. */
    static void clickRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        h.itemView.performClick();
        waitFor(() -> true);
    }

    /** The first view under v whose text equals the given text, or null. */
    static View withText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = withText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
