/*
 * Stand-in for the Moxie data-collection SDK's entry point (com.moxie.client, not served by any
 * registry; its collection servers cannot be had). start() opens no screen: it reports the task
 * as finished (code 1) through the callback, posted to the main thread, with the task type from
 * the parameters and a task id made from them (task type, user id and a running number).
 * clear() drops reports not yet delivered.
 */
package com.moxie.client.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import com.moxie.client.model.MxParam;

public class MoxieSDK {
    private static final MoxieSDK instance = new MoxieSDK();

    private final Object pending = new Object();
    private Handler handler;
    private int taskCount;

    public static MoxieSDK getInstance() {
        return instance;
    }

    public void start(Activity activity, MxParam param, final MoxieCallBack callBack) {
        if (handler == null || handler.getLooper() != activity.getMainLooper()) {
            handler = new Handler(activity.getMainLooper());
        }
        taskCount++;
        String taskId = param.getTaskType() + "-" + param.getUserId() + "-" + taskCount;
        final MoxieCallBackData data = new MoxieCallBackData(1, param.getTaskType(), taskId, "success", true);
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                callBack.callback(new MoxieContext(), data);
            }
        }, pending, SystemClock.uptimeMillis());
    }

    public void clear() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(pending);
        }
    }
}
