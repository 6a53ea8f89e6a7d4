package obnovel.utils.api;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * A failed request, with a message meant for the user. code is the HTTP status for an HTTP error
 * answer, or one of the ERROR_* codes.
 */
public class ApiException extends Exception {
    public static final int ERROR_NETWORK = 1001;
    public static final int ERROR_PARSE = 1002;
    public static final int ERROR_UNKNOWN = 1000;

    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Turns what a request failed with into an ApiException: an HTTP error answer, a network
     * failure (no connection, timeout, unknown host, other I/O), or an answer that could not be
     * read.
     */
    public static ApiException handle(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            return new ApiException(e, status, "服务器异常(" + status + ")");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException || e instanceof ParseException) {
            return new ApiException(e, ERROR_PARSE, "数据解析错误");
        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException
                || e instanceof UnknownHostException || e instanceof IOException) {
            return new ApiException(e, ERROR_NETWORK, "网络异常");
        }
        return new ApiException(e, ERROR_UNKNOWN, "未知错误");
    }
}
