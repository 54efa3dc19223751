/*
 * Stand-in for the LMZX SDK's repackaged OkHttp (okhttp3m, bundled in the SDK and not served by
 * any registry): a thin wrapper that hands on to the real okhttp3.Response.
 */
package okhttp3m;

public final class Response {
    private final okhttp3.Response response;

    public Response(okhttp3.Response response) {
        this.response = response;
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public ResponseBody body() {
        return new ResponseBody(response.body());
    }
}
