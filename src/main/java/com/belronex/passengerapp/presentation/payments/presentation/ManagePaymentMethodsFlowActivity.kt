/*
 * Hosts the payment-methods navigation graph in a NavHostFragment. A new host is created only when
 * there is no saved state, because on recreation the fragment manager restores the existing host
 * and its back stack.
 */
package com.belronex.passengerapp.presentation.payments.presentation

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityManagePaymentMethodsFlowBinding
import com.limolabs.hamiltoncab.R

/** The payment methods flow from the side menu: the list, then the add-card form (nav_graph_manage_payment_methods). */
class ManagePaymentMethodsFlowActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // activity is active.
        DataBindingUtil.setContentView<ActivityManagePaymentMethodsFlowBinding>(this, R.layout.activity_manage_payment_methods_flow)
            .lifecycleOwner = this
        if (savedInstanceState == null) {
            val host = NavHostFragment.create(R.xml.nav_graph_manage_payment_methods)
            // Making the host the primary navigation fragment sends back presses to its back
            // stack. commitNow attaches it before onCreate returns.
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_manage_payment_methods_flow_nav_host, host)
                .setPrimaryNavigationFragment(host)
                .commitNow()
        }
    }
}
