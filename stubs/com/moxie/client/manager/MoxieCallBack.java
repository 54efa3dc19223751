/*
 * Stand-in for the Moxie data-collection SDK's callback (com.moxie.client, not served by any
 * registry). Apps override callback() for task reports and onError() for failures; the defaults
 * handle nothing.
 */
package com.moxie.client.manager;

import com.moxie.client.exception.MoxieException;

public abstract class MoxieCallBack {

    /** Returns whether the app handled the report. */
    public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
        return false;
    }

    public void onError(MoxieContext moxieContext, MoxieException moxieException) {
    }
}
