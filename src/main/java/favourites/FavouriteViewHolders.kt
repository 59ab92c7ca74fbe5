package favourites

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemFavouriteItemBinding
import app.binding.ListItemFavouriteActionBinding

/** A saved address row of [FavouritesAdapter]. */
class FavouriteItemViewHolder(val binding: ListItemFavouriteItemBinding) : RecyclerView.ViewHolder(binding.root)

/** An action row of [FavouritesAdapter]. */
class FavouriteActionViewHolder(val binding: ListItemFavouriteActionBinding) : RecyclerView.ViewHolder(binding.root)

/** A tap on an action row runs its action. */
class FavouriteActionClickListener(private val item: FavouriteActionItem) : View.OnClickListener {
    override fun onClick(view: View) = item.action()
}
