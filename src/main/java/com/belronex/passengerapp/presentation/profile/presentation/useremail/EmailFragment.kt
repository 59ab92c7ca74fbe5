/*
 * Edits the user's e-mail address and can save it from either a toolbar OK item or a save button.
 * onCreateView inflates the data-bound layout into the binding field, sets up the toolbar and
 * focuses the e-mail field. It then registers observers on errorMessage and saveResult before
 * calling loadData. The toolbar navigation and the save button both use EmailClickListener, and
 * both observers use EmailObserver. Each pair is told apart only by the integer passed with the
 * fragment.
 */
package com.belronex.passengerapp.presentation.profile.presentation.useremail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.di.BaseFragment
import cn.EmailClickListener
import cn.EmailObserver
import cn.EmailViewModel
import cn.SaveEmailBlock
import com.limolabs.hamiltoncab.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import event.Event
import androidx.databinding.DataBindingUtil
import app.di.EmailEvent
import app.binding.FragmentEmailBinding

class EmailFragment : BaseFragment<EmailViewModel>(EmailViewModel::class.java) {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEmailBinding
    var okMenuItem: MenuItem? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_email_fragment, menu)
        okMenuItem = menu.findItem(R.id.menu_email_fragment_ok)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_email, container, false)
        setHasOptionsMenu(true)
        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener(EmailClickListener(this, 0))
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.emailEditText.requestFocus()

        viewModel.errorMessage.observe(viewLifecycleOwner, EmailObserver(this, 0))
        binding.saveButton.setOnClickListener(EmailClickListener(this, 1))
        viewModel.saveResult.observe(viewLifecycleOwner, EmailObserver(this, 1))
        viewModel.loadData()

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_email_fragment_ok -> {
            viewModel.events.postValue(Event(EmailEvent))
            // Saves the e-mail in the view model's scope
            viewModel.viewModelScope.launch(Dispatchers.IO, block = SaveEmailBlock(viewModel, null))
            // Returning true marks the OK click as handled, so it is not passed on to the
            // superclass.
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Calls refresh on every resume, in addition to the loadData call made when the view is
        // created.
        viewModel.refresh()
    }
}
