/*
 * Hosts each subclass screen inside a shared drawer shell and routes one-shot events from
 * MenuViewModel to the drawer, the account switch sheet, app navigation and error dialogs.
 * setContentView is the hub: it inflates the shell, moves the given view into the content
 * container and registers the observers. Only after that does it call load, so events fired while
 * loading already reach their handlers. menuViewModel is read in setContentView, onResume and
 * onActivityResult, so it has to be assigned before any of them runs.
 */
package com.belronex.passengerapp.presentation.menu

import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import dialog.ErrorDialog
import base.PrimaryAppDestination
import base.SecondaryAppDestination
import base.handleErrorEvent
import com.limolabs.hamiltoncab.R
import base.BaseViewModel
import common.BannerHost
import databinding.MenuBaseActivityBinding
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.menu.AccountSwitchBottomSheetFragment
import menu.AccountSwitchEvent
import menu.DrawerClosed
import menu.DrawerOpen
import menu.DrawerState
import app.menu.MenuNavigator
import app.menu.MenuViewModel
import menu.NavigationRequest
import navigation.startDestination
import util.tagOf

@Keep
abstract class MenuBaseActivity<T : BaseViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass), BannerHost {

    /**
     * Public lateinit: reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var menuViewModel: MenuViewModel

    private lateinit var menuBaseActivityBinding: MenuBaseActivityBinding

    private fun closeDrawer() = menuBaseActivityBinding.drawerLayout.closeDrawer(GravityCompat.START)

    private fun openDrawer() = menuBaseActivityBinding.drawerLayout.openDrawer(GravityCompat.START)

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only results for the menu navigator's request code are forwarded; other codes are left
        // to the superclass call above.
        if (requestCode == MenuNavigator.REQUEST_CODE) {
            // handleActivityResult runs on the IO dispatcher, off the main thread.
            menuViewModel.viewModelScope.launch(Dispatchers.IO) {
                menuViewModel.handleActivityResult(intent)
            }
        }
    }

    private fun onErrorChanged(errorEvent: Event<ErrorDialog>?) {
        val error = errorEvent?.getContentIfNotHandled() ?: return
        handleErrorEvent(this, error)
    }

    private fun onDrawerStateChanged(event: Event<DrawerState>) {
        event.getContentIfNotHandled()?.let { drawerState ->
            when (drawerState) {
                DrawerOpen -> openDrawer()
                DrawerClosed -> closeDrawer()
                else -> {
                    // Do nothing
                }
            }
        }
    }

    private fun onAccountSwitchChanged(event: Event<AccountSwitchEvent>) {
        event.getContentIfNotHandled() ?: return
        showAccountSwitch()
    }

    private fun onNavigationChanged(event: Event<NavigationRequest>) {
        val destination = event.getContentIfNotHandled() ?: return
        // The match is by ordinal, not by constant: ordinal 0 opens the primary destination, 1 and
        // 2 open the secondary one, and any other ordinal does nothing.
        when (destination.destinationApp.ordinal) {
            0 -> startDestination(this, PrimaryAppDestination)
            1, 2 -> startDestination(this, SecondaryAppDestination)
        }
    }

    private fun onCloseClick(view: View) {
        closeDrawer()
        // Posting DrawerClosed keeps the view model's drawer state in line with the UI; the
        // observer then receives it and calls closeDrawer again.
        menuViewModel.drawerState.postValue(Event(DrawerClosed))
        menuViewModel.menuNavigator.onMenuClosed()
    }

    private fun showAccountSwitch() {
        val bottomSheetFragment = AccountSwitchBottomSheetFragment()
        bottomSheetFragment.show(supportFragmentManager, tagOf(bottomSheetFragment))
    }

    override fun onBackPressed() {
        // isDrawerVisible is also true while the drawer is only partly open, so a back press
        // during the slide closes the drawer instead of leaving the screen.
        if (menuBaseActivityBinding.drawerLayout.isDrawerVisible(GravityCompat.START)) {
            closeDrawer()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes menu data each time the screen returns to the foreground, in addition to the
        // single load done in setContentView.
        menuViewModel.refresh()
    }

    override fun setContentView(view: View) {
        menuBaseActivityBinding =
            DataBindingUtil.inflate(layoutInflater, R.layout.activity_menu_base, null, false)
        // Clears the container so that only the passed view sits in it.
        menuBaseActivityBinding.activityMenuBaseContentView.removeAllViews()
        val binding = DataBindingUtil.bind<ViewDataBinding>(view)
        menuBaseActivityBinding.activityMenuBaseContentView.addView(binding?.root)
        menuViewModel.errorEvent.observe(this, ::onErrorChanged)
        menuViewModel.drawerState.observe(this, ::onDrawerStateChanged)
        menuViewModel.accountSwitch.observe(this, ::onAccountSwitchChanged)
        menuViewModel.navigationRequest.observe(this, ::onNavigationChanged)
        menuBaseActivityBinding.closeButton.setOnClickListener { onCloseClick(it) }
        // The lifecycle owner must be set so that LiveData-bound expressions in the shell layout
        // update.
        menuBaseActivityBinding.setLifecycleOwner(this)
        menuBaseActivityBinding.setViewModel(menuViewModel)
        super.setContentView(menuBaseActivityBinding.root)
        menuViewModel.load()
    }
}
