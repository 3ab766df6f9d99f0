package com.melvonix.amany.model.repositories.sources

import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.entities.Maps
import com.melvonix.amany.model.entities.MapsUtils

import io.reactivex.Completable
import io.reactivex.Single

/**
 * fetchMaps, fetchMapsUtils and insertMapDataList return Rx types for the caller to subscribe;
 * preloadGifs takes a nullable list, and saveUtils and isMapsUtilsCurrentVersion return directly.
 */
interface SplashRepository {

    /**
     * Preloads the given urls of gifs.
     */
    fun preloadGifs(gifsUrls: List<String>?)

    /**
     * Checks that network connection is disconnect.
     */
    fun isNetworkDisconnected(): Boolean

    /**
     * Fetches maps.
     */
    fun fetchMaps(): Single<Maps>

    /**
     * Fetches maps utils.
     */
    fun fetchMapsUtils(): Single<MapsUtils>

    /**
     * Inserts the given list of map data to the database.
     */
    fun insertMapDataList(list: List<MapData>)
            : Completable

    /**
     * Saves the maps utils.
     */
    fun saveUtils(mapsUtils: MapsUtils)

    /**
     * Returns that given version is the current version.
     */
    fun isMapsUtilsCurrentVersion(version: String): Boolean
}
