/*
 * Hosts a booking confirmation screen. It inflates the confirmation layout bound to the view model
 * and wires the layout's buttons to view-model actions. It also embeds a map summary child
 * fragment whose pickup and drop-off markers and camera follow the view model's route coordinates.
 * Lifecycle callbacks drive the view model: onViewCreated calls load, onResume calls refresh and
 * onPause forwards to onPause. Subclasses choose the map fragment class and may replace the cancel
 * dialog's title and text.
 */
package app.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.binding.ConfirmationBinding
import app.di.BaseFragment
import app.di.ObserverSwitch
import base.BaseViewModel
import com.limolabs.hamiltoncab.R
import dialog.AlertDialogBuilder
import map.MapSummaryFragment
import routes.RouteCoordinates

abstract class BaseConfirmationFragment<T>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass)
    where T : BaseViewModel, T : ConfirmationViewModel {

    companion object {
        const val DEFAULT_STATE = 0
    }

    private lateinit var binding: ConfirmationBinding
    abstract fun getMapSummaryFragmentClass(): Class<out MapSummaryFragment>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_confirmation, container, false
        )
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Cancelling asks first: yes cancels with the server, no leaves the booking as it is.
        binding.bookingButton.setOnClickListener {
            AlertDialogBuilder(
                context, titleRes = getCancelTitle(), contentRes = getCancelButtonText(),
                btnPositiveRes = R.string.dialog_button_yes, onPositiveClick = viewModel::cancelBooking,
                btnNegativeRes = R.string.dialog_button_no
            ).show()
        }
        binding.confirmationButton.setOnClickListener { viewModel.addToCalendar() }
        binding.confirmationCloseButton.setOnClickListener { viewModel.requestDismiss() }
        binding.confirmationPhoneButton.setOnClickListener { viewModel.onContactClicked() }

        viewModel.getDialogEvents().observe(viewLifecycleOwner, ObserverSwitch(this))

        // Created by reflection, so the class needs a public no-argument constructor. Each call to
        // onCreateView makes a new map fragment.
        val m = getMapSummaryFragmentClass().newInstance()

        // replace swaps out any fragment already in the placeholder. The map is this fragment's
        // child, so it goes with this fragment's view.
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.mapFramePlaceHolder.id, m)
        transaction.commit()
        // Reads content directly instead of checking whether it was handled. So when a new view
        // re-adds this observer, the last posted route is applied again to the new map. Either
        // point may be null, because the view model builds it from nullable booking coordinates.
        viewModel.getRouteCoordinates().observe(viewLifecycleOwner, Observer {
            val coordinates: RouteCoordinates = it.content
            m.addPickImage(coordinates.pickup)
            m.addDropImage(coordinates.dropOff)
            m.animateCamera(coordinates)
        })


        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the foreground. ConfirmationViewModelImpl.refresh only logs a
        // page view, so this does not reload the booking.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading starts after onCreateView has registered the route observer, so the load's
        // posted result reaches the map.
        viewModel.load()
    }

    override fun canNavigateBack(): Boolean {
        return true
    }

    /**
     * Both strings feed the confirmation dialog built in the booking button's listener.
     */
    @StringRes
    open fun getCancelButtonText(): Int {
        return R.string.elnoVia_dialog_text_cancel
    }

    @StringRes
    open fun getCancelTitle(): Int {
        return R.string.elnoVia_dialog_title_cancel
    }
}
