package backend;

/**
 * A request the server refuses: answered as {"errcode": code, "errmsg": message} with HTTP 200,
 * the way the app expects its server's errors.
 */
final class Fail extends RuntimeException {

    /** Generic refusal (wrong input, state that does not allow the action). */
    static final int ERROR = 1;
    /** No valid sign-in token on a call that needs one. */
    static final int NOT_SIGNED_IN = 10001;

    final int code;

    Fail(String message) {
        this(ERROR, message);
    }

    Fail(int code, String message) {
        super(message, null, false, false);
        this.code = code;
    }
}
