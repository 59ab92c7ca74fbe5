package favourites

import android.graphics.drawable.Drawable

/** An action row of the favourites list (add a home, a work or another favourite): its label and icon, and what a tap does. */
class FavouriteActionItem(val label: String, val icon: Drawable?, val action: () -> Unit) : FavouriteCell
