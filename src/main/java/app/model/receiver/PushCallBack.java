/*
 * Builds custom notifications for the XG push SDK. handleNotify parses the pushed content as JSON
 * and shows its own notification from data.title and data.content. If parsing fails, the SDK's
 * default doNotify shows it instead. The whole payload goes to BundleUtil under the key "json",
 * and the result becomes the extras of an intent for MainActivity, opened on tap. A type equal to
 * NO_NOTIFY shows nothing.
 */
package app.model.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import app.SMApplication;
import app.ui.activity.MainActivity;

import com.welvenor.docteam.R;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushNotifactionCallback;

import org.json.JSONException;
import org.json.JSONObject;

import obnovel.utils.app.BundleUtil;

/**
 * 腾讯推送回调通知(自定义)
 */
public class PushCallBack implements XGPushNotifactionCallback {

    private static final String TAG = "PushCallBack";
    /**
     * Used only to look up the NotificationManager; building the notification uses SMApplication's
     * context instead.
     */
    private Context context;

    public PushCallBack(Context context) {
        this.context = context;
    }

    /**
     * Payload type that suppresses the notification; every other type is shown.
     */
    public static final int NO_NOTIFY = 501;    //不显示通知

    @Override
    //处理通知结果
    public void handleNotify(XGNotifaction xGNotifaction) {
        Log.e(TAG, "handleNotify: " + xGNotifaction.getTitle() + "\n" + xGNotifaction.getContent());
        try {
            JSONObject json = new JSONObject(xGNotifaction.getContent());
            if (json == null) {
                Log.e(TAG, "handleNotify: 推送");
                xGNotifaction.doNotify();
            } else {
                customNotify(json);
            }
        } catch (JSONException e) {
            xGNotifaction.doNotify();
            //如果解析content内容不是JSON格式(非自定义通知)，按照默认通知处理
        }
    }

    /**
     * 自定义通知
     *
     * @param json
     */
    private void customNotify(JSONObject json) throws JSONException {
        // Expected shape: {"type": int, "data": {"title": ..., "content": ...}}; getInt and
        // getString throw if a key is missing.
        int type = json.getInt("type");  //判断类型
        JSONObject data = json.getJSONObject("data");
        String title = data.getString("title"); //标题
        String cotent = data.getString("content"); //正文
        String jsonData = json.toString();
        Log.e(TAG, "customNotify: " + jsonData);
        if (type != NO_NOTIFY) {
            updateNotification(title, cotent, BundleUtil.putStringValue("json", jsonData));
        }
    }

    private void updateNotification(String title, String content, Bundle data) {

        NotificationCompat.Builder builder = new NotificationCompat.Builder(SMApplication.getAppContext());

        Intent itent = new Intent(SMApplication.getAppContext(), MainActivity.class);
        itent.putExtras(data);
        // FLAG_UPDATE_CURRENT refreshes the extras of the existing PendingIntent with request code
        // 0, so a tap carries this push's payload.
        PendingIntent pendingIntent = PendingIntent.getActivity(SMApplication.getAppContext(), 0, itent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setTicker("绿域医生集团");
        builder.setContentTitle(title);
        // Removed from the tray once tapped.
        builder.setAutoCancel(true);
        builder.setContentText(content);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Same fixed id as the other notifications, so each push replaces the previous one.
        manager.notify(com.gxz.R.string.app_name, notification);
    }


}
