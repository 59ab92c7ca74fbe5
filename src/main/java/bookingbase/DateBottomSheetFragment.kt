/*
 * Shows a bottom sheet for picking when a booking is for, bound to the BookingViewModel subclass
 * named by its class argument. onCreateView inflates the layout, hands it the view model, wires
 * the now, earlier, later and confirm buttons to it and starts its load; each resume then calls
 * refresh.
 */
package bookingbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di.BaseBottomSheetFragment
import bindings.DateBottomSheetBinding
import com.limolabs.hamiltoncab.booking.R

/** A sheet to pick when a booking is for: now, or later in steps; confirm saves it. */
abstract class DateBottomSheetFragment<T : BookingViewModel>(viewModelClass: Class<T>) : BaseBottomSheetFragment<T>(viewModelClass) {

    lateinit var binding: DateBottomSheetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_date_bottom_sheet, container, false)
        // The binding observes LiveData through the view's lifecycle, so a recreated view binds
        // afresh.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.dateNowButton.setOnClickListener { viewModel.onNow() }
        binding.dateEarlierButton.setOnClickListener { viewModel.onEarlier() }
        binding.dateLaterButton.setOnClickListener { viewModel.onLater() }
        binding.dateConfirmButton.setOnClickListener { viewModel.onConfirm() }
        // Runs on every view creation, so a recreated view reads the booking again.
        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
