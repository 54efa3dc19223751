/*
 * Stand-in for the Moxie data-collection SDK's task parameters (com.moxie.client, not served by
 * any registry): what MainActivity sets before starting a task. The stand-in SDK reads the task
 * type and the user id.
 */
package com.moxie.client.model;

public class MxParam {
    private String userId;
    private String apiKey;
    private String themeColor;
    private String phone;
    private String name;
    private String idcard;
    private MxLoginCustom loginCustom;
    private String taskType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setLoginCustom(MxLoginCustom loginCustom) {
        this.loginCustom = loginCustom;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }
}
