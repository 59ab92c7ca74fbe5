/*
 * Edits one saved favourite that arrives through navigation arguments. onCreateView binds the
 * layout to both the fragment's own view model and the activity-wide favourites view model, wires
 * the toolbar, menu, save and delete clicks, and observes four LiveData fields. It then seeds the
 * fragment's view model from the favourite's type and publishes the favourite to the shared view
 * model. Meanwhile the name watcher keeps the error and save state in step with typing.
 */
package com.belronex.passengerapp.presentation.favourites.presentation.editfavourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.navArgs
import base.getString
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.limolabs.hamiltoncab.R
import databinding.FragmentEditFavouriteBinding
import editfavourite.EditFavouriteArgs
import editfavourite.EditFavouriteBaseFragment
import editfavourite.EditFavouriteClickListener
import app.favourites.edit.EditFavouriteObserver
import editfavourite.EditFavouriteViewModel
import favourites.ManageFavouritesFlowViewModel
import app.menu.MenuItemClickListener
import app.util.TextWatcherAdapter
import results.DataResult

class EditFavouriteFragment : EditFavouriteBaseFragment<EditFavouriteViewModel>(viewModelClass = EditFavouriteViewModel::class.java) {

    /**
     * It is public and lateinit, so it must not be read before onCreateView has assigned it.
     */
    lateinit var binding: FragmentEditFavouriteBinding

    /**
     * Scoped to the activity's ViewModelStore, so this is the same ManageFavouritesFlowViewModel instance that
     * anything else in this activity obtains.
     */
    private val manageFavouritesViewModel: ManageFavouritesFlowViewModel by createViewModelLazy(
        ManageFavouritesFlowViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory }
    )

    // Validates the name while typing and toggles the error and save state
    private val nameWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // postValue hands the value to the main thread later, so if several keystrokes arrive
            // before it runs, only the last posted state reaches observers.
            val result = viewModel.nameValidator.validate(s.toString())
            // Only ResourceSuccess and ResourceError change the state; any other result leaves
            // both fields as they were.
            if (result is DataResult.ResourceSuccess) {
                viewModel.nameErrorVisible.postValue(false)
                viewModel.saveEnabled.postValue(true)
            } else if (result is DataResult.ResourceError) {
                viewModel.nameErrorVisible.postValue(true)
                viewModel.saveEnabled.postValue(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil
            .inflate(inflater, R.layout.fragment_edit_favourite, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.favouritesFlow = manageFavouritesViewModel

        binding.toolbar.setNavigationOnClickListener(
            EditFavouriteClickListener(
                this,
                DEFAULT_POSITION
            )
        )
        binding.toolbar.inflateMenu(R.menu.menu_edit_favourite_fragment)
        binding.toolbar.setOnMenuItemClickListener(MenuItemClickListener(this))

        // The watcher is attached before the starting values are posted below, so those posts and
        // any typing both feed the same two fields.
        binding.nameInput.addTextChangedListener(nameWatcher)
        // Each observer gets this fragment and a distinct index from 0 to 3, one for each observed
        // field.
        viewModel.saveEnabled.observe(viewLifecycleOwner, EditFavouriteObserver(this, 0))
        viewModel.editResult.observe(viewLifecycleOwner, EditFavouriteObserver(this, 1))
        viewModel.removeRequest.observe(viewLifecycleOwner, EditFavouriteObserver(this, 2))
        viewModel.deleteVisible.observe(viewLifecycleOwner, EditFavouriteObserver(this, 3))
        binding.saveButton.setOnClickListener(
            EditFavouriteClickListener(
                this,
                1
            )
        )
        binding.deleteButton.setOnClickListener(
            EditFavouriteClickListener(
                this,
                2
            )
        )

        // navArgs reads the fragment's arguments lazily, on the first access to args below, and
        // throws if the fragment was started without arguments.
        val args by navArgs<EditFavouriteArgs>()

        viewModel.apply {
            val favourite = args.favourite

            // Sets the favourite type from 0 and posts the starting state before any typing: save
            // enabled and no name error.
            setFavouriteType(DEFAULT_POSITION)
            saveEnabled.postValue(true)
            nameErrorVisible.postValue(false)
            // The name's greatest length fills the placeholder in the error string.
            nameErrorText.postValue(getString(R.string.favourite_detail_screen_name_error, EditFavouriteViewModel.MAX_LENGTH.toString()))

            // The when is used as a value here, so it must cover every DomainFavouriteType; a new
            // constant would fail to compile until it is given a title.
            title.postValue(
                when (favourite.type) {
                    DomainFavouriteType.HOME -> getString(R.string.favourite_edit_screen_title_home)
                    DomainFavouriteType.WORK -> getString(R.string.favourite_edit_screen_title_work)
                    DomainFavouriteType.CUSTOM -> getString(R.string.favourite_edit_screen_title_custom)
                }
            )

            // HOME and WORK show only the save button and CUSTOM shows only the delete button; for
            // example, a CUSTOM favourite posts deleteVisible true and saveVisible false.
            when (favourite.type) {
                DomainFavouriteType.HOME, DomainFavouriteType.WORK -> {
                    deleteVisible.postValue(false)
                    saveVisible.postValue(true)
                }
                DomainFavouriteType.CUSTOM -> {
                    deleteVisible.postValue(true)
                    saveVisible.postValue(false)
                }
            }

            // Posting to the activity-scoped view model makes this favourite visible to anything
            // else in the activity that observes it.
            manageFavouritesViewModel.favourite.postValue(args.favourite)
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // refresh runs on every resume, including the first one right after onCreateView.
        viewModel.refresh()
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
