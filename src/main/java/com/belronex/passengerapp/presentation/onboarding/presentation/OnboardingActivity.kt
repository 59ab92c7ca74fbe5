/*
 * Onboarding screen: inflates its layout through data binding, attaches the lifecycle and the
 * LoginViewModel instance, installs the layout as content and then calls initialize on the view
 * model.
 */
package com.belronex.passengerapp.presentation.onboarding.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import databinding.OnboardingActivityBinding
import onboarding.OnboardingBaseActivity
import login.LoginViewModel

class OnboardingActivity :
    OnboardingBaseActivity(LoginViewModel::class.java) {

    lateinit var binding: OnboardingActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_onboarding, null, false)
        binding.setLifecycleOwner(this)
        binding.setViewModel(getViewModel())
        setContentView(binding.root)
        // Called after the binding is attached, so state set by initialize reaches the bound
        // views.
        getViewModel().initialize()
    }
}
