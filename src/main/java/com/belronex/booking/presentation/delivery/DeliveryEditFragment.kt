package com.belronex.booking.presentation.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.findNavController
import app.di.BaseFragment
import com.google.android.material.textfield.TextInputLayout
import com.limolabs.hamiltoncab.booking.R
import deliveryorder.DeliveryOrderViewModel
import server.DeliveryServer

/**
 * An edit screen of the delivery order: its section's text (with a phone for a contact), filled from the order as the
 * server keeps it; save writes them back and goes back to the order, which shows them.
 */
abstract class DeliveryEditFragment(@StringRes private val titleResId: Int, @StringRes private val hintResId: Int) :
    BaseFragment<DeliveryOrderViewModel>(DeliveryOrderViewModel::class.java) {

    /** The delivery order's view model, kept by the activity. */
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    /** The section's contact (a name and a phone); null for a section of text only. */
    protected open fun contact(order: DeliveryServer.Order): DeliveryServer.Contact? = null

    protected open fun text(order: DeliveryServer.Order): String? = contact(order)?.name

    protected open fun save(order: DeliveryServer.Order, text: String?) {
        contact(order)?.name = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_delivery_edit, container, false).apply {
            val order = viewModel.order()
            val contact = contact(order)
            requireViewById<Toolbar>(R.id.delivery_edit_toolbar).apply {
                setTitle(titleResId)
                setNavigationOnClickListener { findNavController().popBackStack() }
            }
            requireViewById<TextInputLayout>(R.id.delivery_edit_text_layout).hint = getString(hintResId)
            val text = requireViewById<EditText>(R.id.delivery_edit_text).apply { setText(text(order)) }
            val phone = requireViewById<EditText>(R.id.delivery_edit_phone).apply { setText(contact?.phone) }
            requireViewById<View>(R.id.delivery_edit_phone_layout).visibility = if (contact != null) View.VISIBLE else View.GONE
            requireViewById<View>(R.id.delivery_edit_save).setOnClickListener {
                save(order, text.text.toString().trim().ifEmpty { null })
                contact?.phone = phone.text.toString().trim().ifEmpty { null }
                findNavController().popBackStack()
            }
        }
}
