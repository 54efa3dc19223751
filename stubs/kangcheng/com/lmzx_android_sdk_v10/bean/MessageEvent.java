/*
 * Stand-in for the LMZX data SDK's message event (kangcheng.com.lmzx_android_sdk_v10, not served by
 * any registry): a status code ("0" search done, "1" handled, "2" logged in), the SDK function it
 * concerns, the task token and the values to post to the data service.
 */
package kangcheng.com.lmzx_android_sdk_v10.bean;

import java.util.Map;

public class MessageEvent {
    private final String code;
    private final int function;
    private final String token;
    private final Map<String, String> hashMap;

    public MessageEvent(String code, int function, String token, Map<String, String> hashMap) {
        this.code = code;
        this.function = function;
        this.token = token;
        this.hashMap = hashMap;
    }

    public String getCode() {
        return code;
    }

    public int getFunction() {
        return function;
    }

    public String getToken() {
        return token;
    }

    public Map<String, String> getHashMap() {
        return hashMap;
    }

    @Override
    public String toString() {
        return "MessageEvent{code='" + code + "', function=" + function + ", token='" + token
                + "', hashMap=" + hashMap + "}";
    }
}
