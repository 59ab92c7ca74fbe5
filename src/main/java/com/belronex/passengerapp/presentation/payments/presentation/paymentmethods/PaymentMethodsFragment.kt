/*
 * Builds the payment methods screen and passes its taps on to PaymentMethodsViewModel. Back and
 * the toolbar menu go to the view model, while adding a card navigates within this fragment's
 * navigation graph. The adapter is given the view model, so a change to rows only triggers a full
 * redraw. Done's label, enabled state and action all come from the view model's doneButton item.
 */
package com.belronex.passengerapp.presentation.payments.presentation.paymentmethods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentPaymentMethodsBinding
import app.di.BaseFragment
import app.di.ObserverSwitch
import com.limolabs.hamiltoncab.R
import paymentmethodlist.PaymentMethodListAdapter

/** The payment methods screen: the list, "add a card", delete the picked card, and Done. */
class PaymentMethodsFragment : BaseFragment<PaymentMethodsViewModel>(PaymentMethodsViewModel::class.java) {

    companion object {
        const val FIRST_STEP_INDEX = 0
    }

    lateinit var binding: FragmentPaymentMethodsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_methods, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = PaymentMethodListAdapter(viewModel)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }
        // The item id is not checked. Returning true marks the click as handled.
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.onDeleteClicked()
            true
        }
        binding.addCardButton.setOnClickListener {
            findNavController().navigate(R.id.action_paymentMethodsFragment_to_addCardFragment)
        }
        viewModel.rows.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
        viewModel.deleteEvents.observe(viewLifecycleOwner, ObserverSwitch(this))
        // The cast throws if doneButton emits anything other than an ActionItem. The click
        // listener is replaced on each emission, so the button runs the latest action.
        viewModel.doneButton.observe(viewLifecycleOwner) { item ->
            item as common.ActionItem
            binding.doneButton.text = item.text
            binding.doneButton.isEnabled = item.enabled
            binding.doneButton.setOnClickListener { item.action() }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including on return from the add-card form, so newly added cards
        // appear in the list.
        viewModel.refresh()
    }
}
