/*
 * Stand-in for the LMZX data SDK's app callback (kangcheng.com.lmzx_android_sdk_v10, not served by
 * any registry): signing requests and task messages.
 */
package kangcheng.com.lmzx_android_sdk_v10.util.callback;

import kangcheng.com.lmzx_android_sdk_v10.bean.MessageEvent;
import kangcheng.com.lmzx_android_sdk_v10.bean.SignEvent;

public interface DataCallBack {
    void signData(SignEvent event);

    void messageData(MessageEvent event);
}
