/*
 * Shows a mixed list of MapData entries and NativeAd objects in a RecyclerView, always followed by
 * one trailing progress row. The isSuggestion flag picks the small or full-size layout for every
 * row type and also sets the starting loading state. Callers replace the data through submitList,
 * which diffs the old list against the new one with AnyDiffCallback, and switch the footer spinner
 * with setLoading. Each view type has a holder whose from factory inflates its binding and whose
 * bind fills it.
 */
package com.melvonix.amany.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.melvonix.amany.databinding.ItemAdMobBinding
import com.melvonix.amany.databinding.ItemAdMobSmallBinding
import com.melvonix.amany.databinding.ItemMapDataBinding
import com.melvonix.amany.databinding.ItemMapDataSmallBinding
import com.melvonix.amany.databinding.ItemProgressBinding
import com.melvonix.amany.databinding.ItemProgressSmallBinding
import com.melvonix.amany.model.entities.MapData

/**
 * The suppression covers the full refresh that submitList issues after dispatching its diff.
 */
@SuppressLint("NotifyDataSetChanged")
class AnyAdapter(
    private val isSuggestion: Boolean,
    private val onClickItem: (MapData) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; PROGRESS is
     * also the fallback for any item that is neither MapData nor NativeAd.
     */
    companion object {
        const val PROGRESS = 1
        const val CONTENT = 2
        const val ADMOB = 3
    }

    /**
     * Backing list, replaced only by submitList; it never holds the footer row, which exists only
     * as the extra count in getItemCount.
     */
    private val items: ArrayList<Any> = arrayListOf()
    /**
     * Starts true for the full-size list and false for suggestions, so only the full-size list
     * shows its spinner before setLoading is called.
     */
    var isLoading: Boolean = !isSuggestion
        private set

    // One extra row at the end holds the progress indicator
    override fun getItemCount(): Int = items.size + 1

    /**
     * With 3 items, getItemCount is 4 and position 3 equals items.size, so it is the PROGRESS
     * footer; positions 0 to 2 are typed by their item's class.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == items.size -> PROGRESS

        getItem(position) is MapData -> CONTENT

        getItem(position) is NativeAd -> ADMOB

        else -> PROGRESS
    }

    /**
     * The view type picks the row kind, and isSuggestion picks the small or full-size binding for
     * that kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (isSuggestion) when (viewType) {
            CONTENT -> MapDataSmallViewHolder.from(parent)

            ADMOB -> AdMobSmallViewHolder.from(parent)

            else -> ProgressSmallViewHolder.from(parent)
        } else when (viewType) {
            CONTENT -> MapDataViewHolder.from(parent)

            ADMOB -> AdMobViewHolder.from(parent)

            else -> ProgressViewHolder.from(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on getItemViewType having matched the item's class. For the progress
        // holders, a footer at position 0 means the list is empty, so the spinner stays hidden
        // even while loading.
        when (holder) {
            is MapDataViewHolder -> holder.bind(onClickItem, getItem(position) as MapData)

            is MapDataSmallViewHolder -> holder.bind(onClickItem, getItem(position) as MapData)

            is AdMobViewHolder -> holder.bind(getItem(position) as NativeAd)

            is AdMobSmallViewHolder -> holder.bind(getItem(position) as NativeAd)

            is ProgressViewHolder -> holder.bind((position != 0) && isLoading)

            is ProgressSmallViewHolder -> holder.bind((position != 0) && isLoading)
        }
    }

    /**
     * The footer is only rebound when the state actually changes; itemCount - 1 is always the
     * footer index, e.g. 5 for 5 items.
     */
    fun setLoading(isLoading: Boolean) {
        if (this.isLoading != isLoading) {
            this.isLoading = isLoading
            notifyItemChanged(itemCount - 1)
        }
    }

    fun submitList(list: List<Any>) {
        // The callback keeps a reference to items itself, so the diff must be calculated before
        // items is cleared below.
        val diffCallback = AnyDiffCallback(items, list)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        items.clear()
        items.addAll(list)
        // The fine-grained updates are dispatched first, then every row, including the footer, is
        // rebound with the new list.
        diffResult.dispatchUpdatesTo(this)
        notifyDataSetChanged()
    }

    /**
     * Valid only for 0 until items.size; the footer position has no backing item.
     */
    private fun getItem(position: Int) = items[position]

    /**
     * Full-size content row; the private constructor leaves from as the only way to build it.
     */
    class MapDataViewHolder private constructor(private val binding: ItemMapDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            onClickItem: (MapData) -> Unit,
            item: MapData
        ) {
            with(binding) {
                // The listener is set on every bind, so a recycled row reports the item it
                // currently shows.
                root.setOnClickListener { onClickItem(item) }
                tvTitle.text = item.title
                imageUrl = item.image
                // Applies the new binding values now instead of on the next frame, so a recycled
                // row does not briefly show the previous title or image.
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): MapDataViewHolder {
                val binding = ItemMapDataBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return MapDataViewHolder(binding)
            }
        }
    }

    /**
     * Same binding steps as the full-size row, using the small layout.
     */
    class MapDataSmallViewHolder(private val binding: ItemMapDataSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            onClickItem: (MapData) -> Unit,
            item: MapData
        ) {
            with(binding) {
                root.setOnClickListener { onClickItem(item) }
                tvTitle.text = item.title
                imageUrl = item.image
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): MapDataSmallViewHolder {
                val binding = ItemMapDataSmallBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return MapDataSmallViewHolder(binding)
            }
        }
    }

    class AdMobViewHolder private constructor(private val binding: ItemAdMobBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NativeAd) {
            with(binding) {
                imageUrl = item.images[0]?.uri.toString()
                tvTitle.text = item.headline
                // The image and call-to-action views are registered on the container before
                // setNativeAd, so the whole row counts as the ad's clickable area.
                container.setImageView(image)
                container.callToActionView = container
                container.setNativeAd(item)
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): AdMobViewHolder {
                val binding = ItemAdMobBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return AdMobViewHolder(binding)
            }
        }
    }

    /**
     * Same steps as the full-size ad row, using the small layout.
     */
    class AdMobSmallViewHolder private constructor(private val binding: ItemAdMobSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: NativeAd) {
            with(binding) {
                imageUrl = item.images[0]?.uri.toString()
                tvTitle.text = item.headline
                container.setImageView(image)
                container.callToActionView = container
                container.setNativeAd(item)
                executePendingBindings()
            }
        }

        companion object {
            fun from(parent: ViewGroup): AdMobSmallViewHolder {
                val binding = ItemAdMobSmallBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return AdMobSmallViewHolder(binding)
            }
        }
    }

    class ProgressViewHolder private constructor(private val binding: ItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(isLoading: Boolean) {
            // GONE also collapses the footer's space, so a finished list ends without a blank row.
            binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
        }

        companion object {
            fun from(parent: ViewGroup): ProgressViewHolder {
                val binding = ItemProgressBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return ProgressViewHolder(binding)
            }
        }
    }

    /**
     * Small-layout footer with the same visibility rule as ProgressViewHolder.
     */
    class ProgressSmallViewHolder private constructor(private val binding: ItemProgressSmallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(isLoading: Boolean) {
            binding.progressBar.visibility = if (isLoading) VISIBLE else GONE
        }

        companion object {
            fun from(parent: ViewGroup): ProgressSmallViewHolder {
                val binding = ItemProgressSmallBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                return ProgressSmallViewHolder(binding)
            }
        }
    }

    inner class AnyDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * MapData rows match by id and ads by headline plus call-to-action text; any other
         * pairing, including a MapData against a NativeAd, counts as the same item.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                (oldItem is MapData) && (newItem is MapData) -> oldItem.id == newItem.id

                (oldItem is NativeAd) && (newItem is NativeAd) -> {
                    (oldItem.headline == newItem.headline) &&
                            (oldItem.callToAction == newItem.callToAction)
                }

                else -> true
            }
        }

        /**
         * Called only for pairs that areItemsTheSame accepted; MapData compares resource and ads
         * compare body text and icon uri, while other pairings report unchanged contents.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return when {
                (oldItem is MapData) && (newItem is MapData) -> {
                    oldItem.resource == newItem.resource
                }

                (oldItem is NativeAd) && (newItem is NativeAd) -> {
                    (oldItem.body == newItem.body)
                            && (oldItem.icon?.uri == newItem.icon?.uri)
                }

                else -> true
            }
        }
    }
}
