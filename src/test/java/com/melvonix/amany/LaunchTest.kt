/*
 * The Robolectric application must be App with its startup already run, and the manifest's launch
 * intent must name SplashActivity. The splash, set up from that intent, must show its bound views.
 */
package com.melvonix.amany

import android.content.Context
import android.content.Intent
import com.melvonix.amany.ui.activities.splash.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
        // App's own start: the Rx error handler, the app-open manager, the committed Unity consent.
        assertNotNull(RxJavaPlugins.getErrorHandler())
        assertSame(app, (app as App).appOpenManager.application)
        // Startup must have committed the consent as the string "true" in the unity_metadata
        // preferences.
        assertEquals("true", app.getSharedPreferences("unity_metadata", Context.MODE_PRIVATE).getString("gdpr.consent", null))
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        // setup() takes the activity through create, start, resume and visible, so its views are
        // attached to a window.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(launch)).setup().get()
        assertTrue(splash.binding.root.isAttachedToWindow)
        // isShown is true only when the view and all of its ancestors are visible.
        listOf(splash.binding.batBackLeft, splash.binding.batBackRight, splash.binding.batLeft,
            splash.binding.batRight, splash.binding.tvAppName).forEach { assertTrue(it.isShown) }
    }
}
