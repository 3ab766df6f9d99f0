/*
 * Wraps the JSON map array, which is null when that field is absent.
 */
package com.melvonix.amany.model.entities

import com.google.gson.annotations.SerializedName

data class Maps(
    @SerializedName("map")
    var map: List<MapData>?
)
