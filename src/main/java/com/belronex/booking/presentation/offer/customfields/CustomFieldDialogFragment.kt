/*
 * Shows a full-screen dialog for choosing a custom field value. It holds a data-bound list whose
 * click listener holds the view model and a toolbar with its own menu. Toolbar navigation and menu
 * clicks go to listeners that hold this fragment, and an observer routes the view model's
 * custom-field event back here. The view model loads on view creation and refreshes on each
 * resume. Cancelling calls its cancel callback, and pausing hides the keyboard.
 */
package com.belronex.booking.presentation.offer.customfields

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.booking.BannerClickListener
import app.booking.BookingClickListener
import app.di.BaseViewModelDialogFragment
import bindings.CustomFieldDialogBinding
import customfield.CustomFieldObserver
import customfields.CustomFieldViewModel
import app.customfield.CustomFieldSelectAdapter
import app.util.ViewUtils
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.booking.R

internal class CustomFieldDialogFragment :
    BaseViewModelDialogFragment<CustomFieldViewModel>(CustomFieldViewModel::class.java) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: CustomFieldDialogBinding
    lateinit var adapter: CustomFieldSelectAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_custom_field_dialog,
            container,
            false
        )
        adapter =
            CustomFieldSelectAdapter(
                CustomFieldClickListener(
                    viewModel
                )
            )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter
        // The menu is inflated before the item listener is set, and both run on every view
        // creation, so the toolbar is rebuilt along with the view.
        binding.toolbar.inflateMenu(R.menu.menu_custom_field_dialog_fragment)
        binding.toolbar.setNavigationOnClickListener(
            BannerClickListener(
                this
            )
        )
        binding.toolbar.setOnMenuItemClickListener(
            BookingClickListener(
                this
            )
        )
        viewModel.customFieldEvent.observe(viewLifecycleOwner, CustomFieldObserver(this, DEFAULT_VALUE))
        viewModel.load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCancelled.invoke()
    }

    override fun onPause() {
        // Hides the keyboard before the base pause, so a soft keyboard opened for this dialog does
        // not stay up after it leaves the foreground.
        ViewUtils.hideKeyboard(binding.root)
        super.onPause()
    }

    override fun getTheme(): Int {
        // The style comes from the app's R class instead of this module's and gives the dialog its
        // full-screen look.
        return com.limolabs.hamiltoncab.R.style.FullScreenDialog
    }
}
