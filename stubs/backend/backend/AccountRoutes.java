/*
 * Stub account routes registered on BackendServer, keeping users, codes and cards in its Store:
 * send-code checks whether the phone is known against the code type, register, code login and
 * reset consume a code through useCode, and info reports each card flag as 2 when the user holds a
 * card of that type in status 2, else 1.
 */
package backend;

import java.util.Map;

import static backend.BackendServer.done;
import static backend.BackendServer.ok;

/**
 * obnovel.utils.api.AccountApi: SMS codes, registration, login (password, SMS code, WeChat
 * openid), password reset, and the user's services (userInfo).
 */
final class AccountRoutes {

    static final String REGISTER = "register";
    static final String RESET = "reset";
    static final String LOGIN = "login";
    static final String LINKMAN = "linkman";
    static final String SETPHONE = "setphone";
    /** Code for switching the watch's location service (rail-api/open). */
    static final String LOCATION = "location";

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.route("usermember/user-api/send-code", r -> {
            String phone = phone(r);
            String type = r.str("type") == null ? LOGIN : r.str("type");
            boolean known = st.byPhone(phone) != null;
            switch (type) {
                case REGISTER:
                    if (known) {
                        throw new Fail("该手机号已注册");
                    }
                    break;
                case RESET:
                case LOGIN:
                    if (!known) {
                        throw new Fail("该手机号尚未注册");
                    }
                    break;
                case LINKMAN:
                case SETPHONE:
                    break;
                default:
                    throw new Fail("验证码类型错误");
            }
            st.sendCode(phone, type);
            return done("验证码已发送");
        });

        s.route("usermember/user-api/register", r -> {
            String scenario = r.str("scenario");
            String phone = phone(r);
            String password = r.need("请输入有效的密码", "password");
            if (st.byPhone(phone) != null) {
                throw new Fail("该手机号已注册");
            }
            st.useCode(phone, REGISTER, r.str("code"));
            Store.User u = st.create(phone, password, "register_default".equals(scenario) ? r.str("username") : null);
            u.openId = r.str("openid");
            st.notice(u, "欢迎注册", "欢迎使用！您可以在首页发起健康咨询，管理健康档案和三高数据。");
            return done("注册成功");
        });

        s.route("usermember/user-api/login", r -> {
            String scenario = r.str("scenario") == null ? "login_phone" : r.str("scenario");
            Store.User u;
            switch (scenario) {
                case "login_code": {
                    String phone = phone(r);
                    u = st.byPhone(phone);
                    if (u == null) {
                        throw new Fail("该手机号尚未注册");
                    }
                    st.useCode(phone, LOGIN, r.str("code"));
                    break;
                }
                case "login_wechat": {
                    String openid = r.need("微信授权失败", "openid");
                    u = null;
                    for (Store.User x : st.usersByPhone.values()) {
                        if (openid.equals(x.openId)) {
                            u = x;
                        }
                    }
                    if (u == null) {
                        throw new Fail("该微信尚未绑定账号，请先注册");
                    }
                    break;
                }
                default: {
                    String name = "login_default".equals(scenario) ? r.str("username", "phone") : r.str("phone", "username");
                    u = st.byPhone(name);
                    if (u == null) {
                        for (Store.User x : st.usersByPhone.values()) {
                            if (x.nickname != null && x.nickname.equals(name)) {
                                u = x;
                            }
                        }
                    }
                    if (u == null || !st.checkPassword(u, r.str("password"))) {
                        throw new Fail("账号或密码错误");
                    }
                }
            }
            st.signIn(u);
            return ok(login(u), "登录成功");
        });

        s.route("usermember/user-api/reset-password", r -> {
            String phone = phone(r);
            String password = r.need("请输入有效的密码", "password");
            Store.User u = st.byPhone(phone);
            if (u == null) {
                throw new Fail("该手机号尚未注册");
            }
            st.useCode(phone, RESET, r.str("code"));
            st.setPassword(u, password);
            return done("密码重置成功，请重新登录");
        });

        s.route("usermember/user-api/info", r -> {
            Store.User u = r.user();
            Map<String, Object> vip = card(st, u, 3);
            return ok(J.o("uid", u.uid, "phone", u.phone, "nickname", u.nickname, "head_url", u.headUrl,
                    "is_pmdcard", card(st, u, 2) != null ? 2 : 1,
                    "is_drug", card(st, u, 7) != null ? 2 : 1,
                    "is_card", vip != null ? 2 : 1,
                    "info", vip == null ? null : ShopRoutes.cardView(vip)));
        });
    }

    private static String phone(Req r) {
        String phone = r.need("请输入有效的手机号", "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入有效的手机号");
        }
        return phone;
    }

    /** The user's card of this type that is in use (status 2), or null. */
    static Map<String, Object> card(Store st, Store.User u, int cardType) {
        for (Map<String, Object> c : st.cards.values()) {
            if (J.lng(c.get("uid")) == u.uid && J.integer(c.get("card_type")) == cardType
                    && J.integer(c.get("status")) == 2) {
                return c;
            }
        }
        return null;
    }

    /** LoginEntity: the account, its token and its IM account (no password digest is handed out). */
    static Map<String, Object> login(Store.User u) {
        return J.o("uid", String.valueOf(u.uid), "token", u.token, "accid", u.accid, "yunxin_token", u.yunxinToken,
                "phone", u.phone, "nickname", u.nickname, "head_url", u.headUrl);
    }
}
