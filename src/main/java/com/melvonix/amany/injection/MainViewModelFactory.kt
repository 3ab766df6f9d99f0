/*
 * Koin definition function that builds a new MainViewModel on each call, passing the
 * ResourcesManager and MainRepository resolved unqualified from the given scope, in that order;
 * the parameters are unused.
 */
package com.melvonix.amany.injection

import com.melvonix.amany.model.manager.ResourcesManager
import com.melvonix.amany.model.repositories.sources.MainRepository
import com.melvonix.amany.ui.activities.main.MainViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class MainViewModelFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, definition: DefinitionParameters): Any {
        return MainViewModel(scope.get(ResourcesManager::class, null, null),
                scope.get(MainRepository::class, null, null))
    }

    companion object {
        val instance = MainViewModelFactory()
    }

}
