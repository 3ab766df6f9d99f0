/*
 * Defines data-binding adapters that layouts use through custom attributes. They load images and
 * GIFs with Glide, fill a ViewPager and a RecyclerView, format timestamps and toggle underlining.
 * Most of them do nothing when given null, which leaves the view's current content in place.
 */
package com.melvonix.amany.ui.viewmodel

import android.annotation.SuppressLint
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.melvonix.amany.ui.adapters.AnyAdapter
import com.melvonix.amany.ui.adapters.PreviewAdapter
import com.melvonix.amany.utils.gifs.GifAutoLoader
import com.melvonix.amany.utils.glide.GlideApp
import java.text.SimpleDateFormat
import java.util.Date

@BindingAdapter(value = ["image"])
fun ImageView.setImageUrl(url: String?) {
  if (url != null) {
    // The application context ties the Glide request to the app's lifecycle rather than to the
    // enclosing activity or fragment.
    GlideApp.with(this.context.applicationContext)
          .load(url)
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(this)
  }
}

@BindingAdapter(value = ["pagerImages"])
fun ViewPager.setPagerImages(list: List<String>?) {
  if (list != null) {
    adapter = PreviewAdapter(context, list)
  }
}

@BindingAdapter(value = ["playGif"])
fun AppCompatImageView.setPlayGif(gifUrl: String?) {
  if (gifUrl != null) {
    GlideApp.with(this.context.applicationContext)
        .asGif()
        .load(gifUrl)
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
  }
}

@SuppressLint("SimpleDateFormat")
@BindingAdapter(value = ["timeFormat"])
fun TextView.setTimeFormat(time: Long) {
  // time is epoch milliseconds, shown in the device's default time zone; for example, 0 becomes
  // 00:00:00 01-01-1970 in UTC.
  text = SimpleDateFormat("HH:mm:ss dd-MM-yyyy")
      .format(Date(time))
}

@BindingAdapter(value = ["underlineText"])
fun AppCompatTextView.underlineText(isUnderline: Boolean) {
  // The textSize setter takes sp, so underlined text is 12sp and plain text is 11sp.
  val sizeInSp = if (isUnderline) 12 else 11
  // Only the underline bit is set or cleared; every other paint flag is kept.
  val paintFlag = if (isUnderline) this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
      else this.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
  this.textSize = sizeInSp.toFloat()
  this.paintFlags = paintFlag
}

@BindingAdapter(value = ["anyList"])
fun RecyclerView.setAnyList(items: List<Any>?) {
  items?.let {
    // toList hands the adapter a separate copy, so later changes to items do not reach it. Nothing
    // happens if the attached adapter is not an AnyAdapter.
    this.adapter?.let { adapter ->
      (adapter as? AnyAdapter)?.submitList(items.toList())
    }
  }
}

@BindingAdapter(value = ["playGifs"])
fun AppCompatImageView.setPlayGifs(list: List<String>?) {
  list?.let {
    // Every rebind with a non-null list starts a new GifAutoLoader on this view.
    GifAutoLoader(imageView = this, gifs = list).start()
  }
}
