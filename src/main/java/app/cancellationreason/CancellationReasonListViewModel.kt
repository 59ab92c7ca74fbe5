/*
 * Abstract view model behind the cancellation sheet: load fetches options from the repository on
 * the IO dispatcher, turns each into a row with its label, selection state and free text, and
 * posts a copy of the list to optionsData. The chosen row is kept in selectedOption and reapplied
 * on every load; subclasses define what choosing an option does, and the injected onDismiss runs
 * on the IO dispatcher.
 */
package app.cancellationreason

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cancellation.CancellationOption
import cancellation.CancellationReasonType
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import common.ActionItem
import base.BaseViewModel
import base.getString
import repository.CancellationOptionsRepository
import results.DataResult

abstract class CancellationReasonListViewModel(
    app: Application,
    val repository: CancellationOptionsRepository,
    val onDismiss: suspend () -> Unit
) : BaseViewModel(app) {

    var selectedOption: CancellationReason? = null
    /**
     * Starts as false so the mapped uiState has a value as soon as it is observed.
     */
    val loading = MutableLiveData<Boolean>().also { loading -> loading.value = false }
    val options: MutableList<CancellationReason> = mutableListOf()
    val optionsData: MutableLiveData<List<CancellationReason>> = MutableLiveData()

    abstract suspend fun onOptionSelected(cancellationOption: CancellationOption)

    val uiState: LiveData<ActionItem> = loading.map(toActionItem())

    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            loadOptions()
        }
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismiss()
        }
    }

    private suspend fun loadOptions() {
        // Cleared first, so a failed fetch ends in an empty list rather than the old rows.
        options.clear()

        val result = repository.getCancellationOptions()
        if (result is DataResult.ResourceSuccess) {
            val loadedOptions = result.data.map {
                // Compares reason types only; with no selected option the comparison is against
                // null.
                val selected = it.reason == selectedOption?.reason
                val text: String = when(it.reason) {
                    CancellationReasonType.CHANGE_OF_PLANS -> getString(R.string.cancellation_option_change_plans_text)
                    CancellationReasonType.WAIT_TIME -> getString(R.string.cancellation_option_wait_time_text)
                    CancellationReasonType.CANT_FIND_DRIVER -> getString(R.string.cancellation_option_pickup_text)
                    else -> getString(R.string.cancellation_option_other_text)
                }

                CancellationReason(
                    reason = it.reason,
                    text = text,
                    clickListener = CancellationOptionClickHandler(this),
                    isSelected = selected,
                    hasOtherText = (it.reason == CancellationReasonType.OTHER),
                    otherText = selectedOption?.otherText
                )
            }
            options.addAll(loadedOptions)
        }
        optionsData.postValue(options.toList())
    }

}
