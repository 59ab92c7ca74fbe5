package app.favourites.edit

import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import editfavourite.EditFavouriteArgs

/** What came of editing a favourite: [MenuBaseActivityBinding] it was updated, [BookingNavFragment] it was removed. */
sealed interface LoadingDismissListener

/** The favourite was saved under its new name. */
object MenuBaseActivityBinding : LoadingDismissListener

/** The favourite was removed. */
object BookingNavFragment : LoadingDismissListener

/** The user asked to remove the favourite; the screen asks to confirm. */
object RemoveFavouriteRequest

/** The confirm dialog's delete button: removes the favourite the screen edits. */
class RemoveFavouriteAction(private val fragment: EditFavouriteFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.remove(EditFavouriteArgs.fromBundle(fragment.requireArguments()).favourite)
    }
}
