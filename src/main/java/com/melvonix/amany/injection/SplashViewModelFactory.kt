/*
 * Koin definition function that builds a new SplashViewModel around the SplashRepository resolved
 * unqualified from the given scope; the definition parameters are unused, and instance is the
 * shared factory.
 */
package com.melvonix.amany.injection

import com.melvonix.amany.model.repositories.sources.SplashRepository
import com.melvonix.amany.ui.activities.splash.SplashViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class SplashViewModelFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, definition: DefinitionParameters): Any {
        return SplashViewModel(scope.get(SplashRepository::class, null, null))
    }

    companion object {
        val instance = SplashViewModelFactory()
    }

}
