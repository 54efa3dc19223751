/*
 * Stand-in for the LMZX data SDK's observer hub (kangcheng.com.lmzx_android_sdk_v10, not served by
 * any registry): doLogic hands data to the SDK parts observing its key. Those parts are the SDK's
 * own screens, which the stand-in does not have, so no observer is ever registered and the data
 * has no receiver.
 */
package kangcheng.com.lmzx_android_sdk_v10.util.callback;

import java.util.Map;

public class ObservableManager {
    private static final ObservableManager instance = new ObservableManager();

    public static ObservableManager getInstance() {
        return instance;
    }

    /** No observer is registered for any key, so the data is dropped. */
    public void doLogic(String key, Map<String, Object> data) {
    }
}
