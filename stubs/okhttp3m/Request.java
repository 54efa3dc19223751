/*
 * Stand-in for the LMZX SDK's repackaged OkHttp (okhttp3m, bundled in the SDK and not served by
 * any registry): a thin wrapper that hands on to the real okhttp3.Request.
 */
package okhttp3m;

public final class Request {
    private final okhttp3.Request request;

    public Request(okhttp3.Request request) {
        this.request = request;
    }

    /** The real okhttp3 request behind this one. */
    public okhttp3.Request unwrap() {
        return request;
    }
}
