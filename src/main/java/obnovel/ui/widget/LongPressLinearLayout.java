/*
 * Makes a LinearLayout raise its own long click once a press has lasted longTime ms without moving
 * more than TOUCH_SLOP pixels and without being released. dispatchTouchEvent records every press
 * and posts one shared runnable. When the runnable runs, it checks the counter and the flags left
 * by the latest events before it calls performLongClick.
 */
package obnovel.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class LongPressLinearLayout extends LinearLayout {



    /**
     * Starts as the system long-press timeout. It is read at each ACTION_DOWN, so setLongTime
     * affects only presses that begin after the call.
     */
    private int longTime = ViewConfiguration.getLongPressTimeout();

    private Runnable mLongPressRunnable;
    /**
     * Raw pixels measured from the down position, not scaled by screen density.
     */
    private static final int TOUCH_SLOP = 20;
    private boolean isMoved;
    private boolean isReleased;
    private int mLastMotionX;
    private int mLastMotionY;
    /**
     * Counts posted runnables that have not yet run: each down adds one and each run subtracts
     * one. For example, down, up, then down again within longTime gives 2; the first run brings it
     * to 1 and returns, and the second brings it to 0 and may fire.
     */
    private int mCounter;

    public LongPressLinearLayout(Context context) {
        super(context);
        initData();
    }

    public LongPressLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public LongPressLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    public int getLongTime() {
        return longTime;
    }

    public void setLongTime(int longTime) {
        this.longTime = longTime;
    }

    private void initData() {
        mLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                mCounter--;
                //计数器大于0，说明当前执行的Runnable不是最后一次down产生的。
                if (mCounter > 0 || isReleased || isMoved) {
                    return;
                }
                if (performLongClick()) {
                    // a click does not follow the long press when the finger lifts
                    setPressed(false);
                }
            }
        };
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastMotionX = x;
                mLastMotionY = y;
                mCounter += 1;
                isReleased = false;
                isMoved = false;
                postDelayed(mLongPressRunnable,longTime);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMoved) {
                    if (Math.abs(mLastMotionX - x) > TOUCH_SLOP || Math.abs(mLastMotionY - y) > TOUCH_SLOP) {
                        //如果手指移动了，则不触发长按
                        isMoved = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isReleased = true;
                break;
            default:
                break;
        }
        // The long press is this class's own, after longTime, so the view's own one stays off.
        boolean longClickable = isLongClickable();
        setLongClickable(false);
        super.dispatchTouchEvent(event);
        setLongClickable(longClickable);
        // Returning true whatever the children did keeps this layout receiving the rest of each
        // gesture, so MOVE, UP and CANCEL always reach the bookkeeping above.
        return true;

    }

}
