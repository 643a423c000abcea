package com.privevia.xzappissue

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStandIn
import com.privevia.xzappissue.ui.login.StartUpActicity
import lib.common.base.config.AppConfig
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Plays the host's part for the app under Robolectric: the backend stand-in on localhost, a user
 * who grants the permissions the app asks for, and the system starting the screens it opens.
 */
object AppHost {
    val backend: BackendStandIn by lazy { BackendStandIn().also { AppConfig.SERVER_URL = it.start() } }

    /** Boots the app from its launcher activity and follows it to the screen that opens. */
    fun start(): Activity {
        backend
        val app = RuntimeEnvironment.getApplication()
        val requested = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        shadowOf(app).grantPermissions(*requested!!)
        return follow(Robolectric.buildActivity(StartUpActicity::class.java).setup().get())
    }

    /**
     * Lets time pass on the main looper (and background work finish) until [from] or the app
     * starts another activity, then starts it; [from] itself when none is started within [wait].
     */
    fun follow(from: Activity, wait: Duration = Duration.ofSeconds(3)): Activity {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: android.content.Intent? = null
        var waited = Duration.ZERO
        while (intent == null && waited < wait) {
            idle(Duration.ofMillis(100))
            waited += Duration.ofMillis(100)
            intent = shadowOf(from).nextStartedActivity ?: app.nextStartedActivity
        }
        if (intent == null) return from
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val next = Robolectric.buildActivity(type, intent).setup().get()
        idle(Duration.ofMillis(500))
        return next
    }

    /** Runs the main looper for [time], giving background threads a moment to post back. */
    fun idle(time: Duration = Duration.ofMillis(500)) {
        var left = time
        while (!left.isNegative && !left.isZero) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= Duration.ofMillis(50)
        }
    }

    /** The texts a user sees on the activity's screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && (v.text.isNotBlank() || v.hint?.isNotBlank() == true))
                texts += if (v.text.isNotBlank()) v.text.toString() else "[${v.hint}]"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}

/** Each test boots a fresh app; Koin's global context would otherwise outlive it. */
abstract class AppTest {
    @After
    fun stopApp() {
        stopKoin()
    }
}
