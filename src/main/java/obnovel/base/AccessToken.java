package obnovel.base;

/**
 * The signed-in user's server token and IM (yunxin) account. token_type tells the server how the
 * token was issued; the app always uses 1.
 */
public class AccessToken {
    private String token;
    private String yunxin_token;
    private String accid;
    private int tokenType = 1;

    public AccessToken() {
    }

    public AccessToken(String token, String yunxinToken, String accid) {
        this.token = token;
        this.yunxin_token = yunxinToken;
        this.accid = accid;
    }

    public String getToken() {
        return token;
    }

    public String getYunxin_token() {
        return yunxin_token;
    }

    public String getAccid() {
        return accid;
    }

    public int getTokenType() {
        return tokenType;
    }
}
