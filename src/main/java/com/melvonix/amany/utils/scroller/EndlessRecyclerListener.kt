package com.melvonix.amany.utils.scroller

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for more items once the last visible position comes within [VISIBLE_THRESHOLD] items of
 * the end while the list scrolls down.
 */
class EndlessRecyclerListener(
    private val layoutManager: GridLayoutManager,
    private val onLoadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - VISIBLE_THRESHOLD)
            onLoadMore()
    }

    companion object {
        const val VISIBLE_THRESHOLD = 4
    }
}
