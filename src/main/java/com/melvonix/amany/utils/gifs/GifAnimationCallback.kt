package com.melvonix.amany.utils.gifs

import android.graphics.drawable.Drawable

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class GifAnimationCallback(
    private val loader: GifAutoLoader
) : Animatable2Compat.AnimationCallback() {
    /**
     * Fires after the single loop. The index may run past the end because loadNext wraps it.
     * The next load is posted: Glide may fire this while it delivers a cached gif, and refuses a
     * new load from inside its callbacks.
     */
    override fun onAnimationEnd(drawable: Drawable) {
        GifAutoLoader.nextIndex++
        loader.imageView.post { loader.loadNext() }
    }
}
