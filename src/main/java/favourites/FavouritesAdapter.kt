/*
 * Feeds a RecyclerView from a list that itemsProvider returns afresh on every call, and draws
 * FavouriteItem and FavouriteActionItem cells with their own data-bound layouts. getItemViewType
 * maps each cell's class to a private int. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts holder and item by that same int; any other cell type throws.
 */
package favourites

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.belronex.core.utils.TipClickListener
import base.resolveColorAttr
import com.limolabs.hamiltoncab.R

/**
 * No list is cached, so count, type and binding each read the provider again; its list must stay
 * the same between a change and the matching notify call.
 */
class FavouritesAdapter(val itemsProvider: () -> List<FavouriteCell>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() = itemsProvider.invoke().size

    override fun getItemViewType(position: Int) = when (itemsProvider.invoke()[position]) {
        is FavouriteItem -> FAVOURITE_ITEM_VIEW
        is FavouriteActionItem -> FAVOURITE_ACTION_VIEW
        else -> throw Exception("Unhandled view type for position : $position")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            FAVOURITE_ITEM_VIEW -> {
                val itemViewHolder = holder as FavouriteItemViewHolder
                val item = itemsProvider.invoke()[position] as FavouriteItem
                // The listener is replaced on each bind and carries the bound position to
                // item.onClick.
                itemViewHolder.binding.root.setOnClickListener(TipClickListener(item.onClick, position))
                // The icon tint comes from the theme's colorOnSurface attribute in the row's
                // context, resolved again on every bind.
                val colorOnSurface = itemViewHolder.binding.root.context.resolveColorAttr(com.stripe.android.R.attr.colorOnSurface)
                ImageViewCompat.setImageTintList(itemViewHolder.binding.iconImage, ColorStateList.valueOf(colorOnSurface))
                itemViewHolder.binding.setViewModel(item)
                // Applies bindings now rather than on the next frame, so a recycled row shows the
                // new item immediately.
                itemViewHolder.binding.executePendingBindings()
            }
            FAVOURITE_ACTION_VIEW -> {
                val actionViewHolder = holder as FavouriteActionViewHolder
                val item = itemsProvider.invoke()[position] as FavouriteActionItem
                actionViewHolder.binding.root.setOnClickListener(FavouriteActionClickListener(item))
                actionViewHolder.binding.item = item
                actionViewHolder.binding.executePendingBindings()
            }
            else -> throw Exception("No binding found for cell type at position: $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the root view's context, not from the parent's own context.
        val layoutInflater = parent.rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return when (viewType) {
            FAVOURITE_ITEM_VIEW -> FavouriteItemViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.list_item_favourite_item, parent, false))
            FAVOURITE_ACTION_VIEW -> FavouriteActionViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.list_item_favourite_action, parent, false))
            else -> throw Exception("Unhandled view type : $viewType")
        }
    }

    companion object {
        private const val FAVOURITE_ITEM_VIEW = 0
        private const val FAVOURITE_ACTION_VIEW = 1
    }
}
