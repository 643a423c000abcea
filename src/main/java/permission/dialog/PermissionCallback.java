/*
 * Adapts an AndPermission Action to ResultCallback. When the library calls onAction, the
 * permission list is not passed on, and onCancelled receives the request code given at
 * construction.
 */
package permission.dialog;

import com.yanzhenjie.permission.Action;

import java.util.List;

public final class PermissionCallback implements Action<List<String>> {
    private final PermissionDialogHelper.ResultCallback callback;

    private final int code;

    public PermissionCallback(PermissionDialogHelper.ResultCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void onAction(List<String> data) {
        callback.onCancelled(code);
    }
}
