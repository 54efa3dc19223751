/*
 * Stand-in for the Moxie data-collection SDK's error type (com.moxie.client, not served by any
 * registry). The stand-in SDK never fails, so nothing raises it; MoxieCallBack.onError names it.
 */
package com.moxie.client.exception;

public class MoxieException extends Exception {
}
