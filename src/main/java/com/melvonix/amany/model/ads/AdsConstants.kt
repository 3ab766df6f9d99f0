/*
 * Holds two integer settings for native ads as compile-time constants.
 */
package com.melvonix.amany.model.ads

object AdsConstants {

    const val NATIVE_ADS_LOAD = 2
    const val NATIVE_ADS_STEP = 4

}
