/*
 * Koin definition function that builds a new ConnectionManager from the Context resolved
 * unqualified in the given scope; the definition parameters are unused.
 */
package com.melvonix.amany.injection

import android.content.Context
import com.melvonix.amany.model.manager.ConnectionManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ConnectionManagerFactory : (Scope, DefinitionParameters) -> Any {

     override fun invoke(scope: Scope, definition: DefinitionParameters): Any {
         return ConnectionManager(scope.get(Context::class, null, null))
    }

    companion object {
        val instance = ConnectionManagerFactory()
    }

}
