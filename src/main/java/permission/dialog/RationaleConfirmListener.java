package permission.dialog;

import android.content.DialogInterface;

import permission.core.RequestExecutor;
import permission.core.runtime.RuntimeRequest;

/**
 * 权限弹框确认
 */
public class RationaleConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Must be a RuntimeRequest at runtime, or the cast in onClick throws ClassCastException.
     */
    public final RequestExecutor callback;

    public RationaleConfirmListener(RationaleDialog dialog, RequestExecutor callback) {
        this.callback = callback;
    }

    /**
     * Confirming the rationale goes on to the actual permission request.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((RuntimeRequest) callback).execute();
    }
}
