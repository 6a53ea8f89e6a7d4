// Stand-in for AutoVerticalTextview's VerticalTextview (not served): shows the texts of setTextList
// one at a time, each staying setTextStillTime ms and then sliding up out of view while the next one
// slides in from below (setAnimTime ms), round and round once startAutoScroll is called.
package com.paradoxie.autoscrolltextview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    private float textSize = 14;
    private int textPadding = 5;
    private int textColor = Color.BLACK;
    private long stillTime = 3000;
    private final List<String> texts = new ArrayList<>();
    private int current = -1;
    private boolean autoScroll;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.isEmpty()) return;
            current = (current + 1) % texts.size();
            setText(texts.get(current));
            scheduleNext();
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(300);
    }

    @Override
    public View makeView() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        view.setSingleLine();
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        style(view);
        return view;
    }

    private void style(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setTextColor(textColor);
        view.setPadding(textPadding, textPadding, textPadding, textPadding);
    }

    /** Text size (sp), padding (px) and colour of the shown texts. */
    public void setText(float textSize, int padding, int textColor) {
        this.textSize = textSize;
        this.textPadding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof TextView) style((TextView) getChildAt(i));
        }
    }

    public void setTextList(List<String> titles) {
        texts.clear();
        if (titles != null) texts.addAll(titles);
        current = -1;
    }

    /** Time a text stays still, in ms. */
    public void setTextStillTime(long time) {
        stillTime = time;
    }

    /** Duration of the slide between two texts, in ms. */
    public void setAnimTime(long animDuration) {
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, -1f);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /** Shows the first text now and the next ones in turn. */
    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(next);
        if (texts.isEmpty()) {
            setCurrentText("");
            return;
        }
        current = 0;
        setCurrentText(texts.get(0));
        scheduleNext();
    }

    private void scheduleNext() {
        removeCallbacks(next);
        if (autoScroll && texts.size() > 1 && isAttachedToWindow()) {
            postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleNext();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
