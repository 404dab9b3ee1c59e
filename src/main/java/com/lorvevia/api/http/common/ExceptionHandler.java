/*
 * Turns any Throwable raised while making a request into a ResponseThrowable that holds a numeric
 * category code and a message the user can read. toResponseThrowable tests the error against
 * exception types in a fixed order and returns at the first match, so a subclass has to be tested
 * before its supertype. HTTP status failures, JSON parse failures, and connection, certificate and
 * timeout errors each get a code from the nested ERROR constants. Other runtime exceptions pass
 * their own message through instead.
 */
package com.lorvevia.api.http.common;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ExceptionHandler {

    /**
     * Returns a new ResponseThrowable on every path. A null argument matches none of the
     * instanceof tests and ends in the unknown-error branch.
     */
    public static ResponseThrowable toResponseThrowable(Throwable e) {
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The code starts as HTTP_ERROR (1003) for every status. Only the switch below can
            // change it.
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // Statuses with no case here keep this generic network message. For example, a 502
            // yields code 1003 with this text.
            String msg = "网络错误";
            switch (httpException.code()) {
                case 401:
                    // Only 401 swaps the category code for the raw status, so callers can tell an
                    // unauthorized response apart. A 403 or 500 still reports 1003.
                    resThrowable.code = 401;
                    msg = "操作未授权";
                    break;

                case 403:
// 资源不可用
                    msg = "请求被拒绝";
                    break;

                case 404:
// 资源不存在
                    msg = "资源不存在";
                    break;

                case 408:
// 请求超时
                    msg = "服务器执行超时";
                    break;

                case 500:
// 服务器内部错误
                    msg = "服务器内部错误";
                    break;

                case 503:
// 服务器不可用
                    msg = "服务器不可用";
                    break;

                default:
                    break;
            }

            // The message is set once after the switch, so each case only needs to choose the
            // text.
            resThrowable.message = msg;
            return resThrowable;

        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException
                || e instanceof MalformedJsonException) {

            // Gson's JsonParseException and Android's ParseException are RuntimeExceptions. This
            // branch has to stay above the RuntimeException branch, or parse failures would be
            // reported as toast errors.
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            resThrowable.message = "解析错误";
            return resThrowable;

        } else if (e instanceof ConnectException) {
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.NETWORK_ERROR);
            resThrowable.message = "连接失败";
            return resThrowable;

        } else if (e instanceof javax.net.ssl.SSLException) {
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.SSL_ERROR);
            resThrowable.message = "证书验证失败";
            return resThrowable;

        } else if (e instanceof ConnectTimeoutException) {
            // The connect-timeout type and the socket-timeout type below are not subclasses of
            // each other. They need separate tests and both map to TIMEOUT_ERROR (1006).
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            resThrowable.message = "连接超时";
            return resThrowable;

        } else if (e instanceof java.net.SocketTimeoutException) {
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            resThrowable.message = "连接超时";
            return resThrowable;

        } else if (e instanceof UnknownHostException) {
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            resThrowable.message = "主机地址未知";
            return resThrowable;

        } else if (e instanceof ApiException) {
            // ApiException extends RuntimeException, so this test must come before the generic
            // runtime branch. Its own errorCode is not copied; the result carries TOAST_ERROR
            // (1007), and the message may be null if none was given.
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.TOAST_ERROR);
            resThrowable.message = e.getMessage();
            return resThrowable;

        } else if (e instanceof RuntimeException) {
            // Any other unchecked exception, including retrofit's HttpException if it were moved
            // below here, would be caught by this branch.
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.TOAST_ERROR);
            resThrowable.message = e.getMessage();
            return resThrowable;

        }

        else {
            // Checked exceptions not listed above, and null input, end up here with UNKNOWN_ERROR
            // (1000).
            ResponseThrowable resThrowable = new ResponseThrowable(e, ERROR.UNKNOWN_ERROR);
            resThrowable.message = "未知错误";
            return resThrowable;
        }
    }

    /**
     * 约定异常
     */
    class ERROR {
        /**
         * 未知错误
         */
        public static final int UNKNOWN_ERROR = 1000;
        /**
         * 解析错误
         */
        public static final int PARSE_ERROR = 1001;
        /**
         * 网络错误
         */
        public static final int NETWORK_ERROR = 1002;
        /**
         * 协议出错
         */
        public static final int HTTP_ERROR = 1003;

        /**
         * 证书出错
         */
        public static final int SSL_ERROR = 1005;

        /**
         * 连接超时
         */
        public static final int TIMEOUT_ERROR = 1006;

        /**
         * 弹窗提示
         */
        public static final int TOAST_ERROR = 1007;
    }

    /**
     * Application-level codes kept separate from the 1000-range client categories in ERROR.
     */
    public interface APP_ERROR {
        int TOKEN_ERROR = 4010002;
    }

}
