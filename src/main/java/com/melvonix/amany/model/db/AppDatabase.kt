/*
 * Declares the Room database. It holds only the MapData table, does not export its schema and
 * exposes the MapData DAO.
 */
package com.melvonix.amany.model.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.melvonix.amany.model.db.dao.MapDataDao
import com.melvonix.amany.model.entities.MapData

@Database(
    entities = [MapData::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract val mapDataDao: MapDataDao

}
