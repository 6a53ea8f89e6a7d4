// Stand-in for BGA QRCode (not served; no camera here): QRCodeView, own code written from the app's calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BGA QRCode's QRCodeView (not served): a scanner view. No camera can be had, so
 * startCamera() reports to the delegate that the camera could not be opened, and a decoded text
 * comes in by code through deliverScanResult() (as if the camera had read it): while spotting is on
 * it goes to the delegate's onScanQRCodeSuccess and spotting stops until started again. The view
 * draws a dark mask with a clear square scan frame while the frame is shown.
 * Delegate calls run on the main thread.
 */
public abstract class QRCodeView extends FrameLayout {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private Delegate delegate;
    private volatile boolean spotting;
    private volatile boolean showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        maskPaint.setColor(Color.argb(0x99, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeOpenCameraError();
                }
            }
        });
    }

    /** No camera is held; drops a camera answer not yet handed to the delegate. */
    public void stopCamera() {
        handler.removeCallbacksAndMessages(null);
    }

    public void startSpotAndShowRect() {
        spotting = true;
        showRect = true;
        postInvalidate();
    }

    public void stopSpotAndHiddenRect() {
        spotting = false;
        showRect = false;
        postInvalidate();
    }

    /**
     * Hands a decoded text to the delegate, as the camera would on reading a code. Returns false
     * (and drops the text) while spotting is off.
     */
    public boolean deliverScanResult(final String result) {
        if (!spotting) {
            return false;
        }
        spotting = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (delegate != null) {
                    delegate.onScanQRCodeSuccess(result);
                }
            }
        });
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!showRect) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        int side = Math.min(w, h) * 2 / 3;
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        frame.set(left, top, left + side, top + side);
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
