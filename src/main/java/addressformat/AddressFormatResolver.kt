package addressformat

import state.LoadingState
import java.util.Locale

/** The address format of a country: the United States, the United Kingdom and Canada ask for a postal code of their own shape. */
class AddressFormatResolver {
    fun resolve(locale: Locale): LoadingState = when (locale.country) {
        Locale.US.country -> LoadingState(true, Regex("\\d{5}(-\\d{4})?"))
        Locale.UK.country -> LoadingState(true, Regex("[A-Z]{1,2}\\d[A-Z\\d]? ?\\d[A-Z]{2}"))
        Locale.CANADA.country -> LoadingState(true, Regex("[A-Z]\\d[A-Z] ?\\d[A-Z]\\d"))
        else -> LoadingState()
    }
}
