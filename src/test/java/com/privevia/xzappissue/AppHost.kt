/*
 * Covers everything the UI tests need outside the app. One backend is started lazily and its URL
 * is written into AppConfig.SERVER_URL before the first boot; all requested permissions are
 * granted; and activity starts become real activities by polling the queues Robolectric records
 * them in. Time advances in 50 ms looper steps with short real sleeps, so network threads can post
 * back. Session helpers write the SecurePrefs keys the app's login jobs write, letting a test skip
 * the login screen.
 */
package com.privevia.xzappissue

import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.SecurePrefs
import backend.BackendStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.login.StartUpActicity
import lib.common.base.config.AppConfig
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Plays the host's part for the app under Robolectric: the backend stand-in on localhost, a user
 * who grants the permissions the app asks for, and the system starting the screens it opens.
 */
object AppHost {
    /**
     * The first read starts the backend and writes its address into AppConfig.SERVER_URL; because
     * this is an object, one backend serves every test in the JVM.
     */
    val backend: BackendStandIn by lazy { BackendStandIn().also { AppConfig.SERVER_URL = it.start() } }

    /** Boots the app from its launcher activity and follows it to the screen that opens. */
    fun start(): Activity {
        // Read only to force that lazy start, so the app sees the backend's URL before its
        // launcher activity runs.
        backend
        val app = RuntimeEnvironment.getApplication()
        val requested = app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        // Grants every permission the manifest requests, so no runtime prompt blocks the flow; the
        // !! fails if the app requests none.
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
            // Checks the activity's own queue first, then the application's for starts made from
            // other contexts; reading an entry removes it. With the 3 s default that is at most 30
            // polls.
            intent = shadowOf(from).nextStartedActivity ?: app.nextStartedActivity
        }
        if (intent == null) return from
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // The intent is passed so the started screen sees its extras, and setup runs it through
        // create, start and resume.
        val next = Robolectric.buildActivity(type, intent).setup().get()
        idle(Duration.ofMillis(500))
        return next
    }

    /** Runs the main looper for [time], giving background threads a moment to post back. */
    fun idle(time: Duration = Duration.ofMillis(500)) {
        var left = time
        // Each step sleeps 10 ms of real time and advances the looper clock 50 ms; a time not a
        // multiple of 50 rounds up, so 120 ms runs three steps (120, 70, 20) and 100 ms runs two.
        while (!left.isNegative && !left.isZero) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            left -= Duration.ofMillis(50)
        }
    }

    /**
     * Registers [tel] with the stand-in and stores the session as the login job does (TOKEN,
     * SRCUSER, TEL, the phone among USED_ACCOUNT); the user's srcUser. The app is not started.
     */
    fun logIn(tel: String): String {
        val srcUser = backend.accounts.addUser(tel, "abc123!@#xyz")
        SecurePrefs.putEncryptedString("TOKEN", backend.issueToken(srcUser))
        SecurePrefs.putEncryptedString("SRCUSER", srcUser)
        SecurePrefs.putEncryptedString("TEL", tel)
        // Phones already in USED_ACCOUNT are kept: the set is read, the phone added, and the whole
        // set written back; a phone already present leaves it unchanged.
        val used = SecurePrefs.getObject<HashSet<String>>("USED_ACCOUNT") ?: hashSetOf()
        SecurePrefs.putObject("USED_ACCOUNT", used.apply { add(tel) })
        return srcUser
    }

    /** Logs [tel] in to the invoice service as its login job does (TICKET_ID); the ticket id. */
    fun invoiceLogIn(tel: String): String =
        backend.invoices.login(tel).also { SecurePrefs.putEncryptedString("TICKET_ID", it) }

    /** Starts the app (a logged-in user) and taps the invoice service on the Home tab; the screen that opens. */
    fun openInvoiceService(): Activity {
        // The cast only holds once a session is stored, as logIn does; without one the boot lands
        // on the login screen and this throws.
        val index = start() as IndexActivity
        index.findViewById<View>(R.id.cv_invoice_service)!!.performClick()
        return follow(index)
    }

    /** Switches [index] (by default the app started for a logged-in user) to the Mine tab. */
    fun mineTab(index: IndexActivity = start() as IndexActivity): IndexActivity {
        // Setting the selected item runs the navigation listener as a tap on the Mine item would;
        // idle then lets the tab's content settle.
        index.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.navigation_mine
        idle()
        return index
    }

    /** Lets the app run until [done] holds, [wait] at most (its calls go over the network). */
    fun until(wait: Duration = Duration.ofSeconds(10), done: () -> Boolean) {
        var waited = Duration.ZERO
        // done is checked before each 100 ms step and the wait ends silently at the limit, so the
        // caller's next assertion is what reports a timeout.
        while (!done() && waited < wait) {
            idle(Duration.ofMillis(100))
            waited += Duration.ofMillis(100)
        }
    }

    /** Runs [action] and waits (15 s at most) for the toast it leads to; the latest toast's text. */
    fun toastAfter(action: () -> Unit): String? {
        val shown = ShadowToast.shownToastCount()
        action()
        // The count is taken before the action so an older toast cannot end the wait; if no new
        // toast comes within 15 s, the latest older toast's text, or null, is returned.
        until(Duration.ofSeconds(15)) { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The shown view on the activity's screen whose text is [text]. */
    fun viewWithText(activity: Activity, text: String): View {
        // Depth-first in child order, so the first match wins; only a shown TextView with exactly
        // this text matches.
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(activity.window.decorView) ?: error("no \"$text\" in ${visibleTexts(activity)}")
    }

    /** Clicks the view [id] and follows to the screen it opens. */
    fun open(from: Activity, id: Int, wait: Duration = Duration.ofSeconds(3)): Activity {
        from.findViewById<View>(id)!!.performClick()
        return follow(from, wait)
    }

    /** Clicks the shown view with [text] and follows to the screen it opens. */
    fun open(from: Activity, text: String): Activity {
        viewWithText(from, text).performClick()
        return follow(from)
    }

    /** The text of the TextView [id]. */
    fun text(activity: Activity, id: Int): String = activity.findViewById<TextView>(id)!!.text.toString()

    /** The item view at [position] of the RecyclerView [list]. */
    fun row(activity: Activity, list: Int, position: Int = 0): View =
        activity.findViewById<RecyclerView>(list)!!.findViewHolderForAdapterPosition(position)!!.itemView

    /** The message of the latest dialog. */
    fun dialogMessage(): String =
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Presses the button [which] of the latest dialog (a platform or an AppCompat alert) and lets the app answer. */
    fun dialogButton(which: Int = DialogInterface.BUTTON_POSITIVE) {
        // The AppCompat and platform alert classes are unrelated, so each needs its own getButton
        // call; any other dialog fails the cast.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> (dialog as android.app.AlertDialog).getButton(which).performClick()
        }
        idle()
    }

    /** The texts a user sees on the activity's screen, top to bottom. */
    fun visibleTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && (v.text.isNotBlank() || v.hint?.isNotBlank() == true))
                // A blank field with a hint appears as the hint in brackets: an empty input hinted
                // 密码 gives "[密码]".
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
