/*
 * Plays a list of gif sources in one image view, one after another, in a loop. Each gif is set to
 * play once; when it ends, GifAnimationCallback bumps the index and posts loadNext, and a failed
 * load skips ahead the same way. The index lives in the companion object, so every loader instance
 * shares it and it persists between instances. Call start to begin.
 */
package com.melvonix.amany.utils.gifs

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.melvonix.amany.utils.glide.GlideApp

class GifAutoLoader(
    val imageView: AppCompatImageView,
    val gifs: List<String>,
) {

    fun loadNext() {
        try {
            // Wraps past the end: with 3 gifs, index 3 becomes 0.
            if (nextIndex >= gifs.size) nextIndex = 0
            GlideApp.with(imageView)
                .clear(imageView)
            GlideApp.with(imageView)
                .asGif()
                .load(gifs[nextIndex])
                .listener(object : RequestListener<GifDrawable?> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<GifDrawable?>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Skips the failed entry and moves on to the next, posted: Glide refuses a
                        // new load from inside its callbacks.
                        nextIndex++
                        imageView.post { loadNext() }
                        // False lets Glide apply its usual failure handling to the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: GifDrawable,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<GifDrawable?>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // One loop only, so the end callback fires after each single play and
                        // drives the advance.
                        resource.setLoopCount(1)
                        resource.registerAnimationCallback(GifAnimationCallback(this@GifAutoLoader))
                        // False lets Glide set the drawable into the view and start it.
                        return false
                    }
                })
                .transition(DrawableTransitionOptions().crossFade(100))
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun start() {
        // An empty list would make gifs[0] throw inside loadNext.
        if (gifs.isNotEmpty())
            loadNext()
    }

    companion object {
        var nextIndex = 0
    }
}
