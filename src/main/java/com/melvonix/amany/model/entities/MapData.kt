/*
 * Describes one map both as a Room row in table_maps_data and as a JSON object parsed by Gson. The
 * preview list is stored through DataConverter. Room generates the id on insert when it is zero,
 * and titles must be unique. The isSelected flag is kept only in memory.
 */
package com.melvonix.amany.model.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.google.gson.annotations.SerializedName
import com.melvonix.amany.model.db.DataConverter

@Entity(
    tableName = "table_maps_data",
    indices = [Index("title", unique = true)]
)
@TypeConverters(DataConverter::class)
data class MapData(
    @ColumnInfo(name = "_id")
    @PrimaryKey(autoGenerate = true)
    var id: Long,

    @SerializedName("description")
    @ColumnInfo(name = "description")
    var description: String,

    @SerializedName("image")
    @ColumnInfo(name = "image")
    var image: String,

    @SerializedName("preview")
    @ColumnInfo(name = "preview")
    var preview: List<String>,

    @SerializedName("resource")
    @ColumnInfo(name = "resource")
    var resource: String,

    @SerializedName("title")
    @ColumnInfo(name = "title")
    var title: String,

    ) {
    /**
     * Not a column, so rows loaded from the database always start unselected.
     */
    @Ignore
    var isSelected: Boolean = false

    // Previews are compared as lists, and the selection flag takes part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MapData
        if (id != other.id) return false
        if (description != other.description) return false
        if (image != other.image) return false
        if (preview != other.preview) return false
        if (resource != other.resource) return false
        if (title != other.title) return false
        return isSelected == other.isSelected
    }

    /**
     * Mixes the same seven fields as equals using the multiplier 31, so equal objects hash
     * equally. Toggling isSelected changes the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + preview.hashCode()
        result = 31 * result + resource.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
