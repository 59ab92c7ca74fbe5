/*
 * Shows web content in a WebView whose state is driven by a WebPageViewModel from the base
 * fragment. onCreateView binds the layout, hands the view model's navigation events to an
 * ObserverSwitch and wires the page client and toolbar; onViewCreated then asks the view model to
 * load. Back presses walk the WebView's own history first and only leave the screen when it has
 * none.
 */
package com.belronex.passengerapp.presentation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.limolabs.hamiltoncab.R
import app.di.BackNavigationListener
import app.di.ObserverSwitch
import app.binding.FragmentWebBinding
import webpage.WebPageViewModel
import web.WebBaseFragment

class WebFragment : WebBaseFragment<WebPageViewModel>(
        WebPageViewModel::class.java
    ) {

    companion object {
        /**
         * Value given to the view model's progress each time a page finishes loading.
         */
        const val INITIAL_STATE = 0
    }

    lateinit var binding: FragmentWebBinding

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            viewModel.navigateBack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false)

        with(binding) {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@WebFragment.viewModel
            this@WebFragment.viewModel.navigation.observe(
                viewLifecycleOwner,
                ObserverSwitch(this@WebFragment)
            )

            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    this@WebFragment.viewModel.setProgress(INITIAL_STATE)
                }
            }
            // Enabled so that pages relying on scripts run, since the WebView default leaves it
            // off.
            webView.settings.javaScriptEnabled = true

            toolbar.setNavigationOnClickListener(
                BackNavigationListener(
                    this@WebFragment
                )
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until the view and its WebView client exist, so the finish callback is in
        // place for the first page.
        viewModel.load()
    }
}
