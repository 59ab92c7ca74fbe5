/*
 * Builds the settings screen: the base class supplies a SettingsViewModel, the layout is inflated
 * through data binding with that model and this activity as lifecycle owner, then set as content
 * before the model is started.
 */
package com.belronex.passengerapp.presentation.settings.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import app.binding.ActivitySettingsBinding
import settings.SettingsBaseActivity
import settings.SettingsViewModel

class SettingsActivity :
    SettingsBaseActivity<SettingsViewModel>(SettingsViewModel::class.java) {

    lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_settings, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)
        viewModel.start()
    }
}
