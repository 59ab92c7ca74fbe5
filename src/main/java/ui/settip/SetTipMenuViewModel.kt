/*
 * Concrete tip view model for the tips menu screen. It supplies the up icon, up description, title
 * and subtitle from resources, and logs the screen-view and tip-saved events. It passes a null
 * closeCallback, so onCleared in the base class invokes nothing.
 */
package ui.settip

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import analytics.EventLogger
import base.getDrawable
import base.getString
import app.events.ScreenViewEvent
import app.events.TipSavedEvent
import app.mask.AmountMask
import app.update.UpdateTipUseCase
import app.usecase.FetchTipUseCase
import app.validation.TipValidator
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A [ViewModel] for the Gratuity/Tips menu.
 */
class SetTipMenuViewModel(application: Application, fetchTipUseCase: FetchTipUseCase, updatePercentageTipUseCase: UpdateTipUseCase,
                          updateCurrencyTipUseCase: UpdateTipUseCase, percentageMask: AmountMask, currencyMask: AmountMask,
                          tipValidator: TipValidator, val eventLogger: EventLogger) : SetTipViewModel(application, fetchTipUseCase, updatePercentageTipUseCase, updateCurrencyTipUseCase, percentageMask, currencyMask, tipValidator, null) {

    override fun getNavigateUpDescription(): String {
        return getString(R.string.nav_app_bar_navigate_up_description)
    }

    override fun getNavigateUpIcon(): Drawable {
        return getDrawable(R.drawable.ic_up_navigation)
    }

    override fun getScreenSubtitle(): String {
        return getString(R.string.tips_screen_subtitle)
    }

    override fun getScreenTitle(): String {
        return getString(R.string.tips_screen_title)
    }

    /**
     * Logging runs on the IO dispatcher inside viewModelScope, so it stays off the main thread and
     * is cancelled when the view model is cleared.
     */
    override fun onTrackPageView() {
        viewModelScope.launch(Dispatchers.IO) {
                eventLogger.log(ScreenViewEvent)
        }
    }

    /**
     * Launched the same way as the page-view event, on IO within viewModelScope.
     */
    override fun trackTipSavedEvent() {
        viewModelScope.launch(Dispatchers.IO) {
                eventLogger.log(TipSavedEvent)
        }
    }
}
