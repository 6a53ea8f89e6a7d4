package obnovel.model;

import com.google.gson.Gson;

import app.SMApplication;
import obnovel.utils.storage.SPs;

/**
 * State of the chat in progress: its task (id and type), the other side (objId), and the IM
 * account the chat runs under (chatId/chatToken, main when that is the signed-in account). Kept
 * in SharedPreferences (key "im_cache", as JSON). The signed-in IM account itself (getMainId,
 * getMainToken) is the one stored with the access token. inChat is true while a chat screen is
 * open.
 */
public class IMCache {
    private static final String KEY = "im_cache";
    public static boolean inChat;
    private static IMCache cache;

    private String taskId;
    private int taskType;
    private String objId;
    private String chatId;
    private String chatToken;
    private boolean main;

    public static synchronized IMCache getCache() {
        if (cache == null) {
            String json = SPs.getString(SMApplication.getAppContext(), KEY, null);
            cache = json == null ? null : new Gson().fromJson(json, IMCache.class);
            if (cache == null) cache = new IMCache();
        }
        return cache;
    }

    /**
     * Ends the chat: leaves the chat state and forgets the task and the other side.
     */
    public static synchronized void close() {
        inChat = false;
        cache = new IMCache();
        SPs.remove(SMApplication.getAppContext(), KEY);
    }

    private void save() {
        SPs.put(SMApplication.getAppContext(), KEY, new Gson().toJson(this));
    }

    public String getMainId() {
        return AccessTokenCache.get().getAccid();
    }

    public String getMainToken() {
        return AccessTokenCache.get().getYunxin_token();
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
        save();
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
        save();
    }

    public String getObjId() {
        return objId;
    }

    public void setObjId(String objId) {
        this.objId = objId;
        save();
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
        save();
    }

    public String getChatToken() {
        return chatToken;
    }

    public void setChatToken(String chatToken) {
        this.chatToken = chatToken;
        save();
    }

    public boolean isMain() {
        return main;
    }

    public void setMain(boolean main) {
        this.main = main;
        save();
    }
}
