/*
 * Binds a rating screen to its view model, with a toolbar menu, a navigation click handler and
 * three LiveData streams sent to rating observers. binding is kept as a field because onPause
 * reads its message view to hide the soft keyboard when the screen is paused. onResume asks the
 * view model to refresh.
 */
package com.belronex.booking.presentation.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.booking.BannerClickListener
import app.booking.BaseViewModelFragment
import app.booking.BookingClickListener
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.booking.R
import databinding.BookingRatingBinding
import rating.BookingRatingObserver
import rating.BookingRatingViewModel
import app.util.ViewUtils

class BookingRatingFragment : BaseViewModelFragment<BookingRatingViewModel>(BookingRatingViewModel::class.java) {
    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Set in onCreateView; onPause needs it set, and the fragment lifecycle runs pause only after
     * view creation.
     */
    lateinit var binding: BookingRatingBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_booking_rating, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        // The menu is inflated into the toolbar itself rather than the activity options menu, so
        // its item clicks reach only the listener set on the next line.
        binding.toolbar.inflateMenu(R.menu.menu_booking_rating_fragment)
        binding.toolbar.setOnMenuItemClickListener(BookingClickListener(this))
        binding.toolbar.setNavigationOnClickListener(BannerClickListener(this))

        // The same observer handles both the toast and the close-page events.
        val observer = BookingRatingObserver(this, DEFAULT_INDEX)
        viewModel.apply {
            showToastLiveData.observe(viewLifecycleOwner, observer)
            closePageLiveData.observe(viewLifecycleOwner, observer)
            // Keyboard dismissal gets a separate observer with index 1.
            dismissKeyboard.observe(viewLifecycleOwner, BookingRatingObserver(this@BookingRatingFragment, 1))
        }
        viewModel.onViewReady()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.hideKeyboard(binding.fragmentBookingRatingMessage)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
