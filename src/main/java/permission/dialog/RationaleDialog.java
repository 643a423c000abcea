/*
 * Gives AndPermission a Rationale to show before it requests permissions. The requested
 * permissions are mapped to readable names and joined one per line into the
 * message_permission_rationale text. That text is shown in a dialog the user can only leave by
 * pressing a button. Confirm continues the request through RationaleConfirmListener and cancel
 * stops it through RationaleCancelListener, and both listeners share the same executor.
 */
package permission.dialog;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.privevia.xzappissue.R;

import common.util.CommonUtils;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * 自定义权限申请前弹框
 */
public final class RationaleDialog implements Rationale<List<String>> {

    @Override
    public void showRationale(Context context, List<String> data, final RequestExecutor callback) {
        List<String> names = CommonUtils.getPermissionNames(context, data);
        String nameMessage = TextUtils.join("\n", names);
        int messageId = R.string.message_permission_rationale;
        String message = context.getString(messageId, nameMessage);
        // Since the dialog is not cancelable, the executor always receives either execute or
        // cancel and never remains pending after the dialog disappears.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new RationaleConfirmListener(this, callback))
                .setNegativeButton("取消", new RationaleCancelListener(this, callback))
                .show();
    }
}
