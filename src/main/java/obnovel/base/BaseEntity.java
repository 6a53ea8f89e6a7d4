package obnovel.base;

/**
 * Envelope of every server answer: {"errcode": int, "errmsg": String, "data": T}. errcode equals
 * AppConfig.REQUEST_SUCCESS on success.
 */
public class BaseEntity<T> {
    private int errcode;
    private String errmsg;
    private T data;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public T getData() {
        return data;
    }

}
