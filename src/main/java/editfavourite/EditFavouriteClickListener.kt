package editfavourite

import android.view.View
import app.favourites.edit.RemoveFavouriteRequest
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import event.Event

/** The edit screen's buttons: 0 toolbar back, 1 and 3 (a custom favourite's action button) save the name, 2 asks to remove it. */
class EditFavouriteClickListener(private val fragment: EditFavouriteFragment, private val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            1, 3 -> fragment.viewModel.save(EditFavouriteArgs.fromBundle(fragment.requireArguments()).favourite, fragment.binding.nameInput.text.toString())
            2 -> fragment.viewModel.removeRequest.value = Event(RemoveFavouriteRequest)
        }
    }
}
