package country

import java.util.Locale

/** The countries a card's billing address can be in: every country the device knows, by display name. */
class CountryRepository {
    fun getCountries(): List<Locale> =
        Locale.getISOCountries().map { Locale("", it) }.sortedBy { it.displayCountry }
}
