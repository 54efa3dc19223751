/*
 * Stand-in for the LMZX SDK's repackaged OkHttp (okhttp3m, bundled in the SDK and not served by
 * any registry): a thin wrapper that reads the real okhttp3.ResponseBody.
 */
package okhttp3m;

import java.io.IOException;

public final class ResponseBody {
    private final okhttp3.ResponseBody body;

    ResponseBody(okhttp3.ResponseBody body) {
        this.body = body;
    }

    /** Reads the whole body and closes it. */
    public byte[] bytes() throws IOException {
        return body.bytes();
    }
}
