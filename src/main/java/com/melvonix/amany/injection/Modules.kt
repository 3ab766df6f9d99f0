/*
 * Declares the Koin modules that App.onCreate loads. Local storage repositories are singletons,
 * while repositories, the API server and managers are factories that give a new object on each
 * injection. ViewModels get their own lifecycle-bound definition. Plain dependencies are resolved
 * by type through get(), and the Context comes from androidContext in App. Entries that take
 * parameters pass the caller's parameters and this scope to a factory object and cast the result.
 */
package com.melvonix.amany.injection

import android.content.Context
import com.melvonix.amany.model.api.ApiServer
import com.melvonix.amany.model.manager.ConnectionManager
import com.melvonix.amany.model.manager.DownloadManager
import com.melvonix.amany.model.manager.ResourcesManager
import com.melvonix.amany.model.repositories.DefaultMainRepository
import com.melvonix.amany.model.repositories.DefaultSplashRepository
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import com.melvonix.amany.model.repositories.sources.MainRepository
import com.melvonix.amany.model.repositories.sources.SplashRepository
import com.melvonix.amany.ui.activities.billing.BillingViewModel
import com.melvonix.amany.ui.activities.main.MainViewModel
import com.melvonix.amany.ui.activities.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/* **********************************************************************/
/* ***** Local */
/* **********************************************************************/
val localModule = module {

    // A single definition keeps one instance per Koin container, so every consumer shares the same
    // preferences and database objects.
    single<PreferencesRepository> { PreferencesRepository(get<Context>()) }
    single<DatabaseRepository> { DatabaseRepository(get<Context>()) }
}

/* **********************************************************************/
/* ***** Data Source */
/* **********************************************************************/
val dataSourceModule = module {
    // Each of the four get() calls is resolved from the constructor parameter type. If a type has
    // no definition in any loaded module, resolution fails when the repository is requested, not
    // when Koin starts.
    factory<SplashRepository> { DefaultSplashRepository(get(), get(), get(), get()) }
    factory<MainRepository> { DefaultMainRepository(get(), get(), get(), get()) }
}

/* **********************************************************************/
/* ***** Remote */
/* **********************************************************************/
val remoteModule = module {
    // Here p holds the parameters the caller supplied at injection. The unchecked cast throws
    // ClassCastException if the factory returns something other than an ApiServer.
    factory<ApiServer> { p -> ApiServerFactory.instance(this, p) as ApiServer }
}

/* **********************************************************************/
/* ***** Managers */
/* **********************************************************************/
val managersModule = module {
    factory<ResourcesManager> { ResourcesManager(get<Context>()) }
    // This uses the same pattern as ApiServer: caller parameters are forwarded to a factory
    // object, and the result is cast to the declared type.
    factory<ConnectionManager> { p -> ConnectionManagerFactory.instance(this, p) as ConnectionManager }
    factory<DownloadManager> { p -> DownloadManagerFactory.instance(this, p) as DownloadManager }
}

/* **********************************************************************/
/* ***** ViewModels */
/* **********************************************************************/
val viewModelModule = module {
    // A viewModel definition is tied to a ViewModelStoreOwner, so the same instance survives
    // configuration changes until the owner is cleared.
    viewModel<SplashViewModel> { p -> SplashViewModelFactory.instance(this, p) as SplashViewModel }
    viewModel<MainViewModel> { p -> MainViewModelFactory.instance(this, p) as MainViewModel }
    viewModel<BillingViewModel> { p -> BillingViewModelFactory.instance(this, p) as BillingViewModel }
}
