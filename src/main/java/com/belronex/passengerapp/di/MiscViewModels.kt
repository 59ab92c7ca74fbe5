/*
 * Builds the view models of the smaller screens: about, questions with its web page, tips, coupon
 * management and tip settings. Each branch makes its own helpers, so nothing is shared between
 * them except the component's servers and logger. A request for WebPageViewModel yields a
 * FaqMenuViewModel. The about screen's questions entry starts QuestionsFlowActivity.
 */
package com.belronex.passengerapp.di

import about.AboutViewModel
import android.content.Intent
import androidx.lifecycle.ViewModel
import app.config.AppConfig
import app.faq.FaqMenuViewModel
import app.faq.QuestionsFlowViewModel
import app.links.FaqUrlProvider
import app.mask.AmountMask
import app.update.UpdateTipUseCase
import app.usecase.FetchTipUseCase
import app.validation.TipValidator
import couponflow.ManageCouponsFlowViewModel
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import device.DeviceInfoRepository
import feedback.email.AppFeedbackProvider
import feedback.email.FleetFeedbackProvider
import server.TipServer
import tips.TipsActivityViewModel
import ui.settip.SetTipMenuViewModel
import validation.EmailValidator
import webpage.WebPageViewModel

/** The view models of the about, questions, web, tips and coupons screens, created from the app's services; null for any other class. */
fun AppComponent.createMiscViewModel(viewModelClass: Class<*>): ViewModel? = when (viewModelClass) {
    // Each provider gets its own AppConfig and DeviceInfoRepository; the questions screen is
    // started from the application context, which Android requires to carry
    // FLAG_ACTIVITY_NEW_TASK.
    AboutViewModel::class.java -> AboutViewModel(
        application,
        AppConfig(),
        AppFeedbackProvider(application, AppConfig(), DeviceInfoRepository()),
        FleetFeedbackProvider(application, AppConfig(), DeviceInfoRepository(), EmailValidator()),
        openQuestions = {
            application.startActivity(Intent(application, QuestionsFlowActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    )
    // Takes only the application and the logger, with no server.
    QuestionsFlowViewModel::class.java -> QuestionsFlowViewModel(application, eventLogger)
    // The web page of the questions flow; leaving it closes the flow.
    WebPageViewModel::class.java, FaqMenuViewModel::class.java -> FaqMenuViewModel(
        application,
        onClose = { activityProvider.getActivity()?.finish() },
        FaqUrlProvider(application)
    )
    // Built from the application alone.
    TipsActivityViewModel::class.java -> TipsActivityViewModel(application)
    // Works on offerServer, the same server the offer screens and the booking banner read coupons
    // from.
    ManageCouponsFlowViewModel::class.java -> ManageCouponsFlowViewModel(application, offerServer)
    // The two update use cases and the two masks are passed by position, percentage before amount,
    // so their order must match the constructor's parameters.
    SetTipMenuViewModel::class.java -> SetTipMenuViewModel(
        application,
        FetchTipUseCase(tipServer),
        UpdateTipUseCase(tipServer, TipServer.TYPE_PERCENTAGE),
        UpdateTipUseCase(tipServer, TipServer.TYPE_AMOUNT),
        AmountMask(0),
        AmountMask(2),
        TipValidator(application),
        eventLogger
    )
    else -> null
}
