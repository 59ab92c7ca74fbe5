/*
 * Address picker for an offer. It tells the view model which field is being edited and copies the
 * pickup and destination addresses into the route planner fields. It also shows the OK menu item
 * only while both addresses have coordinates. The observers deliver once the view lifecycle is
 * started, after the base class has built the view.
 */
package com.belronex.booking.presentation.address

import address.AddressArgs
import address.AddressBaseFragment
import app.address.AddressViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.limolabs.hamiltoncab.booking.R

class AddressForOfferFragment : AddressBaseFragment<AddressViewModel>(AddressViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args: AddressArgs by navArgs()
        // Passes the field type from the navigation arguments to the view model before any address
        // observer is registered.
        viewModel.onFieldSelected(args.fieldType)

        // Visibility is re-checked before the text is set. A null address still updates the OK
        // item but leaves the field text as it was.
        viewModel.pickupAddressLiveData.observe(viewLifecycleOwner, { address ->
            updateOkMenuItem()
            address?.let {
                binding.routePlanner.pickupAddress.setText(
                    it.shortDescription()
                )
            }
        })

        viewModel.destinationAddressLiveData.observe(viewLifecycleOwner, { address ->
            updateOkMenuItem()
            address?.let {
                binding.routePlanner.destinationAddress.setText(
                    it.shortDescription()
                )
            }
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun updateOkMenuItem() {
        binding.topAppBar.menu.findItem(R.id.menu_ok).isVisible = viewModel.hasBothCoordinates()
    }
}
