/*
 * Koin definition function that builds a new DownloadManager with no dependencies on each call,
 * ignoring both scope and parameters.
 */
package com.melvonix.amany.injection

import com.melvonix.amany.model.manager.DownloadManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

class DownloadManagerFactory : (Scope, DefinitionParameters) -> Any {

     override fun invoke(scope: Scope, definition: DefinitionParameters): Any {
         return DownloadManager()
    }

    companion object {
        val instance = DownloadManagerFactory()
    }

}
