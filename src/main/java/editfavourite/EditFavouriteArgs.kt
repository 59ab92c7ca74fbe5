/*
 * Wraps the favourite being edited as navigation arguments and rebuilds it from a Bundle's
 * serializable entry.
 */
package editfavourite

import android.os.Bundle
import androidx.navigation.NavArgs
import com.belronex.core.domain.model.favourites.DomainFavourite

/** The edit screen's navigation argument: the favourite it edits. */
data class EditFavouriteArgs(val favourite: DomainFavourite) : NavArgs {

    companion object {
        /**
         * The Bundle key; the manage-favourites flow stores the favourite under it.
         */
        const val FAVOURITE = "favourite"

        @JvmStatic
        fun fromBundle(bundle: Bundle): EditFavouriteArgs = EditFavouriteArgs(bundle.getSerializable(FAVOURITE) as DomainFavourite)
    }
}
