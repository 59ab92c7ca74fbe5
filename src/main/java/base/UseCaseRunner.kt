package base

import analytics.EventLogger

/** Logs that a screen was shown. */
object UseCaseRunner {
    fun execute(viewModel: BaseViewModel, eventLogger: EventLogger, screen: Any) = trackEvent(viewModel, eventLogger, screen)
}
