/*
 * Hosts the card entry form for an AddPaymentMethodViewModel subclass chosen by the concrete
 * fragment. onCreateView inflates the data-bound layout, gives the binding the view model,
 * observes the view model's loading, message, navigation and per-field error LiveData, and
 * attaches the card-number and expiry watchers, which read this fragment's binding and viewModel
 * while the user types. Scan results from onActivityResult go to the view model off the main
 * thread. onDestroy resets the view model's form state.
 */
package app.addpaymentmethod

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.binding.FragmentAddPaymentMethodBinding
import app.di.BackNavigationListener
import app.di.BaseFragment
import app.menu.MenuItemClickListener
import state.AddressFormat
import app.util.ViewUtils
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * T fixes the view model type, and viewModelClass is passed on to BaseFragment, the source of the
 * viewModel used throughout.
 */
abstract class AddPaymentMethodFragment<T : AddPaymentMethodViewModel>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass) {

    companion object {
        const val DEFAULT_OPTIONS = 0
    }

        /**
         * Set in onCreateView, and read by the watchers and onDestroy, so none of them may run
         * before the view has been created.
         */
        lateinit var binding: FragmentAddPaymentMethodBinding
        /**
         * Country suggestions for countryInput; it starts with an empty list, so no suggestion
         * shows until entries are added to this adapter.
         */
        lateinit var adapter: ArrayAdapter<String>

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            with(viewModel) {
                // Runs in the view model's scope on the IO dispatcher, so onCardScanned runs off
                // the main thread; every result is forwarded, whatever its requestCode.
                viewModelScope.launch(Dispatchers.IO) {
                    onCardScanned(requestCode, data)
                }
            }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            super.onCreateView(inflater, container, savedInstanceState)
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_payment_method, container, false)
            // Makes bound LiveData follow the view's lifecycle, so the layout stops observing once
            // the view is destroyed.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
            binding.toolbar.inflateMenu(R.menu.menu_add_payment_method_fragment)
            binding.toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))
            binding.toolbar.setNavigationOnClickListener(BackNavigationListener(this))

            with(viewModel) {
                // The LiveDataObserver indices run from 0 to 8 across this method, one per
                // observed LiveData.
                loadingState.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 0))
                messageEvents.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 1))
                navigationEvents.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 2))

                adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, mutableListOf<String>())
            }

            // Both watchers reach binding and viewModel through this fragment, so they are
            // attached only after both are set.
            binding.cardNumberInput.addTextChangedListener(CardNumberWatcher(this))
            binding.expiryDateInput.addTextChangedListener(ExpiryDateWatcher(this))
            binding.countryInput.setAdapter(adapter)
            binding.countryInput.setOnItemClickListener(SuggestionClickListener(this))

            with(viewModel) {
                nameError.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 3))
                cardNumberError.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 4))
                expiryError.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 5))
                cvcError.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 6))
                postalCodeError.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 7))
                countryError.observe(viewLifecycleOwner, LiveDataObserver(this@AddPaymentMethodFragment, 8))
            }

            binding.nameInput.requestFocus()
            // Appends AllCaps to the field's existing filters instead of replacing them.
            binding.postalCodeInput.filters = binding.postalCodeInput.filters + InputFilter.AllCaps()
            // Called only after every observer, watcher and adapter is in place.
            viewModel.start()
            return binding.root
        }

        override fun onDestroy() {
            ViewUtils.hideKeyboard(binding.root)
            // Each LiveData is replaced by a new instance instead of having its value cleared, so
            // observers of the old instances stop receiving updates, and a later view built on the
            // same view model starts with blank fields and no errors.
            viewModel.nameError = MutableLiveData()
            viewModel.cardNumberError = MutableLiveData()
            viewModel.expiryError = MutableLiveData()
            viewModel.cvcError = MutableLiveData()
            viewModel.postalCodeError = MutableLiveData()
            viewModel.countryError = MutableLiveData()
            viewModel.draft = null
            viewModel.retryCount = 0
            viewModel.countries.clear()
            viewModel.pendingCountryName = null
            viewModel.cardholderName = MutableLiveData()
            viewModel.cardNumber = MutableLiveData()
            viewModel.expiryDate = MutableLiveData()
            viewModel.securityCode = MutableLiveData()
            viewModel.countryName = MutableLiveData()
            viewModel.postalCode = MutableLiveData()
            viewModel.postalCodeLabel = MutableLiveData()
            viewModel.validationErrors = MutableLiveData()
            // addressFormat is the one LiveData here that is given a value, a default
            // AddressFormat, instead of being left empty.
            viewModel.addressFormat = MutableLiveData<AddressFormat>().apply { value =  AddressFormat() }
            super.onDestroy()
        }

        override fun onResume() {
            super.onResume()
            viewModel.refresh()
            // When nothing has focus, the elvis return ends the method without touching the
            // keyboard.
            ViewUtils.hideKeyboard(activity?.currentFocus ?: return)
        }

        override fun canNavigateBack() = true
    }
