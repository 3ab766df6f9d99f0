/*
 * Holds app-wide settings parsed from JSON: a version, billing and premium texts, the main GIF
 * list, an optional string map and a timestamp.
 */
package com.melvonix.amany.model.entities

import com.google.gson.annotations.SerializedName
import java.util.Date

data class MapsUtils(
    @SerializedName("version")
    var version: String = "0.9",
    @SerializedName("billing_gif")
    var gif: String,
    @SerializedName("text_premium")
    var textPremium: String,
    @SerializedName("text_sub_premium")
    var textSubPremium: String,
    @SerializedName("text_sub_button_premium")
    var textSubButtonPremium: String,
    @SerializedName("main_gifs")
    var mainGifs: List<String>,
    @SerializedName("utils")
    var utils: Map<String, String>?,
    @SerializedName("timestamp")
    var timestamp: Date,
)
