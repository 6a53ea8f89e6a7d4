package obnovel.model;

import com.google.gson.Gson;

import app.SMApplication;
import obnovel.base.LoginEntity;
import obnovel.utils.storage.SPs;

/**
 * The signed-in account: what the server answered at login (getLoginInfo) and the login form it
 * was made with (getUserInfo). Both are kept in SharedPreferences (keys "user_login_info" and
 * "user_login_model", as JSON); the plain password is not kept. Both are null when signed out.
 */
public class UserCache {
    private static final String KEY_LOGIN_INFO = "user_login_info";
    private static final String KEY_LOGIN_MODEL = "user_login_model";
    private static LoginEntity loginInfo;
    private static LoginModel userInfo;
    private static boolean loaded;

    /**
     * Keeps a copy of the form, so the cache does not hold on to the screen it is bound to.
     */
    public static synchronized void saveUser(LoginModel model, LoginEntity entity) {
        Gson gson = new Gson();
        String modelJson = gson.toJson(model);
        userInfo = gson.fromJson(modelJson, LoginModel.class);
        loginInfo = entity;
        loaded = true;
        SPs.put(SMApplication.getAppContext(), KEY_LOGIN_INFO, gson.toJson(entity));
        SPs.put(SMApplication.getAppContext(), KEY_LOGIN_MODEL, modelJson);
    }

    public static synchronized LoginEntity getLoginInfo() {
        load();
        return loginInfo;
    }

    public static synchronized LoginModel getUserInfo() {
        load();
        return userInfo;
    }

    public static synchronized void clear() {
        loginInfo = null;
        userInfo = null;
        loaded = true;
        SPs.remove(SMApplication.getAppContext(), KEY_LOGIN_INFO);
        SPs.remove(SMApplication.getAppContext(), KEY_LOGIN_MODEL);
    }

    private static void load() {
        if (loaded) return;
        Gson gson = new Gson();
        String info = SPs.getString(SMApplication.getAppContext(), KEY_LOGIN_INFO, null);
        String model = SPs.getString(SMApplication.getAppContext(), KEY_LOGIN_MODEL, null);
        loginInfo = info == null ? null : gson.fromJson(info, LoginEntity.class);
        userInfo = model == null ? null : gson.fromJson(model, LoginModel.class);
        loaded = true;
    }
}
