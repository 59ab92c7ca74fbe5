package app.cancellationreason

import validation.ReasonValidator

/**
 * Picks the reason a row stands for (again on each edit of its text): the other rows are unpicked,
 * and submitting is allowed once a reason is picked, for "other" only with a valid text.
 */
class CancellationOptionClickHandler(val viewModel: CancellationReasonListViewModel) : (CancellationReason) -> Unit {
    override fun invoke(reason: CancellationReason) {
        val changed = viewModel.selectedOption?.reason != reason.reason
        viewModel.selectedOption = reason
        viewModel.options.forEach { it.isSelected = it.reason == reason.reason }
        // The rows are shown again only when the pick changes, not on each edit of the text.
        if (changed) {
            viewModel.optionsData.postValue(viewModel.options.toList())
        }
        val canSubmit = !reason.hasOtherText || ButtonMapper(ReasonValidator()).apply(reason.otherText.orEmpty()) as Boolean
        viewModel.loading.postValue(canSubmit)
    }
}
