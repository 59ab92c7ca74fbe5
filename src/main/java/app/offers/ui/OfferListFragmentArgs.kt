package app.offers.ui

import android.os.Bundle
import androidx.navigation.NavArgs

/** The vehicle-offer sheet's navigation argument: the fleet whose offers it lists. */
data class OfferListFragmentArgs(val fleetId: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString("fleetId", fleetId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfferListFragmentArgs =
            OfferListFragmentArgs(requireNotNull(bundle.getString("fleetId")) { "Argument fleetId is missing" })
    }
}
