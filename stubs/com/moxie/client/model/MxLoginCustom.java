/*
 * Stand-in for the Moxie data-collection SDK's login presets (com.moxie.client, not served by any
 * registry): the values the SDK's login form would start with.
 */
package com.moxie.client.model;

import java.util.Map;

public class MxLoginCustom {
    private Map<String, Object> loginParams;

    public void setLoginParams(Map<String, Object> loginParams) {
        this.loginParams = loginParams;
    }
}
