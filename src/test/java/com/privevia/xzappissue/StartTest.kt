/*
 * These tests check that the launch screen depends on a stored TOKEN: without one, login opens;
 * with any value, the index opens on its home tab. The last test checks that a disabled
 * CrashHandler passes an uncaught throwable on to previousHandler.
 */
package com.privevia.xzappissue

import app.crash.CrashHandler
import app.util2.SecurePrefs
import com.privevia.xzappissue.ui.index.IndexActivity
import com.privevia.xzappissue.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {
    @Test
    fun opensLoginWithoutToken() {
        assertEquals(LoginActivity::class.java, AppHost.start().javaClass)
    }

    @Test
    fun opensHomeTabWithToken() {
        // Any non-empty stored value is enough here; the test does not log in first.
        SecurePrefs.putEncryptedString("TOKEN", "t")
        val screen = AppHost.start()
        assertEquals(IndexActivity::class.java, screen.javaClass)
        assertEquals(R.id.navigation_home, (screen as IndexActivity)
            .findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view).selectedItemId)
    }

    @Test
    fun aCrashWithNoCallbackGoesOnToThePreviousHandler() {
        var passed: Throwable? = null
        val handler = CrashHandler().apply { enabled = false; previousHandler = Thread.UncaughtExceptionHandler { _, e -> passed = e } }
        val crash = RuntimeException("crash")
        handler.uncaughtException(Thread.currentThread(), crash)
        // assertSame checks identity, so the handler must pass on the very throwable it received,
        // not a wrapped one.
        assertSame(crash, passed)
    }
}
