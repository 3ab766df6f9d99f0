/*
 * Sets up process-wide services when the application starts. Multidex is installed as the base
 * context attaches, and onCreate then starts the Koin dependency graph, sets a global RxJava error
 * handler, initializes the mobile ads SDK, creates the app-open ad manager and commits a consent
 * flag.
 */
package com.melvonix.amany

import android.content.Context
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.google.android.gms.ads.MobileAds
import com.melvonix.amany.injection.dataSourceModule
import com.melvonix.amany.injection.localModule
import com.melvonix.amany.injection.managersModule
import com.melvonix.amany.injection.remoteModule
import com.melvonix.amany.injection.viewModelModule
import com.melvonix.amany.model.ads.AppOpenManager
import com.unity3d.ads.metadata.MetaData
import io.reactivex.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import unnamed.AdsInitListener
import unnamed.ErrorConsumer

class App : MultiDexApplication() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /* **********************************************************************/
    /* ***** App Open */
    /* **********************************************************************/
    lateinit var appOpenManager: AppOpenManager

    override fun attachBaseContext(base: Context) {
        // Secondary dex files are installed as the very first step of context attachment, so that
        // classes stored in them can load afterwards.
        MultiDex.install(this)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidContext(this@App)

            modules(
                listOf(
                    localModule,
                    remoteModule,
                    dataSourceModule,
                    managersModule,
                    viewModelModule
                )
            )
        }

        // The handler is built around an empty lambda, so RxJava errors that no subscriber can
        // receive go here instead of to RxJava's default.
        RxJavaPlugins.setErrorHandler(ErrorConsumer { })

        // Google AdsSdk Initialization
        MobileAds.initialize(this, AdsInitListener())

        // The property is lateinit, so reading appOpenManager before onCreate reaches this line
        // throws UninitializedPropertyAccessException.
        appOpenManager = AppOpenManager(this@App)


        val metaData = MetaData(this)
        metaData.set("gdpr.consent", true)
        // Values set on MetaData take effect only once commit is called.
        metaData.commit()

    }
}
