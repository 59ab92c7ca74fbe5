/*
 * Adapts the shared tip-setting view model for a booking during a ride. All use cases, masks, the
 * validator and the close callback go straight to SetTipViewModel. This class supplies only the
 * analytics hooks and the screen's texts and icon. Both tracking hooks launch on the IO dispatcher
 * in viewModelScope and return at once. So logging does not block the caller, and it is cancelled
 * if the view model is cleared first.
 */
package app.tips

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.update.UpdateTipUseCase
import app.usecase.FetchTipUseCase
import base.getDrawable
import base.getString
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import app.validation.TipValidator
import kotlinx.coroutines.launch
import app.mask.AmountMask
import analytics.EventLogger
import app.events.PageViewEvent
import app.events.TipSavedEvent
import ui.settip.SetTipViewModel

class SetTipBookingViewModel(
  application: Application,
  fetchTipUseCase: FetchTipUseCase,
  updatePercentageTipUseCase: UpdateTipUseCase,
  updateCurrencyTipUseCase: UpdateTipUseCase,
  percentageMask: AmountMask,
  currencyMask: AmountMask,
  tipValidator: TipValidator,
  private val eventLogger: EventLogger,
  onCloseCallback: () -> Unit,
) : SetTipViewModel(
  application,
  fetchTipUseCase,
  updatePercentageTipUseCase,
  updateCurrencyTipUseCase,
  percentageMask,
  currencyMask,
  tipValidator,
  onCloseCallback,
) {
  /**
   * Logs PageViewEvent asynchronously; the base class decides when this hook is called.
   */
  override fun onTrackPageView() {
    viewModelScope.launch(Dispatchers.IO) {
      eventLogger.log(PageViewEvent)
    }
  }

  override fun trackTipSavedEvent() {
    viewModelScope.launch(Dispatchers.IO) {
      eventLogger.log(TipSavedEvent)
    }
  }

  /**
   * Same close label and clear icon that the confirmation screen posts for its close action.
   */
  override fun getNavigateUpDescription(): String {
    return getString(R.string.generic_close)
  }

  override fun getNavigateUpIcon(): Drawable {
    return getDrawable(R.drawable.ic_clear)
  }

  /**
   * Title and subtitle come from the in-ride tip string resources.
   */
  override fun getScreenSubtitle(): String {
    return getString(R.string.tips_in_ride_screen_subtitle)
  }

  override fun getScreenTitle(): String {
    return getString(R.string.tips_in_ride_screen_title)
  }
}
