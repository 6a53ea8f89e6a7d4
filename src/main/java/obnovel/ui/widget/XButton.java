/*
 * A radio-button widget that keeps its own toggled flag, haveChecked, and swaps its side
 * drawables, button drawable, background and text color between a normal set and a checked set.
 * init reads both sets from XML attributes. setDrawable then picks, for each side, the drawable
 * that matches the flag, and the overridden setCompoundDrawablesWithIntrinsicBounds sizes those
 * drawables and applies the remaining state-dependent looks. Clicks go to an XButtonClickListener
 * if one is set; otherwise they toggle the flag through setHaveChecked, which reapplies the look
 * and can notify an XButtonCheckChangeListener. The platform checked state is bypassed, because
 * isChecked reports false and setChecked does nothing.
 */
package obnovel.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.View;

import com.welvenor.mylibs.R;

/**
 * 描述：图文radiobutton
 */

public class XButton extends AppCompatRadioButton implements View.OnClickListener {

    private static final String TAG = "XRadioButton";
    /**
     * Target drawable height in pixels from the drawableHeight attribute; 0 or less means each
     * drawable keeps its own minimum height.
     */
    private int mDrawableHeight;

    /**
     * Target drawable width in pixels from the drawableWidth attribute; 0 or less means each
     * drawable keeps its intrinsic width. The same value applies to all four sides.
     */
    private int mDrawableWidth;
    private XButtonClickListener clickListner;
    private XButtonCheckChangeListener checkListner;
    /**
     * Position index assigned through setXTag; XButtonObsever sets it to the button's index in its
     * own list.
     */
    private int tag;

    /**
     * Per-side drawables for the normal state; a null side shows nothing unless the checked
     * drawable for that side is used instead.
     */
    Drawable drawableLeft = null;
    Drawable drawableTop = null;
    Drawable drawableRight = null;
    Drawable drawableBottom = null;

    /**
     * Per-side drawables for the checked state; in setDrawable a null one falls back to the normal
     * drawable of the same side.
     */
    Drawable drawableLeftChecked = null;
    Drawable drawableTopChecked = null;
    Drawable drawableRightChecked = null;
    Drawable drawableBottomChecked = null;


    /**
     * Button drawables for the two states, passed to setButtonDrawable; unlike the sides there is
     * no fallback, so a null value is passed on as is.
     */
    Drawable drawable;
    Drawable drawableChecked;

    /**
     * Background resource ids, 0 when the attribute is absent; setBackgroundResource(0) removes
     * the background.
     */
    private int background;
    private int backgroundChecked;
    private boolean haveChecked = false;//按钮依赖的状态
    private int textColor = Color.BLACK;
    private int textColorChecked = Color.BLACK;

    /**
     * 用于跟踪按钮的状态
     */
    public interface XButtonCheckChangeListener {
        public void onCheckChange(boolean check, XButton holder);
    }

    /**
     * 点击的时候回调
     */
    public interface XButtonClickListener {
        public void onClick(XButton holder);
    }

    public XButton(Context context) {
        this(context, null);
    }

    public XButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // getIndexCount and getIndex visit only attributes actually set, so fields for absent
        // attributes keep their initial values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.XButton);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.XButton_drawableHeight) {
                mDrawableHeight = typedArray.getDimensionPixelSize(R.styleable.XButton_drawableHeight, 0);
            }
            if (attr == R.styleable.XButton_drawableHeight) {
                mDrawableHeight = typedArray.getDimensionPixelSize(R.styleable.XButton_drawableHeight, 0);
            }

            if (attr == R.styleable.XButton_drawableWidth) {
                mDrawableWidth = typedArray.getDimensionPixelSize(R.styleable.XButton_drawableWidth, 0);
            } else if (attr == R.styleable.XButton_drawableTop) {
                drawableTop = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableBottom) {
                drawableBottom = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableRight) {
                drawableRight = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableLeft) {
                drawableLeft = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableTopChecked) {
                drawableTopChecked = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableBottomChecked) {
                drawableBottomChecked = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableRightChecked) {
                drawableRightChecked = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableLeftChecked) {
                drawableLeftChecked = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawable) {
                drawable = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_drawableChecked) {
                drawableChecked = typedArray.getDrawable(attr);
            } else if (attr == R.styleable.XButton_background) {
                background = typedArray.getResourceId(attr, 0);
            } else if (attr == R.styleable.XButton_backgroundChecked) {
                backgroundChecked = typedArray.getResourceId(attr, 0);
            } else if (attr == R.styleable.XButton_check) {
                haveChecked = typedArray.getBoolean(attr, false);
            } else if (attr == R.styleable.XButton_textcolor) {
                textColor = typedArray.getColor(attr, Color.BLACK);
            } else if (attr == R.styleable.XButton_textcolorChecked) {
                textColorChecked = typedArray.getColor(attr, Color.BLACK);
            }
        }


        // The TypedArray must be recycled once reading is done and not used afterwards.
        typedArray.recycle();

        // Applies the initial look from the parsed values, then routes clicks to this class's
        // onClick; a later setOnClickListener call would replace that routing.
        setDrawable();
        setOnClickListener(this);
    }

    /**
     * For each side, uses the checked drawable only when haveChecked is true and that side has
     * one. For example, when checked with only drawableTopChecked set, the top shows
     * drawableTopChecked and the other three sides show their normal drawables.
     */
    private void setDrawable() {
        Drawable left = haveChecked && drawableLeftChecked != null ? drawableLeftChecked : drawableLeft;
        Drawable top = haveChecked && drawableTopChecked != null ? drawableTopChecked : drawableTop;
        Drawable right = haveChecked && drawableRightChecked != null ? drawableRightChecked : drawableRight;
        Drawable bottom = haveChecked && drawableBottomChecked != null ? drawableBottomChecked : drawableBottom;
        setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    /**
     * Every drawable gets bounds of mDrawableWidth by mDrawableHeight where those are positive,
     * otherwise its intrinsic width and minimum height; e.g. width 48 and height 0 on a 24x24 icon
     * gives 48x24. The method also reapplies background, button drawable and text color for the
     * current flag.
     */
    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        if (top != null) {
            int width = mDrawableWidth <= 0 ? top.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? top.getMinimumHeight() : mDrawableHeight;
            top.setBounds(0, 0, width, height);
        }
        if (bottom != null) {
            int width = mDrawableWidth <= 0 ? bottom.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? bottom.getMinimumHeight() : mDrawableHeight;
            bottom.setBounds(0, 0, width, height);
        }
        if (left != null) {
            int width = mDrawableWidth <= 0 ? left.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? left.getMinimumHeight() : mDrawableHeight;
            left.setBounds(0, 0, width, height);
        }
        if (right != null) {
            int width = mDrawableWidth <= 0 ? right.getIntrinsicWidth() : mDrawableWidth;
            int height = mDrawableHeight <= 0 ? right.getMinimumHeight() : mDrawableHeight;
            right.setBounds(0, 0, width, height);
        }
        // setCompoundDrawables uses the bounds exactly as they are, which is why the bounds are
        // set first.
        setCompoundDrawables(left, top, right, bottom);

        setBackgroundResource(haveChecked ? backgroundChecked : background);
        setButtonDrawable(haveChecked ? drawableChecked : drawable);

        setColor();
    }

    /**
     * Chooses the text color by the flag; it is called from the drawable refresh and from both
     * color setters.
     */
    private void setColor() {
        setTextColor(haveChecked ? textColorChecked : textColor);
    }

    /**
     * 是否按住
     *
     * @return
     */
    public boolean isHaveChecked() {
        return haveChecked;
    }

    /**
     * 设置按住状态
     *
     * @param haveChecked
     */
    public void setHaveChecked(boolean haveChecked) {
        // Notifies the check listener by default.
        setHaveChecked(haveChecked, true);
    }

    /**
     * Does nothing when the flag is unchanged, so neither the look nor the listener is refreshed.
     * Passing callBack false lets XButtonObsever change a button from inside its own listener
     * without being called back again.
     */
    public void setHaveChecked(boolean haveChecked, boolean callBack) {
        if (haveChecked != this.haveChecked) {
            this.haveChecked = haveChecked;
            setDrawable();
            if (this.checkListner != null && callBack) {
                this.checkListner.onCheckChange(haveChecked, this);
            }
        }
    }

    /**
     * Always false, so the platform checked state never takes effect; this widget's state lives in
     * haveChecked.
     */
    @Override
    public boolean isChecked() {
        return false;
    }

    /**
     * Empty, so calls to setChecked have no effect; change state through setHaveChecked.
     */
    @Override
    public void setChecked(boolean checked) {

    }


    /**
     * A set XButtonClickListener takes over completely: the button does not toggle itself, and the
     * listener must call setHaveChecked if it wants a change.
     */
    @Override
    public void onClick(View v) {
        if (clickListner != null) {
            clickListner.onClick(this);
        } else {
            setHaveChecked(!haveChecked);
        }
    }

    public int getmDrawableHeight() {
        return mDrawableHeight;
    }

    /**
     * A new size takes effect at the next drawable refresh, such as a state change; nothing is
     * redrawn here.
     */
    public void setmDrawableHeight(int mDrawableHeight) {
        this.mDrawableHeight = mDrawableHeight;
    }

    public int getmDrawableWidth() {
        return mDrawableWidth;
    }

    public void setmDrawableWidth(int mDrawableWidth) {
        this.mDrawableWidth = mDrawableWidth;
    }

    public Drawable getDrawableLeft() {
        return drawableLeft;
    }

    /**
     * The drawable setters only store the value; it shows after the next setDrawable, which runs
     * when setHaveChecked changes the state.
     */
    public void setDrawableLeft(Drawable drawableLeft) {
        this.drawableLeft = drawableLeft;
    }

    public Drawable getDrawableTop() {
        return drawableTop;
    }

    public void setDrawableTop(Drawable drawableTop) {
        this.drawableTop = drawableTop;
    }

    public Drawable getDrawableRight() {
        return drawableRight;
    }

    public void setDrawableRight(Drawable drawableRight) {
        this.drawableRight = drawableRight;
    }

    public Drawable getDrawableBottom() {
        return drawableBottom;
    }

    public void setDrawableBottom(Drawable drawableBottom) {
        this.drawableBottom = drawableBottom;
    }

    public Drawable getDrawableLeftChecked() {
        return drawableLeftChecked;
    }

    public void setDrawableLeftChecked(Drawable drawableLeftChecked) {
        this.drawableLeftChecked = drawableLeftChecked;
    }

    public Drawable getDrawableTopChecked() {
        return drawableTopChecked;
    }

    public void setDrawableTopChecked(Drawable drawableTopChecked) {
        this.drawableTopChecked = drawableTopChecked;
    }

    public Drawable getDrawableRightChecked() {
        return drawableRightChecked;
    }

    public void setDrawableRightChecked(Drawable drawableRightChecked) {
        this.drawableRightChecked = drawableRightChecked;
    }

    public Drawable getDrawableBottomChecked() {
        return drawableBottomChecked;
    }

    public void setDrawableBottomChecked(Drawable drawableBottomChecked) {
        this.drawableBottomChecked = drawableBottomChecked;
    }

    /**
     * Setting a click listener disables the default toggle in onClick.
     */
    public void setOnClickListner(XButtonClickListener clickListner) {
        this.clickListner = clickListner;
    }

    public void setOnCheckListner(XButtonCheckChangeListener Listner) {
        this.checkListner = Listner;
    }

    public int getXTextColor() {
        return textColor;
    }

    /**
     * Takes effect at once through setColor, unlike the drawable setters.
     */
    public void setXTextColor(int textColor) {
        this.textColor = textColor;
        setColor();
    }

    public int getXTextColorChecked() {
        return textColorChecked;
    }

    public void setXTextColorChecked(int textColorChecked) {
        this.textColorChecked = textColorChecked;
        setColor();
    }

    public int getXTag() {
        return tag;
    }

    public void setXTag(int tag) {
        this.tag = tag;
    }
}
