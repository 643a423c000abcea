/*
 * Sets up process-wide services at startup and exposes the application context, login and toast
 * helpers through the companion. onCreate first stores applicationContext in CONTEXT, which every
 * companion accessor reads. It then starts Koin, Stetho, the crash handler, screen adaptation and
 * the Mars xlog, in that order. The logout, relogin and error aliases all lead to startLogin or
 * showToast.
 */
package com.privevia.xzappissue.app

import android.content.Context
import android.content.Intent
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.facebook.stetho.Stetho
import com.privevia.log.LogUtil
import com.privevia.log.MarsXLogInit
import com.privevia.xzappissue.ui.login.LoginActivity
import common.util.ToastUtil
import app.crash.CrashHandler as AppCrashHandler
import app.crash.ExitOnUncaughtHandler
import app.di.allModules
import app.util2.AppUtils
import app.util2.SecurePrefs
import lib.common.base.config.AppConfig
import kotlin.properties.Delegates
import kotlin.jvm.JvmStatic
import me.jessyan.autosize.AutoSizeConfig
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MyApplication : MultiDexApplication() {
    companion object AppCompanion{
        /**
         * Set once in onCreate; the notNull delegate throws IllegalStateException if anything
         * reads it before then.
         */
        var CONTEXT : Context by Delegates.notNull()
        fun getContext() : Context = CONTEXT

         /**
         * @FUNCTION  跳转登录界面  @JvmStatic 静态方式调用
         */
        @JvmStatic
         public fun startLogin(){
             var intent  = Intent(getContext(), LoginActivity::class.java)
             // NEW_TASK lets an activity start from the application context, and CLEAR_TASK drops
             // every activity already in that task, so back cannot return to screens from the old
             // session.
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
             getContext().startActivity(intent)
        }

        fun showToast(msg : String?){
            // A null message becomes an empty string before it reaches ToastUtil.
            ToastUtil.showToast(getContext(),msg ?: "")
        }

        // The other names callers use for the application context.
        @get:JvmName("context")
        val context: Context get() = CONTEXT
        /**
         * Casts the stored context, so it throws ClassCastException if CONTEXT holds anything
         * other than this application.
         */
        @get:JvmName("instance")
        val instance: MyApplication get() = CONTEXT as MyApplication
        @JvmStatic
        fun getInstance(): MyApplication = instance
        @get:JvmName("appContextValue")
        val appContext: Context get() = CONTEXT
        fun appContext(): Context = CONTEXT
        fun getAppContext(): Context = CONTEXT
        val appState: Context get() = CONTEXT

        // Session ends (token invalid, logout): back to the login screen.
        @JvmStatic
        fun logout() = startLogin()
        fun reLogin() = startLogin()
        fun handleSessionExpired() = startLogin()

        // Messages for the user are toasts.
        fun showError(msg: String?) = showToast(msg)
        fun showMessage(msg: String?) = showToast(msg)
        fun setErrorMessage(msg: String?) = showToast(msg)

        fun log(msg: String?) = LogUtil.d(MyApplication::class.java.simpleName, msg)
    }

    fun showToast(msg: String?) = AppCompanion.showToast(msg)

    /**
     * @param base context
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs secondary dex files before onCreate runs code that may live in them.
        MultiDex.install(this)
    }
    override fun onCreate() {
        super.onCreate()
        // Assigned first because initCrash and openXlog below receive getContext().
        CONTEXT = applicationContext
        startKoin {
            androidContext(this@MyApplication)
            modules(allModules)
        }
        Stetho.initializeWithDefaults(this)

        // The crash handler singleton gets the context, the log directory from AppConfig, a tag
        // flag and ExitOnUncaughtHandler as its callback.
        AppCrashHandler.getInstance().initCrash(getContext())
        AppCrashHandler.getInstance().setLogDir(AppConfig.LOG_DIR)
        AppCrashHandler.getInstance().initTag(true) //发布版本时是true 测试版本是false
        AppCrashHandler.getInstance().setCallback(ExitOnUncaughtHandler.getInstance())

        //默认的屏幕适配方法
        AutoSizeConfig.getInstance().isBaseOnWidth = false

        // The three xlog switches and the key are set before openXlog is called.
        MarsXLogInit.getInstance().setXlogOpenStatus(false)     //是否开启日志打印
        MarsXLogInit.getInstance().setDebugStatus(false)  // 开发模式下日志打印详细信息
        MarsXLogInit.getInstance().setConsoleLogOpen(false)
        // 日志加密公钥
        MarsXLogInit.getInstance().setPUBKEY("2bf4ace5e7c5246388b9e0b57c52eca8e2ceb68a14b242530d2c38fd966e7884e8bfb600bf983a0df94581faf8a3feccb67c61035ee336d4320606f9825a04de")

        val tagValue = SecurePrefs.getDecryptedString("x9","")
        // The log file prefix is Release_ followed by the value stored under key x9 in
        // SecurePrefs.
        MarsXLogInit.getInstance().setLogFileNamePrefix("Release_$tagValue")
        MarsXLogInit.getInstance().openXlog(getContext())
        LogUtil.i(MyApplication::class.java.simpleName, AppUtils.getDeviceInfo())
        LogUtil.appenderFlush(false)
    }

    override fun onTerminate() {
        // Closes the log appender before the superclass call; Android calls onTerminate only in
        // emulated process environments, not on production devices.
        LogUtil.appenderClose()
        super.onTerminate()
    }
}
