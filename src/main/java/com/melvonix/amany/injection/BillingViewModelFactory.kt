/*
 * Koin definition function that builds a new BillingViewModel on each call from the
 * ResourcesManager and PreferencesRepository resolved unqualified in the given scope; the
 * definition parameters are unused.
 */
package com.melvonix.amany.injection

import com.melvonix.amany.model.manager.ResourcesManager
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import com.melvonix.amany.ui.activities.billing.BillingViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class BillingViewModelFactory : (Scope, DefinitionParameters) -> Any {

    override fun invoke(scope: Scope, definition: DefinitionParameters): Any {
        return BillingViewModel(scope.get(ResourcesManager::class, null, null),
                scope.get(PreferencesRepository::class, null, null))
    }

    companion object {
        val instance = BillingViewModelFactory()
    }

}
