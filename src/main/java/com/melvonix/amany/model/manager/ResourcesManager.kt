/*
 * Wraps an application Context to open assets and raw resources, look up colors, drawables and
 * strings, and convert dp to pixels from the display density. It also keeps one timestamp across
 * calls so it can tell when two taps come within 500 ms of each other.
 */
package com.melvonix.amany.model.manager

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.melvonix.amany.utils.readStream
import java.io.IOException
import java.io.InputStream

class ResourcesManager(
    val appContext: Context
) {

    @Throws(IOException::class)
    fun assetsOpen(path: String): InputStream {
        return appContext.resources.assets.open(path)
    }

    fun dpToPixels(dp: Float): Float {
        // Pixels are densityDpi / 160 times dp, so at 480 dpi, 10 dp becomes 30 px.
        return appContext.resources.displayMetrics.densityDpi / 160f * dp
    }

    fun getAssetsBitmap(filePath: String): Bitmap? {
        return try {
            // use closes the asset stream after decoding. A missing file, or any other exception,
            // gives null.
            appContext.resources.assets.open(filePath).use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        }
    }

    fun getColor(
        @ColorRes id: Int
    ): Int {
        return ContextCompat.getColor(appContext, id)
    }

    fun getDrawable(
        @DrawableRes id: Int
    ): Drawable? {
        return ContextCompat.getDrawable(appContext, id)
    }

    fun getString(
        @StringRes id: Int
    ): String {
        return appContext.resources.getString(id)
    }

    fun readRaw(@RawRes id: Int): String {
        // Returns an empty string when readStream yields null.
        return appContext.resources.openRawResource(id).readStream() ?: ""
    }

    private var lastClickTime = 0L

    /**
     * Every call stores the current time, whatever the result. With calls at 1000 ms and 1300 ms,
     * the second returns true; a third call at 2000 ms then returns false.
     */
    fun isDoubleClick(): Boolean {
        val curTime = SystemClock.elapsedRealtime()
        val doubleClick: Boolean = (curTime - lastClickTime) < 500
        lastClickTime = curTime
        return doubleClick
    }

}
