package app.cancellationreason

import androidx.lifecycle.viewModelScope
import cancellation.CancellationOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The submit button's tap: the picked reason (with its text for "other") goes to the view model. */
class SubmitAction(val viewModel: CancellationReasonListViewModel) : () -> Unit {
    override fun invoke() {
        val selected = viewModel.selectedOption ?: return
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.onOptionSelected(CancellationOption(selected.reason, selected.otherText?.trim()))
        }
    }
}
