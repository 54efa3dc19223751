/*
 * Stand-in for the com.libra base library (not served by any registry): the loading dialog that
 * BaseBindingActivity and BaseBindingFragment open and close around requests. One dialog per
 * screen: showing it again while it is open only changes its message; closing it when it is not
 * open does nothing.
 */
package com.libra.base;

import android.app.ProgressDialog;
import android.content.Context;

class LoadingDialog {
    private ProgressDialog dialog;

    void show(Context context, String message) {
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(message);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void close() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
