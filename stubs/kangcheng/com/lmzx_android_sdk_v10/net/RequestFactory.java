/*
 * Stand-in for the LMZX data SDK's request builder (kangcheng.com.lmzx_android_sdk_v10, not served
 * by any registry): a form-encoded POST to the data-service URL carrying the request type and every
 * entry of the map.
 */
package kangcheng.com.lmzx_android_sdk_v10.net;

import android.content.Context;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3m.Request;

public class RequestFactory {

    public static Request createRequest(int type, String url, Context context, Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder().add("type", String.valueOf(type));
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return new Request(new okhttp3.Request.Builder().url(url).post(form.build()).build());
    }
}
