/*
 * Exercises the coupon list and the default tip screen, each opened from the booking screen's side
 * menu. The tests check both the views and what ends up in the component's offer and tip servers.
 * fromMenu reaches the booking screen from the launcher only on its first call in a test, then
 * reuses it. It returns the started screen once a given view shows that the screen's content is in
 * place.
 */
package ui.settip

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.belronex.booking.presentation.BookingActivity
import com.belronex.passengerapp.bookingControllerFromLauncher
import com.belronex.passengerapp.component
import com.belronex.passengerapp.presentation.coupon.presentation.ManageCouponsFlowActivity
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity
import com.belronex.passengerapp.settleUntil
import com.belronex.passengerapp.started
import com.belronex.passengerapp.tap
import com.belronex.passengerapp.tapPopupItem
import com.belronex.passengerapp.text
import com.limolabs.hamiltoncab.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.TipServer

@RunWith(RobolectricTestRunner::class)
class CouponsAndTipsTest {

    private lateinit var booking: BookingActivity

    private fun <T : android.app.Activity> fromMenu(item: Int, screen: Class<T>, shown: Int): T {
        // The isInitialized check lets the tip test open its screen twice from the same booking
        // activity, without signing in again.
        if (!::booking.isInitialized) booking = bookingControllerFromLauncher().get()
        booking.tap(R.id.activity_booking_menu_button)
        booking.tap(item)
        return booking.started(screen).get().also { settleUntil { it.findViewById<View>(shown) != null } }
    }

    @Test
    fun aCodeTypedInUpperCaseIsClearedOrAddedAndATappedCouponIsPicked() {
        val coupons = fromMenu(R.id.menu_promo_codes_item, ManageCouponsFlowActivity::class.java, R.id.fragment_user_coupon_list_input)
        val list = coupons.requireViewById<RecyclerView>(R.id.fragment_user_coupon_list_coupons)
        val input = coupons.requireViewById<EditText>(R.id.fragment_user_coupon_list_input)
        settleUntil()
        assertEquals(0, list.adapter!!.itemCount)
        input.setText("save15")
        // Lower-case input is shown in upper case, and the clear button appears only once there is
        // text.
        settleUntil { coupons.findViewById<View>(R.id.fragment_user_coupon_list_clear)?.isShown == true }
        assertEquals("SAVE15", input.text.toString())
        // tap also waits until the given condition holds, here an empty field.
        coupons.tap(R.id.fragment_user_coupon_list_clear) { input.text.isEmpty() }
        assertEquals("", input.text.toString())
        input.setText("save15")
        // The done action on the keyboard submits the code, which then appears as the list's only
        // row.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settleUntil { list.childCount == 1 }
        assertEquals("SAVE15", list.getChildAt(0).findViewById<android.widget.TextView>(R.id.coupon_title)!!.text.toString())
        list.getChildAt(0).performClick()
        // Tapping the row makes the coupon the current choice held by the offer server.
        settleUntil { component().offerServer.currentChoices().couponCode == "SAVE15" }
        assertEquals("SAVE15", component().offerServer.currentChoices().couponCode)
    }

    @Test
    fun theDefaultTipIsKeptAsAnAmountWithinItsLimitOrAsAPercentage() {
        fun open() = fromMenu(R.id.menu_tips_item, TipsActivity::class.java, R.id.fragment_set_tip_entered_tip)
        fun TipsActivity.amount() = requireViewById<EditText>(R.id.fragment_set_tip_entered_tip)
        fun TipsActivity.type(text: String) {
            amount().setText(text)
            settleUntil()
        }
        fun TipsActivity.save() = tap(R.id.menu_ok) { isFinishing }

        var tips = open()
        // The amount is the second item of the type's pop-up menu.
        tips.tap(R.id.fragment_set_tip_type)
        tapPopupItem(1)
        settleUntil { tips.text(R.id.fragment_set_tip_type_symbol) == "$" }
        tips.type("25")
        // The larger value is refused and the earlier 25 is kept, so the amount has a limit
        // somewhere between 25 and 250.
        tips.type("250")
        assertEquals("25", tips.amount().text.toString())
        tips.save()
        settleUntil { component().tipServer.defaultTip() != null }
        // The tip is stored only on save, as an amount type with the value 25.0.
        assertEquals(TipServer.Tip(TipServer.TYPE_AMOUNT, 25.0), component().tipServer.defaultTip())

        tips = open()
        settleUntil { tips.amount().text.isNotEmpty() }
        // Reopening shows the saved amount as a Double, "25.0" rather than "25", together with the
        // currency symbol.
        assertEquals(listOf("$", "25.0"), listOf(tips.text(R.id.fragment_set_tip_type_symbol), tips.amount().text.toString()))
        tips.tap(R.id.fragment_set_tip_type)
        // The first item of the pop-up menu switches the type to percentage, shown by the "%"
        // symbol.
        tapPopupItem(0)
        settleUntil { tips.text(R.id.fragment_set_tip_type_symbol) == "%" }
        tips.type("15")
        tips.save()
        settleUntil { component().tipServer.defaultTip()?.type == TipServer.TYPE_PERCENTAGE }
        // The new save replaces the stored amount tip, and 15 is kept as a 15.0 percentage.
        assertEquals(TipServer.Tip(TipServer.TYPE_PERCENTAGE, 15.0), component().tipServer.defaultTip())
    }
}
