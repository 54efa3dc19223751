/*
 * Stand-in for the LMZX data SDK's entry point (kangcheng.com.lmzx_android_sdk_v10, not served by
 * any registry; its collection servers cannot be had). It keeps the version, environment URL,
 * init values, banner colours and the registered DataCallBack; showResult is stored in the SDK's
 * SharedPreferences, where SharedpreferenceUtils.getIsShowResult reads it.
 */
package kangcheng.com.lmzx_android_sdk_v10.commom.sdk;

import android.content.Context;

import kangcheng.com.lmzx_android_sdk_v10.util.SharedpreferenceUtils;
import kangcheng.com.lmzx_android_sdk_v10.util.callback.DataCallBack;

public class LmzxSdkImpl {
    private static final LmzxSdkImpl instance = new LmzxSdkImpl();

    private String version;
    private String env;
    private String appKey;
    private String mobile;
    private String uid;
    private int bannerColor;
    private int bannerTextColor;
    private DataCallBack dataCallBack;

    public static LmzxSdkImpl getInstance() {
        return instance;
    }

    public void setVersion(Context context, String version) {
        this.version = version;
    }

    /** The data-service URL. */
    public void setEnv(Context context, String url) {
        this.env = url;
    }

    public void init(Context context, String appKey, String mobile, String uid) {
        this.appKey = appKey;
        this.mobile = mobile;
        this.uid = uid;
    }

    public void showResult(Context context, boolean showResult) {
        SharedpreferenceUtils.setIsShowResult(context, showResult);
    }

    /** The callback that signing requests and task messages are delivered to. */
    public void registEvent(DataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    public void setBannerColor(Context context, int color) {
        this.bannerColor = color;
    }

    public void setBannerTextColor(Context context, int color) {
        this.bannerTextColor = color;
    }
}
