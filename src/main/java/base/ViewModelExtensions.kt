/*
 * Helpers for view models: resource lookups go through the Application context, and the three
 * event functions all end in EventLogger.log.
 */
package base

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import analytics.EventLogger

fun AndroidViewModel.getString(@StringRes resId: Int, vararg formatArgs: Any): String =
    getApplication<Application>().getString(resId, *formatArgs)

fun getString(viewModel: AndroidViewModel, @StringRes resId: Int): String = viewModel.getString(resId)

/**
 * Throws IllegalStateException naming the id when no drawable is found.
 */
fun AndroidViewModel.getDrawable(@DrawableRes resId: Int): Drawable =
    checkNotNull(ContextCompat.getDrawable(getApplication(), resId)) { "No drawable $resId" }

/**
 * Without this JVM name the extension and the top-level trackEvent below would compile to the same
 * static signature and clash.
 */
@JvmName("trackViewModelEvent")
fun BaseViewModel.trackEvent(eventLogger: EventLogger, event: Any) = sendEvent(eventLogger, event)

fun trackEvent(viewModel: BaseViewModel, eventLogger: EventLogger, event: Any) = viewModel.sendEvent(eventLogger, event)

@Suppress("UnusedReceiverParameter")
fun BaseViewModel.sendEvent(eventLogger: EventLogger, event: Any) = eventLogger.log(event)
