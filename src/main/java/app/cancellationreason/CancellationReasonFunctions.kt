package app.cancellationreason

import common.ActionItem

/** The submit button for the current selection flag (see [ButtonMapper], kind 0). */
fun CancellationReasonListViewModel.toActionItem(): (Boolean) -> ActionItem = { ButtonMapper(this).apply(it) as ActionItem }

/** The rows as the view model holds them now. */
fun optionsProvider(viewModel: CancellationReasonListViewModel): () -> List<CancellationReason> = { viewModel.options }
