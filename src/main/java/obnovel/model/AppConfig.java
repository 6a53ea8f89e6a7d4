package obnovel.model;

import android.os.Environment;

/**
 * App-wide settings and constants.
 * <p>
 * The server address is one setting: {@link #getBaseUrl()}. It starts from the system property
 * "docteam.baseUrl" (default {@link #DEFAULT_BASE_URL}) and can be changed with
 * {@link #setBaseUrl(String)} before the next request. The OSS endpoint is a setting of the same
 * kind in {@link OSSEntity}.
 */
public class AppConfig {

    /**
     * errcode of a successful answer.
     */
    public static final int REQUEST_SUCCESS = 0;

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    private static volatile String baseUrl = System.getProperty("docteam.baseUrl", DEFAULT_BASE_URL);

    /**
     * Folder on external storage for downloaded files (update packages).
     */
    public static final String SAVEDFILE_LOCATION = Environment.getExternalStorageDirectory().getAbsolutePath() + "/docteam";

    /**
     * Folder for pictures saved before an upload.
     */
    public static final String SAVEDFILE_LOCATION_BUFFER_BIT = SAVEDFILE_LOCATION + "/buffer";

    public static String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Retrofit needs the base URL to end with "/", so one is added when missing.
     */
    public static void setBaseUrl(String url) {
        baseUrl = url.endsWith("/") ? url : url + "/";
    }

    /**
     * Where uploaded pictures are stored (Aliyun OSS). Endpoint, bucket and access key are
     * settings, from the system properties "docteam.ossEndpoint" (default: the server address),
     * "docteam.ossBucket", "docteam.ossAccessKeyId" and "docteam.ossAccessKeySecret". A stored
     * object is read at getVisitUrl() + object key.
     */
    public static class OSSEntity {
        private static volatile String endpoint = System.getProperty("docteam.ossEndpoint");
        private static final String BUCKET = System.getProperty("docteam.ossBucket", "docteam");
        private static final String ACCESS_KEY_ID = System.getProperty("docteam.ossAccessKeyId", "YOUR_OSS_ACCESS_KEY_ID");
        private static final String ACCESS_KEY_SECRET = System.getProperty("docteam.ossAccessKeySecret", "YOUR_OSS_ACCESS_KEY_SECRET");

        public static String getEndpoint() {
            String url = endpoint != null ? endpoint : getBaseUrl();
            return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        }

        public static void setEndpoint(String url) {
            endpoint = url;
        }

        public static String getBucket() {
            return BUCKET;
        }

        public static String getAccessKeyId() {
            return ACCESS_KEY_ID;
        }

        public static String getAccessKeySecret() {
            return ACCESS_KEY_SECRET;
        }

        public static String getVisitUrl() {
            return getEndpoint() + "/";
        }
    }
}
