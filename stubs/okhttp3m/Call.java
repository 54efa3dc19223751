/*
 * Stand-in for the LMZX SDK's repackaged OkHttp (okhttp3m, bundled in the SDK and not served by
 * any registry): a thin wrapper around the real okhttp3.Call a Callback is told about.
 */
package okhttp3m;

public final class Call {
    private final okhttp3.Call call;

    public Call(okhttp3.Call call) {
        this.call = call;
    }
}
