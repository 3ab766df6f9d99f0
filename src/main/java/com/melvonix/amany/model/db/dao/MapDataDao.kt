/*
 * Defines the Room queries on table_maps_data. Reads and writes are reactive through RxJava Single
 * and Completable, except one blocking random sample.
 */
package com.melvonix.amany.model.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.melvonix.amany.model.entities.MapData

import io.reactivex.Completable
import io.reactivex.Single

@Dao
interface MapDataDao {

    @Query("SELECT * FROM table_maps_data")
    fun getAll(): Single<List<MapData>>

    /**
     * The title column has a unique index, so inserting a map whose title already exists replaces
     * that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(maps: List<MapData>): Completable

    @Query("DELETE FROM table_maps_data")
    fun clear(): Completable

    @Query("SELECT * FROM table_maps_data ORDER BY RANDOM() LIMIT 10")
    fun getRandom(): List<MapData>


    /**
     * The Single emits an error instead of a value when no row has this id.
     */
    @Query("SELECT * FROM table_maps_data WHERE _id = :id")
    fun getById(id: Long): Single<MapData>

    @Query("SELECT * FROM table_maps_data LIMIT :limit OFFSET :offset")
    fun getWithLimitOffset(limit: Int, offset: Int): Single<List<MapData>>

}
