/*
 * Positive-button listener for the rationale dialog: a click calls execute() on AndPermission's
 * RequestExecutor, so the pending permission request continues to the system prompt.
 */
package permission.dialog;

import android.content.DialogInterface;

import com.yanzhenjie.permission.RequestExecutor;

/**
 * 权限弹框确认
 */
public class RationaleConfirmListener implements DialogInterface.OnClickListener {
    public final RequestExecutor callback;

    public RationaleConfirmListener(RationaleDialog dialog, RequestExecutor callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.execute();
    }
}
