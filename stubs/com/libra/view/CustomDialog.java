/*
 * Stand-in for the com.libra base library (not served by any registry): CustomDialog, the app's
 * confirm dialogs. showCustomDialog shows a title and a message, showEditDialog a text field with a
 * hint; both have a confirm and a cancel button. Confirm calls the listener with this dialog (the
 * edit dialog's text is read through getEditText()), then the dialog closes, as an alert dialog's
 * buttons do; cancel only closes it.
 */
package com.libra.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

public class CustomDialog extends AlertDialog {
    private EditText editView;

    protected CustomDialog(Context context) {
        super(context);
    }

    /** The text entered in the edit dialog; empty for a message dialog. */
    public String getEditText() {
        return editView == null ? "" : editView.getText().toString();
    }

    public static void showCustomDialog(Context context, String title, String message,
                                        DialogInterface.OnClickListener onConfirm) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.addButtons(onConfirm);
        dialog.show();
    }

    public static void showEditDialog(Context context, String hint, DialogInterface.OnClickListener onConfirm) {
        CustomDialog dialog = new CustomDialog(context);
        dialog.editView = new EditText(context);
        dialog.editView.setHint(hint);
        dialog.editView.setSingleLine();
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        dialog.setView(dialog.editView, padding, padding / 2, padding, 0);
        dialog.addButtons(onConfirm);
        dialog.show();
    }

    private void addButtons(DialogInterface.OnClickListener onConfirm) {
        setButton(BUTTON_POSITIVE, getContext().getString(android.R.string.ok), onConfirm);
        setButton(BUTTON_NEGATIVE, getContext().getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
    }
}
