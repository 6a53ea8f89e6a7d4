/*
 * Receives XG push callbacks. Registration, tag and text-message events are only logged, while
 * shown and clicked notifications are parsed and may start the alert sound through PushUtil. Both
 * paths unwrap the JSON string held under "wrap" in the custom content and pass it to
 * customNotify. A shown notification also posts ServiceEvent(3) on the default EventBus. A clicked
 * one may store its title in MainActivity.windowTitle.
 */
package app.model.receiver;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.model.data.event.ServiceEvent;
import app.ui.activity.MainActivity;
import app.ui.activity.base.LoginActivity;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 腾讯推送(自定义)
 */

public class PushReceiver extends XGPushBaseReceiver {
    private static final String TAG = "TPush";

    @Override
    public void onRegisterResult(Context context, int i, XGPushRegisterResult xGPushRegisterResult) { //注册回调
        Log.e(TAG, "onRegisterResult: ");
    }

    @Override
    public void onUnregisterResult(Context context, int i) {
        Log.e(TAG, "onUnregisterResult: ");
    }

    @Override
    public void onSetTagResult(Context context, int i, String s) {
        Log.e(TAG, "onSetTagResult: ");
    }

    @Override
    public void onDeleteTagResult(Context context, int i, String s) {
        Log.e(TAG, "onDeleteTagResult: ");
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage Message) {  //消息透传
        Log.e(TAG, "onTextMessage: ");

    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {

        Log.e(TAG, "onNotifactionClickedResult: 点击了");
        // A null context or result ends the callback after the log line.
        if (context == null) {
            return;
        }
        if (result != null) {
            Log.e(TAG, "onNotifactionClickedResult: getCustomContent:" + result.getCustomContent() + "\ngetContent:" + result.getContent() + "\ngetTitle:" + result.getTitle());
            // parseData gives null for content it cannot read, and customNotify then returns
            // without effect.
            JSONObject json = parseData(result.getCustomContent());

            customNotify(json, context, true);

            Intent intent = new Intent(context, LoginActivity.class);

            result.parseIntent(intent);
        }
    }

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {

        Log.e(TAG, "onNotifactionShowedResult: ");
        if (context == null) {
            return;
        }
        if (result != null) {
            Log.e(TAG, "收到推送onNotifactionShowedResult: getCustomContent:" + result.getCustomContent() + "\ngetContent:" + result.getContent() + "\ngetTitle:" + result.getTitle());
            JSONObject json = parseData(result.getCustomContent());
            customNotify(json, context, false);
            // Posted after every shown notification, whatever its type and even when parsing
            // failed.
            EventBus.getDefault().post(new ServiceEvent(3));
        }
    }

    /**
     * 根据推送类型播放紧急呼叫提示音
     *
     * @param json
     */
    private void customNotify(JSONObject json, Context context, boolean isClick) {
        // Type 202 starts the one-shot sound and, on a click, stores the title in
        // MainActivity.windowTitle. Type 203 only starts the sound, and other types do nothing.
        if (json == null) {
            return;
        }
        try {
            int type = json.getInt("type");  //判断类型
            JSONObject data = json.getJSONObject("data");
            String title = data.getString("title"); //标题
            String cotent = data.getString("content"); //正文
            String jsonData = json.toString();
            Log.e(TAG, "customNotify: " + jsonData);
            if (type == 202) {
                // false plays the sound once instead of looping.
                PushUtil.startSos(context, false);//播放紧急呼叫音乐
                if (isClick) {
                    MainActivity.windowTitle = title;
                }
            }
            if (type == 203) {
                PushUtil.startSos(context, false);//播放紧急呼叫音乐
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The custom content is JSON whose "wrap" field holds a second JSON document as a string, e.g.
     * {"wrap":"{\"type\":202,...}"}. The inner document is parsed and returned, or null when
     * either level fails or wrap is missing.
     */
    private JSONObject parseData(String array) {
        try {
            JSONObject json = new JSONObject(array);
            if (json != null) {
                return new JSONObject(json.getString("wrap"));
            }
        } catch (JSONException e) {
            Log.e(TAG, "parseData: " + e.getMessage());
        }
        return null;
    }
}
