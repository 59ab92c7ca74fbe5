package tips

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import server.BookingServer
import server.TipServer
import tipitem.Tip

/**
 * The tip strip on the booking screen: a few percentages of the fare, the one set on the placed
 * booking picked (the account's default tip until one is set); picking one keeps it on the booking.
 * Nothing can be picked while no booking is placed. The last choice, Other, opens the ride's own tip screen.
 */
class TipsViewModel(
    application: Application,
    private val tipServer: TipServer,
    private val bookingServer: BookingServer,
    private val onOtherSelected: () -> Unit
) : BaseViewModel(application) {

    val tipsData = MutableLiveData<List<Tip>>()

    val tips: List<Tip>
        get() = tipsData.value.orEmpty()

    init {
        load()
    }

    override fun load() {
        viewModelScope.launch(Dispatchers.IO) { showTips() }
    }

    fun onTipSelected(position: Int) {
        val tip = tips.getOrNull(position) ?: return
        viewModelScope.launch(Dispatchers.IO) {
            bookingServer.bookingInProgress()?.id?.let {
                tipServer.setTip(it, TipServer.Tip(TipServer.TYPE_PERCENTAGE, tip.percentage.toDouble()))
            }
            showTips()
        }
    }

    private fun showTips() {
        val bookingId = bookingServer.bookingInProgress()?.id
        val current = if (bookingId != null) tipServer.tip(bookingId) else tipServer.defaultTip()
        val currentPercentage = current?.takeIf { it.type == TipServer.TYPE_PERCENTAGE }?.amount?.toInt() ?: 0
        tipsData.postValue(PERCENTAGES.map { percentage ->
            Tip(
                text = if (percentage == 0) getString(R.string.tips_strip_no_tip) else getString(R.string.tips_strip_percentage, percentage),
                percentage = percentage,
                selected = current?.type != TipServer.TYPE_AMOUNT && percentage == currentPercentage,
                enabled = bookingId != null,
                onClick = ::onTipSelected
            )
        } + Tip(getString(R.string.tips_strip_other), 0, selected = false, enabled = bookingId != null, onClick = { onOtherSelected() }))
    }

    companion object {
        val PERCENTAGES = listOf(0, 10, 15, 20)
    }
}
