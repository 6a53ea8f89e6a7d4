package backend;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * The IM server's part of the backend stand-in: the custom messages the backend sends into a
 * chat (a record the user sent, a card from the health adviser, a plan from the MDT doctors), as
 * {"type": type, "data": {...}}. Each is printed to the log. The IM server pushes it to the user's
 * device, which here is the app in this JVM: its IM client (the com.netease.nimlib stand-in)
 * receives it when the user is logged in on it. Run standalone, the messages are only logged.
 */
final class ImServer {

    private static final Gson GSON = new Gson();

    private ImServer() {
    }

    /** A custom message from the account from, in the user's chat sessionId (a team id when team). */
    static void send(Store.User to, String sessionId, boolean team, String from, int type, Map<String, Object> data) {
        String attach = GSON.toJson(J.o("type", type, "data", data));
        System.out.println("[backend] IM " + from + " -> " + sessionId + " for " + to.accid + ": " + attach);
        if (deviceInProcess()) {
            Device.receive(to.accid, sessionId, team, from, attach);
        }
    }

    private static boolean deviceInProcess() {
        try {
            Class.forName("com.netease.nimlib.sdk.NIMClient", false, ImServer.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The user's device: its IM client takes the message while the user is logged in on it. */
    private static final class Device {
        static void receive(String account, String sessionId, boolean team, String from, String attach) {
            if (account.equals(NIMClient.getService(AuthService.class).getAccount())) {
                NIMClient.getService(MsgService.class).receiveCustomMessage(sessionId,
                        team ? SessionTypeEnum.Team : SessionTypeEnum.P2P, from, attach);
            }
        }
    }
}
