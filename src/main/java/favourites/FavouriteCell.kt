package favourites

/** One row of the favourites list: a saved address ([FavouriteItem]) or an action. */
interface FavouriteCell
