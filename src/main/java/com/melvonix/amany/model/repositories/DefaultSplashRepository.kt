/*
 * Implements SplashRepository by delegating to the API server, preferences, the database and
 * ConnectionManager, and uses Glide to warm the image cache. Through it a splash flow can check
 * the network and the stored version, fetch maps and their utils, save the utils, insert map data
 * and preload gif URLs. This class does not enforce any order for those calls.
 */
package com.melvonix.amany.model.repositories

import com.melvonix.amany.model.api.ApiServer
import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.entities.Maps
import com.melvonix.amany.model.entities.MapsUtils
import com.melvonix.amany.model.manager.ConnectionManager
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import com.melvonix.amany.model.repositories.sources.SplashRepository
import com.melvonix.amany.utils.glide.GlideApp
import io.reactivex.Completable
import io.reactivex.Single

class DefaultSplashRepository(
    private val connectionManager: ConnectionManager,
    private val prefRepository: PreferencesRepository,
    private val dbRepository: DatabaseRepository,
    private val apiServer: ApiServer,
) : SplashRepository {

    override fun isNetworkDisconnected(): Boolean {
        return !connectionManager.isNetworkConnected()
    }

    override fun isMapsUtilsCurrentVersion(version: String): Boolean {
        return prefRepository.isCurrentVersion(version)
    }

    override fun preloadGifs(gifsUrls: List<String>?) {
        // A null list does nothing. Each URL goes through Glide's preload, which loads it into
        // Glide's caches without a target view, using the context held by the preferences
        // repository.
        gifsUrls?.forEach {
            GlideApp.with(prefRepository.context)
                .load(it)
                .preload()
        }
    }

    override fun fetchMaps(): Single<Maps> {
        return apiServer.fetchMaps()
    }

    override fun fetchMapsUtils(): Single<MapsUtils> {
        return apiServer.fetchMapsUtils()
    }

    override fun saveUtils(mapsUtils: MapsUtils) {
        // DefaultMainRepository.getMainGifs reads mainGifs back through getDataUtils on the same
        // PreferencesRepository type.
        prefRepository.saveDataUtils(dataUtils = mapsUtils)
    }

    override fun insertMapDataList(list: List<MapData>): Completable {
        return dbRepository.insertMapDataList(list)
    }

}
