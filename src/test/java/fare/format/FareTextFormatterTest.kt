/*
 * Checks the fare formatter on each fare type and the delivery type labels, using the Robolectric
 * application context for resources. Each FormattedFare pairs a short display value with a longer
 * wording.
 */
package fare.format

import app.model.DeliveryType
import delivery.labels.getDeliveryTypeLabel
import display.FormattedFare
import fare.Fare
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FareTextFormatterTest {
    private val context = RuntimeEnvironment.getApplication()
    private val formatter = FareTextFormatter(context)

    @Test
    fun fixedFare() {
        // A whole amount drops its decimals, so 15.0 shows as "CA$15", while 15.5 shows two
        // decimals as "CA$15.50".
        assertEquals(FormattedFare("CA$15", "CA$15"), formatter.formatFare(Fare(Fare.Type.FIXED, fixedPrice = 15.0)))
        assertEquals(FormattedFare("CA$15.50", "CA$15.50"), formatter.formatFare(Fare(Fare.Type.FIXED, fixedPrice = 15.5)))
    }

    @Test
    fun estimatedFare() {
        assertEquals(
            FormattedFare("Est. CA$20", "Estimated fare, about CA$20"),
            formatter.formatFare(Fare(Fare.Type.ESTIMATED, estimatedPrice = 20.0))
        )
        // Cents are kept, so 20.25 shows as "CA$20.25".
        assertEquals("Est. CA$20.25", formatter.formatFare(Fare(Fare.Type.ESTIMATED, estimatedPrice = 20.25)).displayValue)
    }

    @Test
    fun rangeFareReadsBothEnds() {
        // The display joins the two ends with an en dash, and the longer wording names both ends.
        assertEquals(
            FormattedFare("CA$10–CA$14", "Fare between CA$10 and CA$14"),
            formatter.formatFare(Fare(Fare.Type.RANGE, range = Fare.Range(10, 14)))
        )
    }

    @Test
    fun missingValuesGiveAnEmptyFare() {
        // A fare with no price and no range gives an empty FormattedFare for every type.
        Fare.Type.values().forEach { assertEquals(FormattedFare(), formatter.formatFare(Fare(it))) }
    }

    @Test
    fun deliveryTypeLabels() {
        // The labels follow the declaration order of DeliveryType.values().
        assertEquals(
            listOf("Groceries", "Pharmacy", "Restaurant", "Other"),
            DeliveryType.values().map { getDeliveryTypeLabel(context, it) }
        )
    }
}
