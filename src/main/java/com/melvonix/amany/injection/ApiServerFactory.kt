/*
 * Koin definition function that ignores its scope and parameters and returns whatever
 * RetrofitFactory.createApiServer builds; instance is a shared factory object.
 */
package com.melvonix.amany.injection

import com.melvonix.amany.model.api.RetrofitFactory
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class ApiServerFactory : (Scope, DefinitionParameters) -> Any {

     override fun invoke(scope: Scope, definition: DefinitionParameters): Any {
         return RetrofitFactory.createApiServer()
    }

    companion object {
        val instance = ApiServerFactory()
    }

}
