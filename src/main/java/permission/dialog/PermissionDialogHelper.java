/*
 * Keeps one lazily created shared instance that shows a dialog for permissions that remain denied.
 * showAlwaysFailedDialog turns permission strings into readable names and places them one per line
 * into a string resource. The confirm button opens the settings page through
 * SettingsClickListener, and the cancel button reports onDenied through CancelClickListener. Both
 * listeners receive the same request code and raw permission array, so the caller can match the
 * outcome to its request.
 */
package permission.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.privevia.xzappissue.R;

import common.util.CommonUtils;

import java.util.List;

/**
 * 弹框辅助类
 */
public class PermissionDialogHelper {
    
    /**
     * Marked volatile so that the double-checked locking in getInstance publishes a fully
     * constructed object. The second null check inside the lock stops two racing threads from
     * creating two instances.
     */
    public static volatile PermissionDialogHelper instance;
    
    public static PermissionDialogHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionDialogHelper.class) {
                if (instance == null) {
                    instance = new PermissionDialogHelper();
                }
            }
        }
        
        return instance;
    }
    
    /**
     * 展示权限被永久被拒绝的弹窗
     */
    public void showAlwaysFailedDialog(final Context context, final int requestCode,
                                       final ResultCallback callback, List<String> permissions) {

        List<String> names = CommonUtils.getPermissionNames(context, permissions);
        // The array is sized to the list so that toArray fills this array in place.
        final String[] denyPermissions = new String[permissions.size()];
        permissions.toArray(denyPermissions);

        String nameMessage = TextUtils.join("\n", names);
        int messageId = R.string.message_permission_always_failed;
        final String message = context.getString(messageId, nameMessage);
        // Because the dialog is not cancelable, the back key and outside taps cannot close it, and
        // only a button click ends it.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new SettingsClickListener(this, context, requestCode, callback, denyPermissions))
                .setNegativeButton("取消", new CancelClickListener(this, callback, requestCode, denyPermissions))
                .show();
    }
    
    public interface ResultCallback {
        
        /**
         * 取消
         */
        void onCancelled(int requestCode);
        
        /**
         * 授权失败
         */
        void onDenied(int requestCode, String[] permissions);
    }
}
