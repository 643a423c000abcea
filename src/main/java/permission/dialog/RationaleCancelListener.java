package permission.dialog;

import android.content.DialogInterface;

import permission.core.RequestExecutor;
import permission.core.runtime.RuntimeRequest;

/**
 * 点击拒绝后的回调
 */
public class RationaleCancelListener implements DialogInterface.OnClickListener {
    /**
     * Must be a RuntimeRequest at runtime, or the cast in onClick throws ClassCastException.
     */
    public final RequestExecutor callback;

    public RationaleCancelListener(RationaleDialog dialog, RequestExecutor callback) {
        this.callback = callback;
    }

    /**
     * Declining the rationale cancels the pending request instead of asking the system.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((RuntimeRequest) callback).cancel();
    }
}
