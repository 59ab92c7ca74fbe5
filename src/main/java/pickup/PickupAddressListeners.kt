package pickup

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import app.banner.DeliveryBanner
import app.banner.PairingBanner
import com.google.android.material.chip.Chip
import app.menu.MenuNavigator
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.pickup.PickupViewModel
import com.belronex.booking.presentation.BookingActivity
import com.belronex.booking.presentation.pickupaddress.PickupAddressFragment
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.R
import dialog.AlertDialogBuilder
import event.Event
import sheet.ChipState
import sheet.SheetState

/** The pickup sheet's clicks: 0 close, 1 toolbar back, 2 pickup field, 3 destination field. */
internal class PickupAddressClickListener(private val fragment: PickupAddressFragment, private val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (index) {
            // Closing the search keeps the route as it was and collapses the sheet.
            0 -> {
                viewModel.addressViewModel.resetState()
                viewModel.updateSheetState(SheetState.COLLAPSED)
            }
            1 -> viewModel.pickupViewModel.requestDismiss()
            else -> fragment.updateFocusedField(view) { viewModel.updateSheetState(SheetState.EXPANDED) }
        }
    }
}

/** The visible delivery and pairing chips, each opening its flow when tapped. */
private fun showChips(row: LinearLayout, chips: List<ChipState>) {
    row.removeAllViews()
    for (chip in chips) {
        when (chip) {
            is DeliveryBanner -> if (chip.visible) row.addChip(R.id.pickup_chip_delivery, chip.text, chip.icon, chip.onBannerClicked)
            is PairingBanner -> if (chip.visible) row.addChip(R.id.pickup_chip_pairing, chip.text, chip.icon, chip.onBannerClicked)
        }
    }
}

private fun LinearLayout.addChip(id: Int, text: String?, icon: Drawable?, onClick: (() -> Unit)?) =
    addView(Chip(context).apply {
        this.id = id
        this.text = text
        chipIcon = icon
        setOnClickListener { onClick?.invoke() }
    })

/**
 * The pickup sheet's observers: 0 the pickup, 1 the chips (shown in the sheet's toolbar), 2 a field to edit, 3 a sheet state asked
 * for, 4 navigation, 5 a message, 6 the sheet's own state changes (the booking screen's sheet follows), 7 the
 * saved addresses to manage.
 */
internal class PickupAddressObserver(private val fragment: PickupAddressFragment, private val index: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val viewModel = fragment.viewModel
        val binding = fragment.binding
        when (index) {
            0 -> binding.pickupField.setText(value as String?)
            1 -> {
                val chips = (value as List<ChipState?>?).orEmpty().filterNotNull()
                fragment.sharedViewModel.liveData.value = Event(chips)
                showChips(binding.root.requireViewById(R.id.fragment_pickup_address_chips), chips)
            }
            2 -> (value as Event<AddressFieldType>).getContentIfNotHandled()?.let { field ->
                val view = if (field == AddressFieldType.PICKUP) binding.pickupField else binding.destinationField
                fragment.updateFocusedField(view) { viewModel.updateSheetState(SheetState.EXPANDED) }
            }
            3 -> (value as SheetState?)?.let(viewModel::updateSheetState)
            4 -> (value as Event<Int>).getContentIfNotHandled()?.let { destination ->
                val navController = fragment.findNavController()
                if (destination == PickupViewModel.NAVIGATE_UP) navController.navigateUp() else navController.navigate(destination)
            }
            5 -> (value as Event<Int>).getContentIfNotHandled()?.let { message ->
                AlertDialogBuilder(fragment.context, contentRes = message, btnPositiveRes = R.string.dialog_button_ok).show()
            }
            // The saved addresses are managed on the settings screen's favourites.
            7 -> (value as Event<*>).getContentIfNotHandled()?.let {
                fragment.startActivity(Intent().setClassName(fragment.requireContext(), MenuNavigator.SETTINGS))
            }
            // Expanded, typing in a field searches and focusing a field makes it the active one.
            6 -> (value as Event<SheetStateChange>).getContentIfNotHandled()?.let { change ->
                val fields = listOf(binding.pickupField, binding.destinationField)
                fields.forEach { it.removeTextChangedListener(fragment.textWatcher) }
                if (change.sheetState == SheetState.EXPANDED) {
                    val focusListener = PickupAddressFragment.FocusChangeListenerAdapter { view -> fragment.updateFocusedField(view) {} }
                    fields.forEach {
                        it.setSearchFocusChangeListener(focusListener)
                        it.addTextChangedListener(fragment.textWatcher)
                    }
                } else {
                    fragment.clearSearchListeners()
                }
                // The sheet's content and the booking screen's sheet follow: expanded for the search, collapsed to fit the fields.
                fragment.onSlide(if (change.sheetState == SheetState.EXPANDED) 1f else 0f)
                (fragment.activity as? BookingActivity)?.updateBottomSheetForFragment()
            }
        }
    }
}
