/*
 * Checks the app's text formatters, built from the Robolectric context, through their output for
 * given inputs. Prices, percentages and dates are covered, along with the app version values and
 * the vehicle description.
 */
package app.format

import app.config.AppConfig
import app.model.VehicleInfo
import app.model.describe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.LocalDateTime
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FormatsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun pricesDropTheFractionOnlyWhenWhole() {
        val price = CurrencyFormatter(context)
        // CurrencyFormatter shows no fraction when the amount is whole (12.0 gives no decimals)
        // and two places otherwise (12.5 gives .50). DecimalPriceFormatter always keeps two
        // places, so 3.0 shows .00. Both give "" for null.
        assertEquals("CA$12", price.format(12.0))
        assertEquals("CA$12.50", price.format(12.5))
        assertEquals("", price.format(null))
        assertEquals("CA$12.50", DecimalPriceFormatter(context).format(12.5))
        assertEquals("CA$3.00", DecimalPriceFormatter(context).format(3.0))
        assertEquals("", DecimalPriceFormatter(context).format(null))
    }

    @Test
    fun percentAddsTheSignButNotToNothing() {
        assertEquals("15%", PercentFormatter(context).format(15))
        assertEquals("", PercentFormatter(context).format(null))
    }

    @Test
    fun eachDateStyleUsesItsPattern() {
        // Sets the JVM-wide default locale so day and month names come out in English. The setting
        // stays after this test ends.
        Locale.setDefault(Locale.US)
        val date = LocalDateTime.of(2026, 3, 5, 14, 7)
        // Each style number passed to DateFormatter picks its own pattern. The same 14:07 date
        // shows a full day name, an abbreviated form with the year, one without it, and month-day
        // only.
        assertEquals("Thursday 5 March at 14:07", DateFormatter(context, 0).format(date))
        assertEquals("Thu 5 Mar 2026, 14:07", DateFormatter(context, 1).format(date))
        assertEquals("Thu 5 Mar, 14:07", DateFormatter(context, 2).format(date))
        assertEquals("Mar 5", DateFormatter(context, 7).format(date))
    }

    @Test
    fun appInfoAndVehicleDescription() {
        val info = AppConfig()
        assertEquals("3.12.0", info.getProductVersionName())
        assertEquals("451", info.getVersionCode())
        assertEquals("White Toyota Prius", VehicleInfo("Toyota", "Prius", "White").describe(context))
        // A missing colour leaves make and model, while a missing make gives null rather than a
        // partial text.
        assertEquals("Toyota Prius", VehicleInfo("Toyota", "Prius", null).describe(context))
        assertNull(VehicleInfo(null, "Prius", "White").describe(context))
    }
}
