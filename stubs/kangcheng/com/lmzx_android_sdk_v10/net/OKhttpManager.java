/*
 * Stand-in for the LMZX data SDK's HTTP manager (kangcheng.com.lmzx_android_sdk_v10, not served by
 * any registry): sends an okhttp3m.Request with the real OkHttp client and reports to the
 * okhttp3m.Callback on OkHttp's thread.
 */
package kangcheng.com.lmzx_android_sdk_v10.net;

import android.content.Context;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3m.Call;
import okhttp3m.Callback;
import okhttp3m.Request;
import okhttp3m.Response;

public class OKhttpManager {
    private static final OKhttpManager instance = new OKhttpManager();

    private final OkHttpClient client = new OkHttpClient();

    public static OKhttpManager createManager() {
        return instance;
    }

    public void post2SDK(Context context, Request request, final Callback callback) {
        client.newCall(request.unwrap()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                callback.onFailure(new Call(call), e);
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                callback.onResponse(new Call(call), new Response(response));
            }
        });
    }
}
