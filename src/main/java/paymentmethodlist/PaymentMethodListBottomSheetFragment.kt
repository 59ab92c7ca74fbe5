/*
 * Inflates the sheet's data-bound layout, gives the list an adapter over the view model, binds the
 * view model and then asks it to load. Subclasses fix the view model type through the class they
 * pass to the base fragment.
 */
package paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import bindings.PaymentMethodListBinding
import app.di.BaseBottomSheetFragment
import com.limolabs.hamiltoncab.R

/** The payment methods sheet of a flow (offer, delivery, pairing): its rows and its Done button. */
abstract class PaymentMethodListBottomSheetFragment<T : PaymentMethodListViewModel>(viewModelClass: Class<T>) :
    BaseBottomSheetFragment<T>(viewModelClass) {

    lateinit var binding: PaymentMethodListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_method_list_bottom_sheet, container, false)
        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.paymentMethodList.adapter = PaymentMethodListAdapter(viewModel)
        binding.setViewModel(viewModel)
        viewModel.load()
        return binding.root
    }
}
