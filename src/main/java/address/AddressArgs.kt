/*
 * Carries the address screen's field type through navigation as the enum's name in a Bundle.
 */
package address

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.presentation.AddressFieldType

/** The address screen's argument: the field it opens on. */
data class AddressArgs(val fieldType: AddressFieldType) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putString(FIELD_TYPE, fieldType.name) }

    companion object {
        private const val FIELD_TYPE = "fieldType"

        /**
         * A missing key falls back to PICKUP, and a name that matches no AddressFieldType makes
         * valueOf throw.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) =
            AddressArgs(bundle.getString(FIELD_TYPE)?.let(AddressFieldType::valueOf) ?: AddressFieldType.PICKUP)
    }
}
