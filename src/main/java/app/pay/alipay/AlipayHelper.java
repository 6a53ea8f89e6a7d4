package app.pay.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays a server-signed order string with the Alipay SDK. The SDK call blocks, so it runs on its
 * own thread; the outcome is handed to the listener on the main thread.
 */
public class AlipayHelper {
    private Activity activity;
    private PayCallBackListener listener;

    public AlipayHelper(Activity activity, PayCallBackListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void pay(final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask task = new PayTask(activity);
                Map<String, String> result = task.payV2(orderInfo, true);
                final String resultStatus = result == null ? null : result.get("resultStatus");
                final String memo = result == null ? null : result.get("memo");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null)
                            listener.onPayCallBack(toStatus(resultStatus), resultStatus, memo);
                    }
                });
            }
        }).start();
    }

    /**
     * The SDK's resultStatus as a number (9000 paid, 8000 being confirmed, others failed). No
     * answer counts as failed (4000).
     */
    private static int toStatus(String resultStatus) {
        try {
            return Integer.parseInt(resultStatus);
        } catch (NumberFormatException e) {
            return 4000;
        }
    }

    public interface PayCallBackListener {
        /**
         * @param status       resultStatus as a number
         * @param resultStatus resultStatus as the SDK gave it
         * @param progress     the SDK's message about the outcome
         */
        void onPayCallBack(int status, String resultStatus, String progress);
    }
}
