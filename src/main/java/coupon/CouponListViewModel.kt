package coupon

import analytics.EventLogger
import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import couponlist.CouponItem
import event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import results.DataResult
import server.OfferServer

/**
 * The account's coupons, with "no coupon" first; picking one applies it to the booking being
 * built (its offers are priced with the discount) and closes the sheet.
 */
class CouponListViewModel(
    application: Application,
    private val offerServer: OfferServer,
    private val analytics: EventLogger
) : BaseViewModel(application) {

    val coupons = MutableLiveData<DataResult<List<CouponItem>>>()

    /** Whether a coupon code is typed (the add button is enabled). */
    @JvmField val hasInput = MutableLiveData<Boolean>()

    /** A coupon was applied (or removed). */
    val firstCouponEvent = MutableLiveData<Event<String?>>()

    /** A coupon could not be applied: the message why. */
    val secondCouponEvent = MutableLiveData<Event<String>>()

    val onCancelled: () -> Unit = { analytics.log(CouponListCancelledEvent) }

    /** The coupon code typed on the account's coupon list. */
    val couponCode = MutableLiveData<String>()

    /** The account's coupons, as the account's coupon list shows them. */
    val userCoupons = MutableLiveData<List<CouponItem>>()

    fun loadCoupons() {
        viewModelScope.launch(Dispatchers.IO) {
            val selected = offerServer.currentChoices().couponCode
            userCoupons.postValue(offerServer.coupons().map {
                CouponItem(it.code, it.code, getString(R.string.coupons_screen_discount, it.percent), it.code == selected, ::select)
            })
        }
    }

    /** A coupon of the account's list was tapped: it is applied to the next booking. */
    fun onCouponClicked(item: CouponItem) {
        select(item)
        loadCoupons()
    }

    override fun load() {
        viewModelScope.launch(Dispatchers.IO) {
            coupons.postValue(
                try {
                    val selected = offerServer.currentChoices().couponCode
                    val none = CouponItem(null, getString(R.string.coupons_screen_no_coupon), "", selected == null, ::select)
                    DataResult.ResourceSuccess(listOf(none) + offerServer.coupons().map {
                        CouponItem(it.code, it.code, getString(R.string.coupons_screen_discount, it.percent), it.code == selected, ::select)
                    })
                } catch (e: IllegalStateException) {
                    DataResult.ResourceError(e)
                }
            )
        }
    }

    /** The typed code is added to the account's coupons; a code the server refuses says why. */
    fun addCoupon() {
        val code = couponCode.value?.trim().orEmpty()
        if (code.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                offerServer.addCoupon(code)
                couponCode.postValue("")
                loadCoupons()
            } catch (e: IllegalArgumentException) {
                secondCouponEvent.postValue(Event(e.message.orEmpty()))
            }
        }
    }

    fun refreshCoupons() {
        analytics.log(CouponListScreenEvent)
    }

    private fun select(item: CouponItem) {
        try {
            offerServer.choose(couponCode = item.code)
            load()
            firstCouponEvent.postValue(Event(item.code))
        } catch (e: IllegalArgumentException) {
            secondCouponEvent.postValue(Event(e.message.orEmpty()))
        }
    }

    object CouponListScreenEvent

    object CouponListCancelledEvent
}
