package addressformat

import state.AddressFormat
import java.util.Locale

/** The address format of a country: the United States, the United Kingdom and Canada ask for a postal code of their own shape. */
class AddressFormatResolver {
    fun resolve(locale: Locale): AddressFormat = when (locale.country) {
        Locale.US.country -> AddressFormat(true, Regex("\\d{5}(-\\d{4})?"))
        Locale.UK.country -> AddressFormat(true, Regex("[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}"))
        Locale.CANADA.country -> AddressFormat(true, Regex("[A-Z]\\d[A-Z] ?\\d[A-Z]\\d"))
        else -> AddressFormat()
    }
}
