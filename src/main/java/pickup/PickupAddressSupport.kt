package pickup

import android.os.Bundle
import androidx.navigation.NavArgs
import app.address.AddressViewModel
import autocomplete.AutocompleteItem
import sheet.SheetState

/** The pickup sheet's state became [sheetState]. */
data class SheetStateChange(val sheetState: SheetState)

/** The address search's rows, for the pickup sheet's list. */
class AddressAdapterItems(private val addressViewModel: AddressViewModel) : () -> List<AutocompleteItem> {
    override fun invoke(): List<AutocompleteItem> = addressViewModel.suggestionItemsLiveData.value.orEmpty()
}

/** The pickup sheet's navigation argument: where it was opened from, for the analytics. */
data class PickupAddressArgs(val addressAnalyticsArgs: String?) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PickupAddressArgs(bundle.getString("addressAnalyticsArgs"))
    }
}
