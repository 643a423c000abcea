/*
 * Negative-button listener for the rationale dialog: a click calls cancel() on AndPermission's
 * RequestExecutor, which ends the pending request without showing the system prompt.
 */
package permission.dialog;

import android.content.DialogInterface;

import com.yanzhenjie.permission.RequestExecutor;

/**
 * 点击拒绝后的回调
 */
public class RationaleCancelListener implements DialogInterface.OnClickListener {
    public final RequestExecutor callback;

    public RationaleCancelListener(RationaleDialog dialog, RequestExecutor callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.cancel();
    }
}
