/*
 * Sends one local file per call to the configured bucket. uploadFile builds a put request with a
 * fresh key from objectKey, hooks a progress callback onto it and hands it to the shared client
 * from client(), which is built once and rebuilt only when the endpoint setting changes. The
 * upload runs asynchronously: uploadFile returns at once, and progress, success and failure reach
 * the listener later, each posted onto the main looper through MAIN.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import app.SMApplication;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import obnovel.model.AppConfig;

/**
 * Uploads a local file to the OSS bucket of AppConfig.OSSEntity. The object key is a new name
 * under a dated folder, keeping the file's extension; the stored file is then read at
 * AppConfig.OSSEntity.getVisitUrl() + key. The SDK reports on its own threads, so every
 * callback is passed on on the main thread.
 */
public class OssUtils {
    /**
     * Handler on the main looper; every listener call goes through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * client and clientEndpoint are shared by all uploads and are only read or written inside the
     * synchronized client().
     */
    private static OSSClient client;
    private static String clientEndpoint;

    public static void uploadFile(final OssListener listener, String path) {
        // path is both the source file uploaded and the base for the key's extension.
        PutObjectRequest request = new PutObjectRequest(AppConfig.OSSEntity.getBucket(), objectKey(path), path);
        request.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(final PutObjectRequest request, final long currentSize, final long totalSize) {
                // The SDK reports progress on its own thread; posting moves the listener call to
                // the main thread.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(request, currentSize, totalSize);
                    }
                });
            }
        });
        // Returns immediately; exactly one of onSuccess or onFailure follows later.
        client().asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(request, result);
                    }
                });
            }

            @Override
            public void onFailure(final PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailure(request, clientException, serviceException);
                    }
                });
            }
        });
    }

    /**
     * One client per endpoint setting; a changed endpoint gets a new one.
     */
    private static synchronized OSSClient client() {
        String endpoint = AppConfig.OSSEntity.getEndpoint();
        // A cached client is kept only while its endpoint equals the current setting; a changed
        // endpoint builds and caches a new one.
        if (client == null || !endpoint.equals(clientEndpoint)) {
            ClientConfiguration conf = new ClientConfiguration();
            // An endpoint given as an IP address needs the address itself as host header.
            URI uri = URI.create(endpoint);
            if (uri.getHost() != null && uri.getHost().matches("[0-9.]+")) {
                conf.setIpWithHeader(uri.getPort() > 0 ? uri.getHost() + ":" + uri.getPort() : uri.getHost());
            }
            client = new OSSClient(SMApplication.getAppContext(), endpoint,
                    new OSSPlainTextAKSKCredentialProvider(AppConfig.OSSEntity.getAccessKeyId(), AppConfig.OSSEntity.getAccessKeySecret()), conf);
            // Remembered so the next call can tell whether the setting changed.
            clientEndpoint = endpoint;
        }
        return client;
    }

    /**
     * images/yyyyMMdd/<random name><extension of path>
     */
    private static String objectKey(String path) {
        // An extension is only taken when the last dot lies after the last slash: "/sd/pic.jpg"
        // gives ".jpg", while "/a.b/photo" and a path with neither gives "".
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        // The folder uses the device's current date; the name is a random UUID with its dashes
        // removed, so each call gives a new key even for the same file.
        return "images/" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + "/"
                + UUID.randomUUID().toString().replace("-", "") + extension;
    }

    public interface OssListener {
        void onProgress(PutObjectRequest request, long currentSize, long totalSize);

        void onSuccess(PutObjectRequest request, PutObjectResult result);

        void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);
    }
}
