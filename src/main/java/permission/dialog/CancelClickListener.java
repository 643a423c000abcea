/*
 * Negative-button listener that reports a denial: a click passes the stored request code and
 * permission array to ResultCallback.onDenied.
 */
package permission.dialog;

import android.content.DialogInterface;

/**
 * 点击取消按钮的回调
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    public final PermissionDialogHelper.ResultCallback callback;

    public final int code;
    /**
     * PermissionDialogHelper passes the raw permission strings here, not the readable names shown
     * in the dialog.
     */
    public final String[] names;

    public CancelClickListener(PermissionDialogHelper helper, PermissionDialogHelper.ResultCallback callback,
                               int code, String[] names) {
        this.callback = callback;
        this.code = code;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onDenied(code, names);
    }
}
