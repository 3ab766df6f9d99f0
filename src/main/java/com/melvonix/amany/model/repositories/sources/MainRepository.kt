package com.melvonix.amany.model.repositories.sources

import com.melvonix.amany.model.entities.MapData

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

/**
 * Data queries return Rx Single or Observable, left for the caller to subscribe, while
 * isNetworkDisconnected and getMainGifs return their results directly.
 */
interface MainRepository {

    /**
     * Checks that network connection is disconnect.
     */
    fun isNetworkDisconnected(): Boolean

    /**
     * Returns map data list.
     */
    fun getMapDataList(): Single<List<MapData>>

    /**
     * Returns an given limit and from given offset of map data list.
     */
    fun getMapDataListWithOffset(limit: Int, offset: Int)
            : Single<List<MapData>>

    /**
     * Returns an suggestions list of map data.
     */
    fun getMapDataSuggestionsList(currentMapDataId: Long)
            : Single<List<MapData>>

    /**
     * Returns list of main gifs.
     */
    fun getMainGifs(): List<String>

    /**
     * Downloads the given url into the destination file.
     */
    fun download(url: String, destFile: File)
            : Observable<Float>
}
