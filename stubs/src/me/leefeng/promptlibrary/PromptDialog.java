/* Stand-in for promptlibrary (not served): a text in a dialog. */
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shows text in an AlertDialog, closing the previous one first.
 */
public class PromptDialog {
    private final Activity activity;
    private AlertDialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showInfo(String text) {
        dismiss();
        dialog = new AlertDialog.Builder(activity).setMessage(text).show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
