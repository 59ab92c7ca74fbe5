/*
 * Runs a bottom-sheet screen for choosing pickup and destination addresses. It combines a view
 * model held in the activity's store, which exposes pickup and address sub-view models, with the
 * base class's sharedViewModel. A child UserAddressesComponentFragment reports favourites, saved
 * addresses, refreshes and limit events. A favourite is routed by the sheet state: when the sheet
 * is collapsed it is applied to the pickup, and when it is expanded it is selected in the address
 * view model. The sheet's slide progress is kept in a field, saved to the bundle and replayed on
 * recreation. LiveData streams and clicks go to PickupAddressObserver and
 * PickupAddressClickListener instances that are told apart by index.
 */
package com.belronex.booking.presentation.pickupaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import addresssearch.RecyclerTouchListener
import autocomplete.AutoCompleteAdapter
import app.booking.BaseViewModelFragment
import com.belronex.booking.presentation.favourites.components.UserAddressesComponentFragment
import com.belronex.core.presentation.AddressFieldType
import com.limolabs.hamiltoncab.booking.R
import common.BannerHost
import common.ToastMessage
import common.ViewEvents
import databinding.FragmentPickupAddressBinding
import dialog.AlertDialogBuilder
import extensions.bind
import extensions.navigateTo
import favouriteevents.LimitReachedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.Destination
import pickup.AddressAdapterItems
import pickup.PickupAddressArgs
import pickup.PickupAddressClickListener
import pickup.PickupAddressObserver
import pickup.PickupAddressViewModel
import pickup.SheetStateChange
import sheet.ChipState
import sheet.SheetState
import toast.showToast
import event.Event
import app.util.TextWatcherAdapter
import utils.hideKeyboard
import utils.showKeyboard

internal class PickupAddressFragment :
    BaseViewModelFragment<PickupAddressViewModel>(
        viewModelClass = PickupAddressViewModel::class.java
    ) {

    lateinit var binding: FragmentPickupAddressBinding
    /**
     * Created in onCreateView and attached to the address list.
     */
    lateinit var autoCompleteAdapter: AutoCompleteAdapter
    /**
     * Holds the last value passed to onSlide. It starts at 0 and is written to saved state so the
     * sheet position survives recreation.
     */
    var bottomSheetProgress = 0.0f

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The layout must hold a UserAddressesComponentFragment at this id, or this cast throws.
        val userAddressesFragment = childFragmentManager.findFragmentById(
            R.id.fragment_pickup_address_user_addresses
        ) as UserAddressesComponentFragment
        // Ordinal 0, which getSheetState maps to COLLAPSED, applies the favourite to the pickup.
        // Ordinal 1 (EXPANDED) selects it as an address. Any other ordinal ignores it.
        userAddressesFragment.observeFavourites { domainFavourite ->
            when (viewModel.sheetState.ordinal) {
                0 -> {
                    val pickupViewModel = viewModel.pickupViewModel
                    // The favourite is applied on the IO dispatcher in the pickup view model's
                    // scope, so the work is not tied to this fragment's lifecycle.
                    pickupViewModel.viewModelScope.launch(Dispatchers.IO) {
                        pickupViewModel.applyFavourite(domainFavourite)
                    }
                }
                1 -> {
                    // The sheet moves on only when the address view model accepts the favourite.
                    if (viewModel.addressViewModel.selectFavourite(domainFavourite)) {
                        viewModel.onAddressSelected()
                    }
                }
            }
        }
        userAddressesFragment.observeAddressSelection { domainRecent ->
            if (viewModel.addressViewModel.selectSavedAddress(domainRecent)) {
                viewModel.onAddressSelected()
            }
        }
        userAddressesFragment.observeRefresh {
            // The toast is skipped while the fragment has no context, but the list is scrolled to
            // the top either way.
            context?.let { ctx ->
                showToast(ctx, ToastMessage.ADDRESSES_REFRESHED)
            }
            userAddressesFragment.scrollToTop()
        }
        userAddressesFragment.observeRecentToFavourite {
            val addressViewModel = viewModel.addressViewModel
            // The navigation is delivered through the address view model's navigation LiveData,
            // which onCreateView observes with index 7.
            addressViewModel.navigateTo(addressViewModel.navigationLiveData, Destination.MANAGE_ADDRESSES)
        }
        userAddressesFragment.observeEvents { event ->
            if (event is LimitReachedEvent) {
                // Confirming the limit dialog also clears the current suggestions.
                AlertDialogBuilder(
                    context = context,
                    titleRes = com.limolabs.hamiltoncab.R.string.favourite_dialog_title_limit,
                    contentRes = com.limolabs.hamiltoncab.R.string.favourite_dialog_text_limit,
                    btnPositiveRes = com.limolabs.hamiltoncab.R.string.dialog_button_ok,
                    onPositiveClick = viewModel.addressViewModel::clearSuggestions,
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_pickup_address,
            container,
            false
        )

        // On recreation, the saved progress is replayed through onSlide so the sheet state and
        // progress view match again, and the view model is not re-initialized. This must run after
        // the binding is inflated, because onSlide writes to the binding.
        if (savedInstanceState != null) {
            // The default is the field's current value, which is 0 on a new instance.
            onSlide(sheetProgress = savedInstanceState.getFloat(BOTTOM_SHEET_EXPANSION_PROGRESS, bottomSheetProgress))
            // postValue sets the value asynchronously, and the index 6 observer registered below
            // receives it as the latest value.
            viewModel.liveData.postValue(Event(SheetStateChange(viewModel.sheetState)))
        } else {
            viewModel.initialize()
            // Navigation arguments are read only on a fresh start. A recreated screen keeps what
            // the view model already holds.
            val args: PickupAddressArgs by navArgs()
            viewModel.addressViewModel.setArgs(args.addressAnalyticsArgs)
        }
        // The shared view model is initialized on every view creation, whether or not there is
        // saved state.
        sharedViewModel.initialize()

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // Each PickupAddressClickListener and PickupAddressObserver gets this fragment and an
        // index that tells it which action or stream it serves.
        binding.closeButton.setOnClickListener(PickupAddressClickListener(this, 0))

        viewModel.pickupViewModel.pickupLiveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 0))
        viewModel.pickupViewModel.suggestionsLiveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 1))
        sharedViewModel.selectionLiveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 2))
        sharedViewModel.stateLiveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 3))
        viewModel.pickupViewModel.navigationLiveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 4))
        sharedViewModel.dialogLiveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 5))
        viewModel.pickupViewModel.eventLiveData.observe(viewLifecycleOwner, ViewEvents.EventObserver())

        viewModel.pickupViewModel.bind(context, viewLifecycleOwner)
        autoCompleteAdapter = AutoCompleteAdapter(
            AddressAdapterItems(viewModel.addressViewModel)
        )
        // The index 6 observer is the one that receives the sheet-state event posted during
        // recreation.
        viewModel.liveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 6))
        viewModel.addressViewModel.navigationLiveData.observe(viewLifecycleOwner, PickupAddressObserver(this, 7))

        binding.toolbar.setNavigationOnClickListener(PickupAddressClickListener(this, 1))
        binding.addressList.adapter = autoCompleteAdapter
        // Tapping an item in the suggestion list also goes through RecyclerTouchListener.
        binding.addressList.addOnItemTouchListener(RecyclerTouchListener())

        binding.pickupField.setOnClickListener(PickupAddressClickListener(this, 2))
        binding.destinationField.setOnClickListener(PickupAddressClickListener(this, 3))

        return binding.root
    }

    override fun onPause() {
        // Listeners are cleared before super while the binding and view lifecycle owner are still
        // usable.
        clearSearchListeners()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The result is forwarded whatever the request code or grant results are, and the pickup
        // view model decides what to do.
        viewModel.pickupViewModel.onPermissionsResult()
    }

    override fun onDestroyView() {
        // Both shared streams are reset when this view goes away: the result becomes null, and the
        // chips become one unselected default chip and one unselected hidden chip.
        sharedViewModel.resultLiveData.postValue(null)
        sharedViewModel.liveData.postValue(
            Event(
                listOf(
                    ChipState.Default(isSelected = false),
                    ChipState.Hidden(isSelected = false)
                )
            )
        )
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putFloat(BOTTOM_SHEET_EXPANSION_PROGRESS, bottomSheetProgress)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any eventLiveData observers tied to this view's lifecycle owner are removed after the
        // view is created.
        viewModel.eventLiveData.removeObservers(viewLifecycleOwner)
    }

    override fun isBottomSheetEnabled() = true

    override fun getSheetState(): SheetState {
        // Ordinal 0 maps to COLLAPSED and ordinal 1 to EXPANDED. Any other ordinal throws.
        return when (viewModel.sheetState.ordinal) {
            0 -> SheetState.COLLAPSED
            1 -> SheetState.EXPANDED
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Only exact values change the view model's state: 0.0 means collapsed and 1.0 means expanded.
     * Values in between only move the progress view. The return value is truncated, so 0.7 returns
     * 0 and 1.0 returns 1.
     */
    override fun onSlide(sheetProgress: Float): Int {
        bottomSheetProgress = sheetProgress
        when (sheetProgress) {
            0.0f -> {
                viewModel.updateSheetState(SheetState.COLLAPSED)
            }

            1.0f -> {
                viewModel.updateSheetState(SheetState.EXPANDED)
            }

            else -> {}
        }
        binding.bottomSheetProgress.setProgress(sheetProgress)
        return sheetProgress.toInt()
    }

    override fun provideViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun getBannerAnchor() = (activity as? BannerHost)?.bannerAnchor()

    override fun getBannerParent() = (activity as? BannerHost)?.bannerParent()

    val textWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The query is trimmed before it reaches the view model, so "  Main St " is searched
            // as "Main St".
            viewModel.addressViewModel.onQueryChanged(s.toString().trim())
        }
    }

    fun updateFocusedField(view: View?, functionToExecute: () -> Unit) {
        // The active field comes from the view's tag. A null view, or a tag that is not an
        // AddressFieldType, passes null.
        viewModel.addressViewModel.setActiveField(view?.tag as? AddressFieldType)
        // The pressed state of each field follows the active field that was just set. The callback
        // runs before the keyboard is shown.
        binding.pickupField.isPressed = viewModel.addressViewModel.isPickupField()
        binding.destinationField.isPressed = viewModel.addressViewModel.isDestinationField()
        functionToExecute()
        view?.showKeyboard()
    }

    /**
     * Clearing hides the keyboard on both fields, detaches their focus listeners, and stops
     * watching the address source for this view. It must run while the binding is set.
     */
    fun clearSearchListeners() {
        binding.pickupField.hideKeyboard()
        binding.destinationField.hideKeyboard()
        binding.pickupField.setSearchFocusChangeListener(null)
        binding.destinationField.setSearchFocusChangeListener(null)
        viewModel.addressViewModel.isGoogleSourceLiveData.removeObservers(
            viewLifecycleOwner
        )
    }

    /**
     * The callback fires only when a view gains focus. Losing focus is ignored.
     */
    class FocusChangeListenerAdapter(
        val onFocusGained: (View) -> Unit
    ) : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {
            if (hasFocus) {
                onFocusGained(view)
            }
        }
    }

    companion object {
        /**
         * This is the bundle key under which onSaveInstanceState stores bottomSheetProgress and
         * onCreateView reads it back.
         */
        private const val BOTTOM_SHEET_EXPANSION_PROGRESS = "BOTTOM_SHEET_EXPANSION_PROGRESS"
    }
}
