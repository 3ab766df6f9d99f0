/*
 * Stores one MapsUtils object as a JSON string in private shared preferences and reads it back
 * with Gson. The version check reads through the same getter.
 */
package com.melvonix.amany.model.repositories.local

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.melvonix.amany.model.entities.MapsUtils

class PreferencesRepository(val context: Context) {

    companion object {
        const val SHARED_PREFERENCE = "_preferences"

        const val SP_DATA_UTILS = "sp_data_version"
    }

    /**
     * The file name is the package name plus the suffix, for example
     * com.melvonix.amany_preferences.
     */
    private val sharedPreferences: SharedPreferences =
            context.getSharedPreferences(
                    context.packageName + SHARED_PREFERENCE, Context.MODE_PRIVATE
            )

    /**
     * Returns maps data utils values.
     *
     * Otherwise, returns null.
     */
    fun getDataUtils()
            : MapsUtils? = with(sharedPreferences) {
        getString(SP_DATA_UTILS, null)?.let { Gson().fromJson(it, MapsUtils::class.java) }
    }

    /**
     * Returns that given version is contain in shared pref.
     */
    fun isCurrentVersion(version: String): Boolean {
        // The elvis binds tighter than ==, so when nothing is saved the fallback "0.9" is
        // compared: isCurrentVersion("0.9") returns true and any other version returns false.
        return getDataUtils()?.version
                ?: "0.9" == version
    }

    /**
     * Sets map data utils values.
     */
    fun saveDataUtils(dataUtils: MapsUtils) = sharedPreferences.edit()
            .putString(SP_DATA_UTILS, Gson().toJson(dataUtils))
            .apply()
}
