/*
 * Edits the user's names and saves them from a toolbar OK item. onCreateView inflates the
 * data-bound layout into the binding field and sets up the toolbar with BackNavigationListener. It
 * then observes the result LiveData through ObserverSwitch and calls loadData. On OK the fragment
 * posts an EditNamesEvent and passes NoNameErrors to UseCaseRunner with the save state. It then
 * launches EditNamesSaveBlock on the IO dispatcher with the current namesToSave, or passes
 * NameErrors instead when namesToSave is null.
 */
package com.belronex.passengerapp.presentation.profile.presentation.username

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.limolabs.hamiltoncab.R
import androidx.lifecycle.viewModelScope
import app.di.BaseFragment
import dn.EditNamesSaveBlock
import dn.EditNamesViewModel
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import hl.UseCaseRunner
import kotlinx.coroutines.Dispatchers
import event.Event
import qa.NoNameErrors
import qa.NameErrors
import androidx.databinding.DataBindingUtil
import app.di.BackNavigationListener
import app.di.EditNamesEvent
import app.di.ObserverSwitch
import app.binding.FragmentEditNamesBinding

class EditNamesFragment : BaseFragment<EditNamesViewModel>(EditNamesViewModel::class.java) {

    lateinit var binding: FragmentEditNamesBinding
    /**
     * Null until the options menu has been created.
     */
    @JvmField
    var okMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit_names_fragment, menu)
        okMenuItem = menu.findItem(R.id.menu_edit_names_fragment_ok)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_names, container, false)
        setHasOptionsMenu(true)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(BackNavigationListener(this))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.result.observe(viewLifecycleOwner, ObserverSwitch(this))
        viewModel.loadData()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_edit_names_fragment_ok -> {
            viewModel.events.postValue(Event(EditNamesEvent))
            // This runs before the check, so when namesToSave is null the save state is given
            // NoNameErrors first and NameErrors right after. Because launch returns a non-null
            // Job, the elvis branch runs only in that null case.
            UseCaseRunner.run(viewModel, viewModel.saveState, NoNameErrors)
            // Saves only when there is data to save, otherwise reports the error state
            viewModel.namesToSave?.let {
                // let passes the value read once, so the save uses it even if namesToSave
                // changes afterwards.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = EditNamesSaveBlock(viewModel, it, null)
                )
            } ?: UseCaseRunner.run(viewModel, viewModel.saveState, NameErrors)
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, after the loadData call made in onCreateView.
        viewModel.refresh()
    }
}
