package ui.settip

import app.model.TipType
import kotlinx.coroutines.CoroutineScope

/** The save of the tip screen, run as a coroutine: the selected type's amount becomes the account's default tip. */
class TipSaveBlock(private val viewModel: SetTipViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (viewModel.selectedTipType) {
            TipType.CURRENCY -> viewModel.updateCurrencyTipUseCase(viewModel.parseCurrencyAmount() ?: 0.0)
            TipType.PERCENTAGE -> viewModel.updatePercentageTipUseCase(viewModel.percentageAmount?.toDoubleOrNull() ?: 0.0)
            null -> {}
        }
    }
}

/** Once the save has run, the saved tip is the one the screen compares its changes with. */
class TipSaveCompletionHandler(private val viewModel: SetTipViewModel) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause == null) {
            viewModel.loadedTipType = viewModel.selectedTipType
            viewModel.loadedTipAmount = viewModel.currentTipAmount
        }
    }
}
