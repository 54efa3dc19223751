/*
 * Stand-in for the Moxie data-collection SDK's task context (com.moxie.client, not served by any
 * registry). The real one closes the SDK's own screens; the stand-in opens none.
 */
package com.moxie.client.manager;

public class MoxieContext {

    MoxieContext() {
    }

    /** Closes the SDK's screens: the stand-in has none, so there is nothing to close. */
    public void finish() {
    }
}
