/*
 * Launch screen that asks for the app's runtime permissions, then sends the user to the next
 * screen. onCreate sets up the window and layout and queues permissionTask, which runs later on
 * the main thread. permissionTask builds one result callback and shares it between the
 * AndPermission request and the failure dialog. On Android 6.0 and later the request decides which
 * callback path runs; earlier versions go straight to the success path.
 */
package com.privevia.xzappissue.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import app.core.ViewIds
import app.base.BaseActivity
import app.util2.AppUtils
import app.util2.SecurePrefs
import permission.dialog.PermissionCallback
import permission.dialog.PermissionDialogHelper
import permission.dialog.RationaleDialog
import com.yanzhenjie.permission.AndPermission
import com.privevia.log.LogUtil
import com.privevia.xzappissue.R
import com.privevia.xzappissue.ui.index.IndexActivity

class StartUpActicity : BaseActivity() {

    /**
     * All of these go out in one runtime request. On API 29 and above onCreate drops
     * READ_PHONE_STATE, leaving six of the seven entries.
     */
    private var permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA,
        Manifest.permission.CALL_PHONE,
    )

    /**
     * Built during construction on the main thread, so everything posted to it runs on the main
     * looper.
     */
    private val handler = Handler()

    companion object {
        fun getContext(activity: StartUpActicity): Context {
            return activity.appContext
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val newList = permissions.toMutableList()
            if (newList.contains(Manifest.permission.READ_PHONE_STATE)) {
                newList.remove(Manifest.permission.READ_PHONE_STATE)
                permissions = newList.toTypedArray()
            }
        }

        // View.post holds the task until the decor view is attached, and the handler post queues
        // it behind that, so the request starts after onCreate has finished the layout setup
        // below.
        window.decorView.post(Runnable {
            handler.post(permissionTask)
        })
        val flag =
            WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.setFlags(flag, flag)
        setContentView(R.layout.activity_start_up_acticity)
        val titleView = findViewById<View>(ViewIds.title_view) as RelativeLayout
        titleView.setVisibility(View.GONE)
    }

    /**
     * Initialized as a property during construction, so it is already non-null when onCreate posts
     * it, even though it is declared later.
     */
    private val permissionTask = object : Runnable {
        override fun run() {
            val dialogHelper = PermissionDialogHelper.getInstance()!!
            val context: Context = getContext(this@StartUpActicity)

            val resultCallback = object :
                PermissionDialogHelper.ResultCallback {
                override fun onCancelled(requestCode: Int) {
                    LogUtil.d("StartUpActicity", "授权成功")
                    SecurePrefs.putEncryptedString("UUIQUEID", AppUtils.getDeviceId(applicationContext))
                    // After 800 ms the screen finishes and routes on the stored token: a blank or
                    // missing one opens LoginActivity, anything else opens IndexActivity.
                    Handler().postDelayed({
                        finish()
                        val token: String = SecurePrefs.getDecryptedString("TOKEN", "")
                        if (token.isNotBlank()) {
                            startActivity(Intent(this@StartUpActicity, IndexActivity::class.java))
                        } else {
                            startActivity(Intent(this@StartUpActicity, LoginActivity::class.java))
                        }
                    }, 800)
                }

                // Denial closes the launcher without opening any other screen.
                override fun onDenied(requestCode: Int, seePermissions: Array<out String>) {
                    LogUtil.d("StartUpActicity", "授权失败")
                    finish()
                }
            }

            // This local copy shadows the field, so filtering it leaves the field as onCreate left
            // it.
            var permissions: Array<String> = permissions.copyOf()
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                val newList: MutableList<String> = permissions.toMutableList()
                if (newList.contains(Manifest.permission.READ_PHONE_STATE)) {
                    newList.remove(Manifest.permission.READ_PHONE_STATE)
                    permissions = newList.toTypedArray()
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // runtime().permission(...) checks the request against the manifest's permissions,
                // read once and kept: a manifest that declares none, or a requested permission
                // missing from it, throws IllegalStateException; an empty request throws
                // IllegalArgumentException. Keep this array and the manifest in step.
                AndPermission.with(context).runtime().permission(*permissions)
                    .rationale(RationaleDialog())
                    .onGranted(PermissionCallback(resultCallback, 0))
                    .onDenied {
                        // The denied permissions (it) go to the helper's failure dialog with
                        // resultCallback and request code 0, the same code given to
                        // PermissionCallback.
                        dialogHelper.showAlwaysFailedDialog(
                            context,
                            0,
                            resultCallback,
                            it
                        )
                    }
                    .start()
                // Returning here keeps the direct success call below for pre-6.0 devices only,
                // where permissions are granted at install time.
                return
            }

            resultCallback.onCancelled(0)
        }
    }

}
