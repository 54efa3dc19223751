/*
 * Stand-in for the com.libra base library's ApiException (the library is not served by any registry):
 * the error that an Api call hands to its error consumer, for a server answer that is not a success
 * and for a network or parsing failure alike.
 */
package com.libra.api;

public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** A server answer whose code is not a success, with the server's message. */
    public static ApiException error(int code, String message) {
        return new ApiException(code, message, null);
    }

    /** Any failure of a call: an ApiException stays as it is, anything else keeps its own message. */
    public static ApiException from(Throwable t) {
        if (t instanceof ApiException) return (ApiException) t;
        return new ApiException(-1, t.getMessage() != null ? t.getMessage() : t.toString(), t);
    }
}
