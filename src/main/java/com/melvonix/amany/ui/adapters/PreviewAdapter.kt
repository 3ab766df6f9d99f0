/*
 * Each page inflates a fresh PreviewItemBinding and loads the URL at its position. The page's root
 * view also serves as the pager's key object, which isViewFromObject and destroyItem rely on.
 */
package com.melvonix.amany.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.melvonix.amany.databinding.PreviewItemBinding
import com.melvonix.amany.ui.viewmodel.setImageUrl

/**
 * One page per preview image URL.
 */
class PreviewAdapter(
    private val context: Context,
    private val urls: List<String>
) : PagerAdapter() {

    override fun getCount(): Int = urls.size

    /**
     * An identity check is enough because instantiateItem returns the very root it added.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // attachToRoot is false because the root is added to the container explicitly below.
        val binding = PreviewItemBinding.inflate(LayoutInflater.from(context), container, false)
        binding.pagerItemImage.setImageUrl(urls[position])
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
