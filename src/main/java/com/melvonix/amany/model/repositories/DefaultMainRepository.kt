/*
 * Implements MainRepository for the main screen mostly by delegation. Gif URLs come from
 * preferences, connectivity from ConnectionManager, map lists from the database and file downloads
 * from DownloadManager. Its only logic of its own turns DownloadManager's callbacks into an
 * Observable of progress fractions, so callers can treat a download as a stream.
 */
package com.melvonix.amany.model.repositories

import com.melvonix.amany.model.entities.MapData
import com.melvonix.amany.model.entities.MapsUtils
import com.melvonix.amany.model.manager.ConnectionManager
import com.melvonix.amany.model.manager.DownloadManager
import com.melvonix.amany.model.repositories.local.DatabaseRepository
import com.melvonix.amany.model.repositories.local.PreferencesRepository
import com.melvonix.amany.model.repositories.sources.MainRepository
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

class DefaultMainRepository(
    private val connectionManager: ConnectionManager,
    private val downloadManager: DownloadManager,
    private val prefRepository: PreferencesRepository,
    private val dbRepository: DatabaseRepository,
) : MainRepository {

    override fun getMainGifs(): List<String> {
        // Falls back to an empty list when no data utils are stored or their mainGifs is null, so
        // callers get a list rather than null.
        return prefRepository.getDataUtils()?.mainGifs ?: mutableListOf()
    }

    override fun isNetworkDisconnected(): Boolean {
        return !connectionManager.isNetworkConnected()
    }

    override fun download(
        url: String,
        destFile: File
    ): Observable<Float> {
        // Nothing starts until something subscribes. The download then runs synchronously inside
        // the subscription on the subscribing thread, and each subscriber triggers a separate
        // download. Progress values go to onNext, and either completion or the caught exception
        // ends the stream.
        return Observable.create<Float> { emitter ->
            downloadManager.download(
                url = url,
                file = destFile,
                onProgress = { emitter.onNext(it) },
                onComplete = { emitter.onComplete() },
                onError = { error -> emitter.onError(error) }
            )
        }
    }

    override fun getMapDataList(): Single<List<MapData>> {
        return dbRepository.getMapDataList()
    }

    override fun getMapDataListWithOffset(
        limit: Int,
        offset: Int
    ): Single<List<MapData>> {
        // Paging is handled in the database layer; limit and offset are passed through unchanged.
        return dbRepository.getMapDataListWithOffset(
            limit = limit,
            offset = offset
        )
    }

    override fun getMapDataSuggestionsList(
        currentMapDataId: Long
    ): Single<List<MapData>> {
        return dbRepository.getMapDataSuggestionList(currentMapDataId)
    }


}
