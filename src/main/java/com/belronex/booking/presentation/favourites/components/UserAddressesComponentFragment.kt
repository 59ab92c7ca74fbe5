/*
 * Hosts a list of the user's saved and recent addresses as an embeddable component. The parent
 * screen subscribes through the observe methods, each of which ties a view-model LiveData to this
 * fragment's view lifecycle, while list taps go through a click listener that holds the view
 * model. The view model reloads on every resume and on scrollToTop(). Add-favourite actions open
 * another activity by class name with the favourite type as an extra. The observe methods use
 * viewLifecycleOwner, which throws when no view exists, so callers must call them between
 * onCreateView and the view's destruction.
 */
package com.belronex.booking.presentation.favourites.components

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.address.LoadingObserver
import app.di.BaseFragment
import bindings.FavouritesComponentBinding
import com.belronex.core.domain.model.favourites.DomainFavourite
import favourites.AddressEvent
import favourites.FavouriteObserver
import favouritelist.FavouritesComponentAdapter
import androidx.databinding.DataBindingUtil
import com.belronex.booking.domain.model.AddressModel
import com.limolabs.hamiltoncab.booking.R
import usersettings.UserSettingsViewModel

class UserAddressesComponentFragment :
    BaseFragment<UserAddressesComponentViewModel>(UserAddressesComponentViewModel::class.java) {

    companion object {
        internal const val DEFAULT_POSITION = 0
    }

    lateinit var binding: FavouritesComponentBinding
    lateinit var favouritesComponentAdapter: FavouritesComponentAdapter

    override fun getContentView(): View? {
        // Looks up the activity-wide content container instead of this fragment's own view, so the
        // result spans the whole screen; it is null when the fragment is detached or has no
        // window.
        return activity?.window?.decorView?.findViewById(android.R.id.content)
    }

    /**
     * Reloads the data, then scrolls smoothly to the first row; binding must already be inflated,
     * or the lateinit access throws.
     */
    fun scrollToTop() {
        viewModel.load()
        binding.recyclerView.smoothScrollToPosition(DEFAULT_POSITION)
    }

    fun observeRefresh(observer: () -> Unit) {
        viewModel.refreshEvent.observe(viewLifecycleOwner, LoadingObserver(observer))
    }

    fun observeFavourites(observer: (DomainFavourite) -> Unit) {
        // Each observe method wraps its callback in an observer with an integer argument; the five
        // such calls in this file pass different values, from 0 to 4.
        viewModel.selectedFavourite.observe(viewLifecycleOwner, FavouriteObserver(observer, 1))
    }

    fun observeEvents(observer: (AddressEvent) -> Unit) {
        viewModel.addressSelections.observe(viewLifecycleOwner, FavouriteObserver(observer, 0))
    }

    fun observeAddressSelection(observer: (AddressModel) -> Unit) {
        viewModel.selectedRecent.observe(viewLifecycleOwner, FavouriteObserver(observer, 3))
    }

    fun observeRecentToFavourite(observer: (AddressModel) -> Unit) {
        viewModel.recentToFavourite.observe(viewLifecycleOwner, FavouriteObserver(observer, 2))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is discarded; the layout inflated here is what gets returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favourites_component,
            container,
            false
        )
        favouritesComponentAdapter =
            FavouritesComponentAdapter(
                UserAddressClickListener(
                    viewModel
                )
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.recyclerView.adapter = favouritesComponentAdapter
        // Adding home, work or another favourite opens the add-favourite flow for that type.
        viewModel.addressActions.observe(viewLifecycleOwner, FavouriteObserver({ action: AddressAction ->
            startActivity(
                Intent().setClassName(requireContext(), UserSettingsViewModel.ADD_FAVOURITE_ACTIVITY)
                    .putExtra(UserSettingsViewModel.EXTRA_FAVOURITE_TYPE, action.name.removePrefix("ADD_").lowercase())
            )
        }, 4))
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the fragment returns to the foreground, so changes made in the
        // add-favourite activity appear once it closes.
        viewModel.load()
    }

}
