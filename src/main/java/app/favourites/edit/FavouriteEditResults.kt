package app.favourites.edit

import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import editfavourite.EditFavouriteArgs

/** What came of editing a favourite: [FavouriteUpdated] it was updated, [FavouriteRemoved] it was removed. */
sealed interface FavouriteEditResult

/** The favourite was saved under its new name. */
object FavouriteUpdated : FavouriteEditResult

/** The favourite was removed. */
object FavouriteRemoved : FavouriteEditResult

/** The user asked to remove the favourite; the screen asks to confirm. */
object RemoveFavouriteRequest

/** The confirm dialog's delete button: removes the favourite the screen edits. */
class RemoveFavouriteAction(private val fragment: EditFavouriteFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.remove(EditFavouriteArgs.fromBundle(fragment.requireArguments()).favourite)
    }
}
