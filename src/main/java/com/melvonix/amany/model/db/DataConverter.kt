/*
 * Converts the MapData preview list to and from a JSON array string, so Room can store it in one
 * text column. A null value maps to null in both directions.
 */
package com.melvonix.amany.model.db

import androidx.room.TypeConverter

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

object DataConverter {
    /**
     * serializeNulls writes null list entries as JSON null rather than dropping them.
     */
    private val gson = GsonBuilder().serializeNulls().create()


    @TypeConverter
    fun fromJsonList(json: String?): List<String>? {
        return if (json == null) null else gson.fromJson(
            json,
            object : TypeToken<List<String>>() {}.type
        )
    }

    @TypeConverter
    fun toJsonList(data: List<String>?): String? {
        return if (data == null) null else gson.toJson(data, object : TypeToken<List<String>>() {}.type)
    }
}
