/*
 * Shows an app-open ad when the app process comes to the foreground, and keeps one loaded for the
 * next time. Construction registers it both for activity callbacks, which track currentActivity,
 * and for process lifecycle events. Each process ON_START either shows the held ad over that
 * activity or, if no ad is usable or one is already on screen, calls loadAd. The companion flag
 * blockedShow and BillingManager.purchased both suppress showing.
 */
package com.melvonix.amany.model.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.melvonix.amany.App
import com.melvonix.amany.R
import com.melvonix.amany.model.billing.BillingManager
import com.melvonix.amany.ui.activities.billing.BillingActivity
import com.melvonix.amany.ui.activities.splash.SplashActivity
import java.util.Date

class AppOpenManager(val application: App)
    : LifecycleEventObserver, Application.ActivityLifecycleCallbacks {

    var appOpenAd : AppOpenAd? = null
    var loadTime : Long = 0
    var currentActivity : Activity? = null
    var showingAd = false

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    // region Ad load / availability

    fun loadAd() {
        if (isAdAvailable()) return
        // Any block set through the companion lasts only until a load request actually starts.
        blockedShow = false
        val adRequest = AdRequest.Builder().build()
        val id = application.resources.getString(R.string.key_admob_app_open)
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(appOpenAd: AppOpenAd) {
                super.onAdLoaded(appOpenAd)
                this@AppOpenManager.appOpenAd = appOpenAd
                this@AppOpenManager.loadTime = Date().time
            }
        }
        AppOpenAd.load(application, id, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback)
    }

    fun isAdAvailable(): Boolean {
        // 4 × 60 × 60 × 1000 = 14 400 000 ms, so an ad loaded 3 h 59 min ago is usable and one
        // loaded 4 h ago is not.
        return appOpenAd != null && (Date().time - loadTime) < 4 * 60 * 60 * 1000
    }

    // endregion

    // region Ad show

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event != Lifecycle.Event.ON_START || blockedShow || BillingManager.purchased) return
        if (currentActivity is SplashActivity || currentActivity is BillingActivity) return
        // While an ad is on screen it still counts as usable, so loadAd returns early and nothing
        // is shown twice.
        if (showingAd || !isAdAvailable()) {
            loadAd()
            return
        }
        val fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Dropping the used ad first makes isAdAvailable false, so loadAd requests a fresh
                // one.
                this@AppOpenManager.appOpenAd = null
                this@AppOpenManager.showingAd = false
                loadAd()
            }
            // A failed show resets nothing, so the same ad is offered again on the next start.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {}
            override fun onAdShowedFullScreenContent() {
                this@AppOpenManager.showingAd = true
            }
        }
        appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
        // With no tracked activity the method returns without showing.
        appOpenAd?.show(currentActivity ?: return)
    }
    // endregion

    // region Activity Lifecycle methods

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Any destroyed activity clears the reference, whichever activity it was.
        currentActivity = null
    }

    // endregion

    companion object {
        var blockedShow = false
    }

}
