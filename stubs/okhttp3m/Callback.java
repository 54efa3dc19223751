/*
 * Stand-in for the LMZX SDK's repackaged OkHttp (okhttp3m, bundled in the SDK and not served by
 * any registry): the answer of an asynchronous call, as okhttp3.Callback but with the wrapper types.
 */
package okhttp3m;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response) throws IOException;
}
