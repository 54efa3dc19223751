/*
 * Stand-in for the Moxie data-collection SDK's task report (com.moxie.client, not served by any
 * registry): code (-1 not started, 1 finished, 2 in progress, other values failures), task type,
 * task id, message and whether the login step is done.
 */
package com.moxie.client.manager;

public class MoxieCallBackData {
    private final int code;
    private final String taskType;
    private final String taskId;
    private final String message;
    private final boolean loginDone;

    MoxieCallBackData(int code, String taskType, String taskId, String message, boolean loginDone) {
        this.code = code;
        this.taskType = taskType;
        this.taskId = taskId;
        this.message = message;
        this.loginDone = loginDone;
    }

    public int getCode() {
        return code;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessage() {
        return message;
    }

    public boolean isLoginDone() {
        return loginDone;
    }

    @Override
    public String toString() {
        return "MoxieCallBackData{code=" + code + ", taskType='" + taskType + "', taskId='" + taskId
                + "', message='" + message + "', loginDone=" + loginDone + "}";
    }
}
