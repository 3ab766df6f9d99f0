package com.melvonix.amany.utils.gifs

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class GifAnimationCallback(
    private val loader: GifAutoLoader
) : Animatable2Compat.AnimationCallback() {
    /**
     * Fires after the single loop. The index may run past the end because loadNext wraps it.
     */
    override fun onAnimationEnd(drawable: Drawable) {
        GifAutoLoader.nextIndex++
        loader.loadNext()
    }
}
