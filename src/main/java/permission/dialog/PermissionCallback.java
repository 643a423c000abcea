package permission.dialog;

import permission.core.Action;

/**
 * Action that ignores the data it receives and always reports cancellation to the callback, tagged
 * with the request code given at construction.
 */
public final class PermissionCallback implements Action {
    private final PermissionDialogHelper.ResultCallback callback;

    private final int code;

    public PermissionCallback(PermissionDialogHelper.ResultCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void onAction(Object data) {
        // The data argument is never read, so every caller gets the same onCancelled(code).
        callback.onCancelled(code);
    }
}
