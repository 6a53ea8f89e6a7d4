package obnovel.model;

import com.google.gson.Gson;

import app.SMApplication;
import obnovel.base.AccessToken;
import obnovel.utils.storage.SPs;

/**
 * The signed-in user's token, kept in SharedPreferences (key "access_token", as JSON) so that it
 * outlives the process. get() never returns null: signed out, it is an AccessToken whose fields
 * are null.
 */
public class AccessTokenCache {
    private static final String KEY = "access_token";
    private static AccessToken token;

    public static synchronized AccessToken get() {
        if (token == null) {
            String json = SPs.getString(SMApplication.getAppContext(), KEY, null);
            token = json == null ? null : new Gson().fromJson(json, AccessToken.class);
            if (token == null) token = new AccessToken();
        }
        return token;
    }

    public static synchronized void put(AccessToken accessToken) {
        token = accessToken;
        SPs.put(SMApplication.getAppContext(), KEY, new Gson().toJson(accessToken));
    }

    public static synchronized void clear() {
        token = new AccessToken();
        SPs.remove(SMApplication.getAppContext(), KEY);
    }
}
