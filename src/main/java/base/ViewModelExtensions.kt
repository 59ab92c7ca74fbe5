package base

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import analytics.EventLogger

fun AndroidViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getApplication<Application>().getString(resId, *formatArgs)

fun trackEvent(viewModel: BaseViewModel, eventLogger: EventLogger, event: Any) = viewModel.sendEvent(eventLogger, event)

@Suppress("UnusedReceiverParameter")
fun BaseViewModel.sendEvent(eventLogger: EventLogger, event: Any) = eventLogger.log(event)
