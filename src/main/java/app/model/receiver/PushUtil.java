/*
 * Static helpers for push registration and the alert sound. register binds the device to an
 * account name built from a fixed prefix and the logged-in user's uid, with debug mode on, and
 * logs the token or the error. unregister removes that binding. startSos and closeSos share one
 * static MediaPlayer: a new sound first releases the previous player, and closeSos stops whichever
 * is current.
 */
package app.model.receiver;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.welvenor.docteam.R;

import obnovel.model.UserCache;

/**
 * 推送
 */

public class PushUtil {


    private static final String TAG = "TPush";
    /**
     * The only player reference, static so closeSos can reach the one started by startSos.
     */
    private static MediaPlayer player;

    //注册账号
    public static void register(Context context) {

        XGPushConfig.enableDebug(context, true);    //设置调试模式

        Log.e(TAG, "liemi_push_ring" + UserCache.getLoginInfo().getUid());
        // Needs a login in UserCache, since getUid is called on its result here and again in the
        // log lines.
        XGPushManager.registerPush(context, "liemi_push_ring" + UserCache.getLoginInfo().getUid(),
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        // The callback's data is the device token, cast to String.
                        String mToken = (String) data;
                        Log.e(TAG, "获取token：" + mToken);
                        Log.e(TAG, "onSuccess: " + "liemi_push_ring" + UserCache.getLoginInfo().getUid());
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.e(TAG, "获取token失败：" + msg + "   " + errCode);

                    }
                });
    }


    public static void unregister(Context context) {
        XGPushManager.unregisterPush(context.getApplicationContext()); //解绑
    }


    public static void startSos(Context context, boolean loop) {
        try {
            // 紧急呼叫提示音的raw资源
            String uri = "android.resource://" + context.getPackageName() + "/" + R.raw.sos;

            Uri uri1 = Uri.parse(uri);
            if (player != null) {
                player.release();
                player = null;
            }
            // MediaPlayer.create prepares synchronously and returns null on failure; a null player
            // then throws at setLooping, and the catch only logs it.
            player = MediaPlayer.create(context, uri1);
            player.setLooping(loop);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    player.start();
                }
            });
            player.start();
        } catch (Exception e) {
            Log.e(TAG, "startSos: " + e.getMessage(), e);
        }


    }


    public static void closeSos() {
        // Stops without releasing; the player stays allocated until the next startSos releases it.
        if (player != null)
            player.stop();
    }

}
