package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.binding.ActivityAddPaymentMethodFlowBinding
import com.belronex.passengerapp.presentation.payments.presentation.addpaymentmethod.AddCardFragment
import com.limolabs.hamiltoncab.R

/** Adds a card on its own, from another flow: the add-card form, which closes this activity when done or cancelled. */
class AddPaymentMethodFlowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityAddPaymentMethodFlowBinding>(this, R.layout.activity_add_payment_method_flow)
            .lifecycleOwner = this
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_add_payment_method_flow_container, AddCardFragment())
                .commitNow()
        }
    }
}
