package com.privevia.xzappissue

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.AutoCompleteTextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflateTest {
    @Test
    fun loginLayoutInflatesWithTheAppTheme() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val root = LayoutInflater.from(ctx).inflate(R.layout.activity_login, null)
        assertEquals("layout/activity_login_0", root.tag)
        root.findViewById<AutoCompleteTextView>(R.id.tv_login_tel)
    }
}
