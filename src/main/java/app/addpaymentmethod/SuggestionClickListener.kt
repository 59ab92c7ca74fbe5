package app.addpaymentmethod

import android.view.View
import android.widget.AdapterView

/** A country picked from the suggestions: it becomes the billing country, with its address format. */
class SuggestionClickListener(private val fragment: AddPaymentMethodFragment<*>) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.countryName.value = fragment.adapter.getItem(position)
        fragment.viewModel.onCountrySelected()
    }
}
