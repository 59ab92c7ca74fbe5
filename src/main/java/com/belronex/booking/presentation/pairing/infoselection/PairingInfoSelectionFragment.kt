/*
 * Runs an input screen where typed text is forced to upper case. Typed text, a submit button and a
 * list of suggestions all report to the view model. The view model's selection state is set each
 * time the view is created and refreshed on every resume, and the keyboard is hidden when the
 * fragment is destroyed.
 */
package com.belronex.booking.presentation.pairing.infoselection

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.booking.BaseViewModelFragment
import com.limolabs.hamiltoncab.booking.R
import databinding.FragmentPairingInfoSelectionBinding
import pairinginfo.PairingInfoSelectionViewModel
import pairing.PairingInfoSuggestionsAdapter
import utils.hideKeyboard

internal class PairingInfoSelectionFragment :
    BaseViewModelFragment<PairingInfoSelectionViewModel>(
        viewModelClass = PairingInfoSelectionViewModel::class.java
    ) {

    lateinit var binding: FragmentPairingInfoSelectionBinding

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
            R.layout.fragment_pairing_info_selection,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.setupUi()

        // This runs after the binding holds the view model, so the state set here is shown through
        // the bound layout.
        viewModel.setPairingInfoSelectionState(3)

        return binding.root
    }

    private fun FragmentPairingInfoSelectionBinding.setupUi() {
        toolbar.setNavigationOnClickListener { viewModel.onBackClick() }

        // The existing filters are kept, so any limits set in the layout still apply, and
        // upper-casing is added on top of them.
        infoInput.setFilters(infoInput.filters.plus(InputFilter.AllCaps()))

        submitButton.setOnClickListener {
            viewModel.onSubmitClick()
        }

        // The method reference sends each tapped suggestion straight to the view model.
        suggestions.adapter = PairingInfoSuggestionsAdapter(
            viewModel::onSuggestionSelected
        )
    }

    override fun onDestroy() {
        // onDestroy can run without onCreateView having run, and reading an unset lateinit binding
        // would throw.
        if (::binding.isInitialized) {
            binding.root.hideKeyboard()
        }
        super.onDestroy()
    }
}
