/*
 * Reports whether the active network is connected; a missing connectivity service or no active
 * network both count as offline.
 */
package com.melvonix.amany.model.manager

import android.content.Context
import android.net.ConnectivityManager

class ConnectionManager(private val context: Context) {

    @Suppress("DEPRECATION")
    fun isNetworkConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
