package permission.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.AndPermission;

/**
 * 权限弹框确认后进入设置页面
 */
public class SettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * Positive-button handler that opens a permission settings page, trying vendor pages before
     * the generic app details page.
     */
    public final PermissionDialogHelper helper;

    public final Context context;
    public final int code;
    public final PermissionDialogHelper.ResultCallback callback;
    public final String[] names;

    public SettingsClickListener(PermissionDialogHelper helper, Context context, int code,
                                 PermissionDialogHelper.ResultCallback callback, String[] names) {
        this.helper = helper;
        this.context = context;
        this.code = code;
        this.callback = callback;
        this.names = names;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The library's settings page: the vendor's permission page (huawei, xiaomi, oppo, vivo,
        // meizu) where the device has it, else the app details page, which is also the fallback
        // when the vendor page fails to start. The request code lets the result of the settings
        // screen be matched to this request.
        AndPermission.with(context).runtime().setting().start(code);
    }
}
