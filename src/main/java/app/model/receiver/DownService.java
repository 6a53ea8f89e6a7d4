/*
 * Downloads an APK from a URL given in the start intent, saves it under
 * AppConfig.SAVEDFILE_LOCATION, shows progress in a notification, and launches the package
 * installer when done. onStartCommand stores verName and apkUrl in fields, and download reads them
 * on a worker thread. That thread also sets tmpName, fileName, nowLength and percent.
 * updateNotification reads fileName, so it must be set before the finished state is reported.
 * Bytes go to a .tmp file that is renamed to the .apk name only when complete. A failure posts a
 * dismissible notice and stops the service.
 */
package app.model.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;
import android.util.Log;

import com.welvenor.docteam.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import obnovel.model.AppConfig;

public class DownService extends Service {
    private static final String TAG = "ym";
    private NotificationManager manager;
    private String verName;
    private String tmpName;
    private String fileName;
    private String apkUrl;
    private NotificationCompat.Builder builder;
    private int percent;
    /**
     * Bytes copied so far and the progress derived from them; e.g. 512000 of 2048000 bytes gives
     * percent 25.
     */
    private int nowLength=0;

    /**
     * Status codes for updateNotification; only DOWN_FINSH is ever compared, so any other value
     * means still downloading.
     */
    private static final int DOWN_ING = 0;
    private static final int DOWN_FINSH = 99;

    public DownService() {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // One builder is reused for every progress update and for the failure notice in download,
        // so icon and other settings carry over between them.
        builder = new NotificationCompat.Builder(this);
        builder.setPriority(Notification.PRIORITY_MIN);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only, not bound: returning null refuses binding.
        return null;
    }

    //在service启动时调用download()方法,进行下载
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Either extra may be absent. download substitutes "0" for a missing verName. A null
        // apkUrl makes new URL throw MalformedURLException, an IOException, which lands in the
        // failure branch.
        verName = intent.getStringExtra("verName"); //版本号
        apkUrl = intent.getStringExtra("apkUrl");  //apk下载地址
        Log.e(TAG, "onStartCommand: 执行了" + verName);
        // Returns at once; the network copy runs on its own thread, so onStartCommand does not
        // block the main thread.
        download();
        // Not restarted after a kill: a restart would bring no intent, so no version or address.
        return START_NOT_STICKY;
    }

    //下载成功:打开(默认安装启动)
    private void updateNotification(String title, int status) {
        // When finished, the installer intent is started directly and also attached to the
        // notification, so a tap opens it again.
        if (status == DOWN_FINSH) {
            manager.cancelAll();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            if(Build.VERSION.SDK_INT>=24) {//判读版本是否在7.0以上
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                Uri contentUri = FileProvider.getUriForFile(this, "com.welvenor.docteam.fileprovider",new File(fileName));//通过FileProvider创建一个content类型的Uri
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                builder.setContentIntent(pendingIntent);
            } else {
                intent.setDataAndType(Uri.fromFile(new File(fileName)), "application/vnd.android.package-archive");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                builder.setContentIntent(pendingIntent);
            }
            // Starting an activity from a Service needs FLAG_ACTIVITY_NEW_TASK, which both
            // branches set.
            startActivity(intent);
        }
        builder.setSmallIcon(R.drawable.app_logo);
        builder.setTicker("签医网");
        if (status == DOWN_FINSH) {
            builder.setContentTitle("更新完成，点击安装");
        } else {
            builder.setContentTitle("正在更新，请勿关闭");
        }
        // Not swipeable while downloading; dismissible once done.
        builder.setOngoing(status != DOWN_FINSH);
        // title carries the percentage text, e.g. "25%" or "100%".
        builder.setContentText("已完成 " + title + " ");

        Notification notification = builder.build();
        startForeground(0, notification);
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // The app_name string id serves as the notification id, so each call replaces the same
        // notification, as does the failure notice in download.
        manager.notify(com.gxz.R.string.app_name, notification);
    }

    //下载apk文件
    public void download() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(apkUrl);//建立连接
                    URLConnection conn = url.openConnection();
                    InputStream is = conn.getInputStream(); //获取输入流
                    // getContentLength returns -1 when the server sends no length; the completion
                    // check then skips the length comparison and relies on the rename alone.
                    int length = conn.getContentLength(); //长度
                    String dir = AppConfig.SAVEDFILE_LOCATION + "/";
                    File file = new File(dir);
                    // mkdir creates only the last path element, so the parent of
                    // SAVEDFILE_LOCATION must already exist.
                    if (!file.exists()) {  //创建目录
                        file.mkdir();
                    }

                    if (verName == null) {
                        verName = "0";
                    }
                    // Names come from the version, e.g. verName "2.1" gives 2.1_paient.tmp and
                    // 2.1_paient.apk in that directory.
                    tmpName = dir + verName + "_paient.tmp";
                    fileName = dir + verName + "_paient.apk";
                    File tmpFile = new File(tmpName);
                    File resultFile = new File(fileName);

                    // A leftover tmp from an earlier run is removed before writing starts.
                    if (tmpFile.exists()) {  //tmp
                        tmpFile.delete();
                    }
                    // An apk already present for this version counts as complete and goes straight
                    // to the finished state without reading the stream.
                    if (!resultFile.exists()) { //apk
                        byte[] bs = new byte[2 * 1024];
                        int len;
                        OutputStream os = new FileOutputStream(tmpName);
                        while ((len = is.read(bs)) != -1) {
                            os.write(bs, 0, len);
                            nowLength += len;
                            // The double cast keeps 100 * nowLength from overflowing int once more
                            // than about 21 MB are copied. The notification is refreshed after
                            // every read, which yields at most 2 KB.
                            percent = (int) (100 * (double) nowLength / length);
                            updateNotification(percent + "%", DOWN_ING);
                        }
                        // A short stream or a failed rename is a failed download, not an apk to install.
                        if (length >= 0 && nowLength < length || !tmpFile.renameTo(resultFile)) {
                            os.close();
                            throw new IOException("download incomplete: " + nowLength + "/" + length);
                        }
                        Log.e(TAG, "download-finish");
                        os.close();
                        is.close();
                        // Only after the rename succeeds does fileName name a real apk for the
                        // installer step.
                        updateNotification("100%", DOWN_FINSH);
                    } else {
                        updateNotification("100%", DOWN_FINSH);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "download: "+e.getMessage() );
                    // The ongoing notification gives way to one the user can dismiss, and the service ends.
                    builder.setSmallIcon(R.drawable.app_logo);
                    builder.setContentTitle("更新失败，请稍后重试");
                    builder.setOngoing(false);
                    manager.notify(com.gxz.R.string.app_name, builder.build());
                    stopSelf();
                }
            }
        }).start();
    }


}
