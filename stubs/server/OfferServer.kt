// Part of the stand-in for the company's server: fleets and their vehicle offers, coupons, custom fields, departments.
package server

import kotlin.math.asin
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Offers for a route, priced from its length; the coupons each account entered; the custom
 * fields and departments of the business accounts; and what each account chose for the booking
 * it is building (vehicle offer, coupon, field values, department, note). It keeps all of it in
 * memory and charges nobody.
 */
class OfferServer(private val server: PassengerServer) {

    class Point(val lat: Double, val lng: Double)

    /** A fleet prices its rides one way: [FARE_FIXED], [FARE_ESTIMATED] or [FARE_RANGE]. */
    class Fleet(val id: String, val name: String, val fareType: String, val base: Point)

    class VehicleType(val id: String, val name: String, val kind: String, val seats: Int, val perKm: Double)

    /** A price of [type]: [fixed] or [estimated] amount, or whole amounts from [min] to [max]. */
    class Price(val type: String, val fixed: Double? = null, val estimated: Double? = null, val min: Int? = null, val max: Int? = null)

    class VehicleOffer(
        val id: String, val fleetId: String, val name: String, val kind: String, val seats: Int,
        val etaMinutes: Int, val price: Price
    )

    class Coupon(val code: String, val percent: Int)

    class CustomField(val id: String, val label: String, val required: Boolean, val options: List<String>)

    class Department(val id: String, val name: String)

    class Page<T>(val items: List<T>, val isLast: Boolean)

    /** What the account chose so far for the booking it is building; cleared once it is placed. */
    class Choices {
        var offerId: String? = null
        var couponCode: String? = null
        var departmentId: String? = null
        var note: String? = null
        /** When the ride is for (epoch millis); null for now. */
        var pickupTime: Long? = null
        val fieldValues = mutableMapOf<String, String>()
    }

    private val fleets = listOf(
        Fleet("fleet-hamilton", "Hamilton Cabs", FARE_FIXED, Point(43.2557, -79.8711)),
        Fleet("fleet-mountain", "Mountain Taxi", FARE_ESTIMATED, Point(43.2207, -79.8650)),
        Fleet("fleet-bay", "Bay Rides", FARE_RANGE, Point(43.2700, -79.9000))
    )

    private val vehicleTypes = listOf(
        VehicleType("sedan", "Sedan", KIND_SEDAN, 4, 1.85),
        VehicleType("van", "Van", KIND_VAN, 6, 2.30),
        VehicleType("van-xl", "Van XL", KIND_VAN, 8, 2.75),
        VehicleType("wheelchair", "Wheelchair accessible", KIND_WHEELCHAIR, 4, 2.10)
    )

    /** The fields each business account asks for; text fields have no options. */
    private val customFields = mapOf(
        "business-1" to listOf(
            CustomField("cost-centre", "Cost centre", true, emptyList()),
            CustomField("purpose", "Trip purpose", false, listOf("Client visit", "Airport", "Meeting", "Training"))
        )
    )

    private val departments = mapOf(
        "business-1" to listOf(
            "Accounting", "Administration", "Customer care", "Design", "Engineering", "Facilities", "Finance",
            "Human resources", "IT support", "Legal", "Logistics", "Maintenance", "Marketing", "Operations",
            "Procurement", "Quality", "Research", "Sales", "Security", "Training", "Warehouse"
        ).mapIndexed { index, name -> Department("dep-${index + 1}", name) }
    )

    private val coupons = mutableMapOf<String, MutableList<Coupon>>()

    private val choices = mutableMapOf<String, Choices>()

    private fun accountId(): String = checkNotNull(server.currentSession()) { "Not signed in" }.id

    fun fleets(): List<Fleet> = fleets

    /** The offers of every vehicle type of [fleetId] for the route, with the chosen coupon's discount. */
    @Synchronized
    fun offers(fleetId: String, pickup: Point, dropoff: Point): List<VehicleOffer> {
        val fleet = fleets.first { it.id == fleetId }
        val km = distanceKm(pickup, dropoff)
        val percent = currentChoices().couponCode?.let(::coupon)?.percent ?: 0
        val eta = (distanceKm(fleet.base, pickup) / CITY_SPEED_KMH * 60).roundToInt().coerceAtLeast(2)
        return vehicleTypes.map { type ->
            val amount = (BASE_FARE + type.perKm * km) * (100 - percent) / 100
            VehicleOffer("${fleet.id}/${type.id}", fleet.id, type.name, type.kind, type.seats, eta, price(fleet.fareType, amount))
        }
    }

    /** The offer [offerId] for the route, as [offers] prices it. */
    fun offer(offerId: String, pickup: Point, dropoff: Point): VehicleOffer? =
        offers(offerId.substringBefore('/'), pickup, dropoff).find { it.id == offerId }

    private fun price(fareType: String, amount: Double): Price = when (fareType) {
        FARE_FIXED -> Price(fareType, fixed = (amount * 100).roundToInt() / 100.0)
        FARE_ESTIMATED -> Price(fareType, estimated = (amount * 2).roundToInt() / 2.0)
        else -> Price(fareType, min = floor(amount * 0.9).toInt(), max = ceil(amount * 1.15).toInt())
    }

    /** The current account's coupons, newest last. */
    @Synchronized
    fun coupons(): List<Coupon> = coupons[accountId()].orEmpty().toList()

    /** Adds a code to the current account: its trailing number is the discount in percent (1 to 50). */
    @Synchronized
    fun addCoupon(code: String): Coupon {
        val percent = code.takeLastWhile { it.isDigit() }.toIntOrNull()
        require(percent != null && percent in 1..50) { "Invalid coupon code $code" }
        val coupon = Coupon(code.uppercase(), percent)
        coupons.getOrPut(accountId()) { mutableListOf() }.apply { removeAll { it.code == coupon.code }; add(coupon) }
        return coupon
    }

    private fun coupon(code: String): Coupon? = coupons[accountId()]?.find { it.code == code }

    /** The custom fields the current account's company asks for (none for a regular account). */
    @Synchronized
    fun customFields(): List<CustomField> = customFields[accountId()].orEmpty()

    /** One page (from 1) of the current account's departments. */
    @Synchronized
    fun departments(page: Int, pageSize: Int): Page<Department> {
        val all = departments[accountId()].orEmpty()
        val items = all.drop((page - 1) * pageSize).take(pageSize)
        return Page(items, page * pageSize >= all.size)
    }

    /** The current account's choices for the booking it is building; changed in place. */
    @Synchronized
    fun currentChoices(): Choices = choices.getOrPut(accountId()) { Choices() }

    /** Forgets the current account's choices (its booking was placed). */
    @Synchronized
    fun clearChoices() {
        choices.remove(accountId())
    }

    /** Checks the choice of a coupon and of field values against what the account has, then keeps them. */
    @Synchronized
    fun choose(couponCode: String? = currentChoices().couponCode, fieldValues: Map<String, String>? = null) {
        require(couponCode == null || coupon(couponCode) != null) { "Unknown coupon $couponCode" }
        fieldValues?.let { values ->
            val missing = customFields().filter { it.required && values[it.id].isNullOrBlank() }
            require(missing.isEmpty()) { "Required: ${missing.joinToString { it.label }}" }
        }
        currentChoices().couponCode = couponCode
        fieldValues?.let { currentChoices().fieldValues.apply { clear(); putAll(it) } }
    }

    companion object {
        const val FARE_FIXED = "FIXED"
        const val FARE_ESTIMATED = "ESTIMATED"
        const val FARE_RANGE = "RANGE"
        const val KIND_SEDAN = "SEDAN"
        const val KIND_VAN = "VAN"
        const val KIND_WHEELCHAIR = "WHEELCHAIR"
        private const val BASE_FARE = 3.5
        private const val CITY_SPEED_KMH = 30.0

        /** The great-circle distance in kilometres. */
        fun distanceKm(a: Point, b: Point): Double {
            val dLat = Math.toRadians(b.lat - a.lat)
            val dLng = Math.toRadians(b.lng - a.lng)
            val h = sin(dLat / 2) * sin(dLat / 2) +
                cos(Math.toRadians(a.lat)) * cos(Math.toRadians(b.lat)) * sin(dLng / 2) * sin(dLng / 2)
            return 2 * 6371.0 * asin(sqrt(h))
        }
    }
}
