package obnovel.base;

/**
 * Answer of a successful login: the account, its server token and its IM account. After a login
 * by SMS code, password holds the account's stored password digest.
 */
public class LoginEntity {
    private String uid;
    private String token;
    private String accid;
    private String yunxin_token;
    private String password;
    private String phone;
    private String nickname;
    private String head_url;

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getAccid() {
        return accid;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_url() {
        return head_url;
    }
}
