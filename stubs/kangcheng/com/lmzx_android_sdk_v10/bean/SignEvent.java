/*
 * Stand-in for the LMZX data SDK's signing event (kangcheng.com.lmzx_android_sdk_v10, not served by
 * any registry): the string the SDK asks the app to sign.
 */
package kangcheng.com.lmzx_android_sdk_v10.bean;

public class SignEvent {
    private final String signStr;

    public SignEvent(String signStr) {
        this.signStr = signStr;
    }

    public String getSignStr() {
        return signStr;
    }
}
