/*
 * Shows a list of communication languages and saves the chosen one from a toolbar OK action.
 * onCreateView inflates the data-bound layout and makes its toolbar the activity's action bar. It
 * then gives the list adapter the view model through LanguageItemListener, observes the languages
 * LiveData and calls loadData. Pressing OK posts a LanguageEvent and starts SaveLanguageBlock on
 * the IO dispatcher, with SaveCompletionHandler attached to the job. Every resume calls refresh.
 */
package com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import bn.SaveCompletionHandler
import bn.SaveLanguageBlock
import bn.UserCommunicationLanguageAdapter
import bn.UserCommunicationLanguageViewModel
import com.limolabs.hamiltoncab.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import event.Event
import androidx.databinding.DataBindingUtil
import app.di.BackNavigationListener
import app.di.LanguageEvent
import app.di.ObserverSwitch
import app.binding.FragmentUserCommunicationLanguageBinding

class UserCommunicationLanguageFragment :
    BaseFragment<UserCommunicationLanguageViewModel>(UserCommunicationLanguageViewModel::class.java) {

    /**
     * Exposed as a plain field through JvmField. It stays null until the host builds the options
     * menu and is replaced each time the menu is rebuilt.
     */
    @JvmField
    var okMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_user_communication_language_fragment, menu)
        okMenuItem = menu.findItem(R.id.menu_user_communication_language_fragment_ok)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentUserCommunicationLanguageBinding>(
            inflater,
            R.layout.fragment_user_communication_language,
            container,
            false
        )
        // Without this the host never calls onCreateOptionsMenu or onOptionsItemSelected, so the
        // OK action would not appear.
        setHasOptionsMenu(true)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(BackNavigationListener(this))

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        binding.recyclerView.adapter = UserCommunicationLanguageAdapter(
            LanguageItemListener(viewModel)
        )

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and a
        // recreated view does not get a second one.
        viewModel.languages.observe(viewLifecycleOwner, ObserverSwitch(this))
        viewModel.loadData()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_user_communication_language_fragment_ok -> {
            // postValue hands the event to the main thread later, so observers see it only after
            // this handler has returned.
            viewModel.events.postValue(Event(LanguageEvent))
            // Saves in the view model's scope and reports back once the job completes
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveLanguageBlock(viewModel, null))
                .invokeOnCompletion(SaveCompletionHandler(viewModel))
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
