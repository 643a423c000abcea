package permission.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.util.AppUtils;

import permission.core.PermissionOptions;
import permission.core.SourceFactory;
import permission.core.runtime.RuntimeOption;
import permission.core.runtime.setting.SettingPage;
import permission.core.runtime.setting.SettingRequest;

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
        // Each wrapper is built from the previous one's source, so the final source is the one
        // that starts the activity.
        PermissionOptions options = new PermissionOptions(SourceFactory.fromContext(context));
        RuntimeOption runtimeOption = new RuntimeOption(options.source);
        SettingRequest settingRequest = new SettingRequest(runtimeOption.source);
        SettingPage settingPage = new SettingPage(settingRequest.source);
        // 按厂商选择权限设置页面，找不到时退回到应用详情页
        Intent intent;
        // Branches are tested in this order on the manufacturer string, and the first match wins.
        if (SettingPage.manufacturer.contains("huawei")) {
            Context pageContext = settingPage.source.getContext();
            intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
            if (!SettingPage.hasActivity(pageContext, intent)) {
                intent = SettingPage.appDetailsIntent(pageContext);
            }
        } else if (SettingPage.manufacturer.contains("xiaomi")) {
            Context pageContext = settingPage.source.getContext();
            // One intent is reused for each attempt, so later tries keep this action and the
            // package extra and only change the target class.
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", pageContext.getPackageName());
            if (!SettingPage.hasActivity(pageContext, intent)) {
                intent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                if (!SettingPage.hasActivity(pageContext, intent)) {
                    intent.setClassName("com.miui.securitycenter",
                            "com.miui.permcenter.permissions.PermissionsEditorActivity");
                    if (!SettingPage.hasActivity(pageContext, intent)) {
                        intent = SettingPage.appDetailsIntent(pageContext);
                    }
                }
            }
        } else if (SettingPage.manufacturer.contains("oppo")) {
            Context pageContext = settingPage.source.getContext();
            intent = new Intent();
            // This vendor reads the package under the key "packageName", while the next branch
            // uses "packagename"; both spellings must stay as they are.
            AppUtils.putPackageExtraAndSetClass(pageContext, intent, "packageName", "com.color.safecenter",
                    "com.color.safecenter.permission.PermissionManagerActivity");
            if (!SettingPage.hasActivity(pageContext, intent)) {
                intent.setClassName("com.oppo.safe", "com.oppo.safe.permission.PermissionAppListActivity");
                if (!SettingPage.hasActivity(pageContext, intent)) {
                    intent = SettingPage.appDetailsIntent(pageContext);
                }
            }
        } else if (SettingPage.manufacturer.contains("vivo")) {
            Context pageContext = settingPage.source.getContext();
            intent = new Intent();
            AppUtils.putPackageExtraAndSetClass(pageContext, intent, "packagename", "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            if (!SettingPage.hasActivity(pageContext, intent)) {
                intent.setClassName("com.iqoo.secure", "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                if (!SettingPage.hasActivity(pageContext, intent)) {
                    intent = SettingPage.appDetailsIntent(pageContext);
                }
            }
        } else if (SettingPage.manufacturer.contains("meizu")) {
            Context pageContext = settingPage.source.getContext();
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            AppUtils.putPackageExtraAndSetClass(pageContext, intent, "packageName", "com.meizu.safe",
                    "com.meizu.safe.security.AppSecActivity");
            if (!SettingPage.hasActivity(pageContext, intent)) {
                intent = SettingPage.appDetailsIntent(pageContext);
            }
        } else {
            // Any manufacturer not matched above goes straight to the app details page.
            intent = SettingPage.appDetailsIntent(settingPage.source.getContext());
        }
        // A page can pass the hasActivity check and still fail to start, so any exception falls
        // back to the app details page.
        try {
            // The request code lets the result of the settings screen be matched to this request.
            settingPage.source.startActivityForResult(intent, code);
        } catch (Exception e) {
            Intent fallbackIntent = SettingPage.appDetailsIntent(settingPage.source.getContext());
            // This second start is not wrapped, so if it fails the exception reaches the caller.
            settingPage.source.startActivityForResult(fallbackIntent, code);
        }
    }
}
