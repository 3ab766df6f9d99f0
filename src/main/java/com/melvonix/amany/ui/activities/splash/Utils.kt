package com.melvonix.amany.ui.activities.splash

/**
 * Keys of MapsUtils.utils.
 */
object Utils {
    /**
     * Epoch milliseconds until which the server's maps are to be fetched.
     */
    const val VALIDATED_TIME = "validated_time"
}
