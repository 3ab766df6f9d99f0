/*
 * Wraps a Room database in single-item, list, paged and insert calls that return RxJava types;
 * each one passes straight to the DAO except suggestions, which runs a SuggestionsCallable built
 * from this repository and the current id when the Single is subscribed.
 */
package com.melvonix.amany.model.repositories.local

import android.content.Context

import androidx.room.Room

import com.melvonix.amany.model.db.AppDatabase
import com.melvonix.amany.model.db.dao.MapDataDao
import com.melvonix.amany.model.entities.MapData

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.math.abs

import unnamed.SuggestionsCallable

class DatabaseRepository(context: Context) {

    /**
     * The database file name comes from the absolute hash of the package name, so every instance
     * in the same app opens the same file name.
     */
    val mapDataDao: MapDataDao = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "database_${abs(context.packageName.hashCode())}"
    ).build().mapDataDao

    fun getMapData(id: Long)
            : Single<MapData> = mapDataDao.getById(id)

    fun getMapDataList()
            : Single<List<MapData>> = mapDataDao.getAll()

    fun getMapDataListWithOffset(limit: Int, offset: Int)
            : Single<List<MapData>> = mapDataDao.getWithLimitOffset(limit, offset)

    fun getMapDataSuggestionList(currentMapDataId: Long)
            : Single<List<MapData>> = Single.fromCallable(SuggestionsCallable(this, currentMapDataId))

    fun insertMapDataList(data: List<MapData>)
            : Completable = mapDataDao.insertAll(data)

}
