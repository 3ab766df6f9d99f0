package com.melvonix.amany

import android.content.Intent
import com.melvonix.amany.ui.activities.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest : AppTest() {

    @Test
    fun manifestLauncherStartsSplashWithItsBoundViews() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(launch)).setup().get()
        assertTrue(splash.binding.root.isAttachedToWindow)
        listOf(splash.binding.batBackLeft, splash.binding.batBackRight, splash.binding.batLeft,
            splash.binding.batRight, splash.binding.tvAppName).forEach { assertTrue(it.isShown) }
    }
}
