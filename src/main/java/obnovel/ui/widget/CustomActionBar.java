/*
 * Builds a custom action bar with three slots (left, title and right) and installs it in an
 * AppCompat activity's support action bar. Builder collects each slot's text, colour, image
 * resource and click listener, and build() copies them into a CustomActionBar. setActionBar() then
 * inflates the layout, fills it through initUI and attaches it. In each slot a non-empty text
 * shows the text view; otherwise the image view is shown. The calls must run in the order
 * create(...), then left/title/right/listener(...), then build(), then setActionBar(), because the
 * public view fields are set only by setActionBar().
 */
package obnovel.ui.widget;

import android.graphics.Color;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welvenor.mylibs.R;

import obnovel.click.NoDoubleClickListener;

public class CustomActionBar {
    /**
     * Used both to inflate the layout and to reach the support action bar, which setActionBar
     * calls methods on without a null check, so the activity must already have one.
     */
    private AppCompatActivity context;
    private String left;
    private String title;
    private String right;
    /**
     * These strings go straight to Color.parseColor in initUI, so they must be in a form it
     * accepts, such as "#RRGGBB", or it throws IllegalArgumentException. Each is set only when the
     * matching text is non-empty.
     */
    private String leftColor;
    private String titleColor;
    private String rightColor;
    /**
     * Not constructor arguments; build() assigns them afterwards, and they stay null unless the
     * Builder stored a resource for that slot.
     */
    private Integer leftRes;
    private Integer titleRes;
    private Integer rightRes;
    /**
     * Null until setActionBar() runs initUI; after that, callers can use them to change the bar in
     * place.
     */
    public TextView tvLeft;
    public TextView tvTitle;
    public TextView tvRight;
    public ImageView ivLeft;
    public ImageView ivTitle;
    public ImageView ivRight;
    private NoDoubleClickListener leftListener;
    private NoDoubleClickListener titleListener;
    private NoDoubleClickListener rightListener;

    private CustomActionBar(AppCompatActivity context, String left, String title, String right, String leftColor, String titleColor , String rightColor
    ,NoDoubleClickListener leftListener, NoDoubleClickListener titleListener, NoDoubleClickListener rightListener ) {
        this.context = context;
        this.left = left;
        this.title = title;
        this.right = right;
        this.leftColor = leftColor;
        this.titleColor = titleColor;
        this.rightColor = rightColor;
        this.leftListener = leftListener;
        this.titleListener = titleListener;
        this.rightListener = rightListener;

    }

    public static Builder create(AppCompatActivity context){
        return new Builder(context);
    }
    public CustomActionBar setActionBar(){
        ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        // Inflated with no parent, so the size and gravity come from lp when the view is attached,
        // not from the layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.action_bar, null);
        initUI(view);
        ActionBar actionBar = context.getSupportActionBar();
        // Must happen before getParent() below, because the view has a parent only once the bar
        // has attached it.
        actionBar.setCustomView(view, lp);
        // Passing only DISPLAY_SHOW_CUSTOM clears every other display flag, including home and
        // title; the next three calls set the same state explicitly.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setElevation(0);
        // The cast requires the custom view's direct parent to be a Toolbar. Zeroing its content
        // insets lets the custom view span both edges instead of starting after the default start
        // inset.
        Toolbar parent =(Toolbar) view.getParent();
        parent.setContentInsetsAbsolute(0,0);
        return this;
    }

    private void initUI(View view) {
        tvLeft = (TextView) view.findViewById(R.id.tv_left);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvRight = (TextView) view.findViewById(R.id.tv_right);
        ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        ivTitle = (ImageView) view.findViewById(R.id.iv_title);
        ivRight = (ImageView) view.findViewById(R.id.iv_right);
        // Text wins: if a slot has both text and a resource, only the text view is filled and
        // shown. The listener is attached to whichever view is shown.
        if (!TextUtils.isEmpty(left)){
            tvLeft.setText(left);
            tvLeft.setTextColor(Color.parseColor(leftColor));
            if (leftListener != null){
                tvLeft.setOnClickListener(leftListener);
            }
            tvLeft.setVisibility(View.VISIBLE);
        }else {
            // Without text the image view is made visible even when leftRes is null; the resource
            // and the listener are each applied only if present.
            if (leftRes != null){
                ivLeft.setImageResource(leftRes);
            }
            if (leftListener != null){
                ivLeft.setOnClickListener(leftListener);
            }
            ivLeft.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            tvTitle.setTextColor(Color.parseColor(titleColor));
            if (titleListener != null){
                tvTitle.setOnClickListener(titleListener);
            }
            tvTitle.setVisibility(View.VISIBLE);
        }else {
            if (titleRes != null){
                ivTitle.setImageResource(titleRes);
            }
            if (titleListener != null){
                ivTitle.setOnClickListener(titleListener);
            }
            ivTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(right)){
            tvRight.setText(right);
            tvRight.setTextColor(Color.parseColor(rightColor));
            if (rightListener != null){
                tvRight.setOnClickListener(rightListener);
            }
            tvRight.setVisibility(View.VISIBLE);
        }else {
            if (rightRes != null){
                ivRight.setImageResource(rightRes);
            }
            if (rightListener != null){
                ivRight.setOnClickListener(rightListener);
            }
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    public static class Builder{
        private AppCompatActivity context;
        private String left;
        private String title;
        private String right;
        private String leftColor;
        private String titleColor;
        private String rightColor;
        private Integer leftRes;
        private Integer titleRes;
        private Integer rightRes;
        private NoDoubleClickListener leftListener;
        private NoDoubleClickListener titleListener;
        private NoDoubleClickListener rightListener;

        private Builder(AppCompatActivity context) {
            this.context = context;
        }
        /**
         * An empty or null text stores only the resource and leaves the colour alone; otherwise
         * the text is stored and a null colour becomes "#000000". Repeated calls can leave both
         * set: left(null, null, icon) followed by left("Back", null, null) keeps the icon, but
         * initUI shows "Back" in black.
         */
        public Builder left(String left,String color,Integer ivLeft){
            if (TextUtils.isEmpty(left)){
                leftRes = ivLeft;
            }else {
                this.left = left;
                leftColor = color == null ? "#000000" : color;
            }
            return this;
        }

        public Builder title(String title,String titleColor,Integer titleRes){
            if (TextUtils.isEmpty(title)){
                this.titleRes = titleRes;
            }else {
                this.title = title;
                this.titleColor = titleColor == null ? "#000000" : titleColor;
            }
            return this;
        }

        public Builder right(String right,String rightColor,Integer rightRes){
            if (TextUtils.isEmpty(right)){
                this.rightRes = rightRes;
            }else {
                this.right = right;
                this.rightColor = rightColor == null ? "#000000" : rightColor;
            }
            return this;
        }

        /**
         * Replaces all three listeners at once, so passing null for a slot drops any listener an
         * earlier call set for it.
         */
        public Builder listener(NoDoubleClickListener leftListener,NoDoubleClickListener titleListener,NoDoubleClickListener rightListener){
            this.leftListener = leftListener;
            this.titleListener = titleListener;
            this.rightListener = rightListener;
            return this;
        }

        /**
         * Resource ids are copied after construction because the constructor has no parameters for
         * them.
         */
        public CustomActionBar build(){
            CustomActionBar bar = new CustomActionBar(context,left,title,right,leftColor,titleColor,rightColor,leftListener,
                    titleListener,rightListener);
            bar.leftRes = leftRes;
            bar.titleRes = titleRes;
            bar.rightRes = rightRes;
            return bar;
        }
    }

}
