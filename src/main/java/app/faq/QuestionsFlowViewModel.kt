package app.faq

import analytics.EventLogger
import android.app.Application
import base.BaseViewModel

/** The questions screen: its flow shows the questions page ([FaqMenuViewModel]); [start] records that it was opened. */
class QuestionsFlowViewModel(application: Application, private val eventLogger: EventLogger) : BaseViewModel(application) {

    override fun start() = eventLogger.log(QuestionsScreenEvent)

    data object QuestionsScreenEvent
}
