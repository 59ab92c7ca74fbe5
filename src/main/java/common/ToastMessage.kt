package common

import androidx.annotation.StringRes
import com.limolabs.hamiltoncab.R

/** The short messages the screens show. */
enum class ToastMessage(@StringRes val text: Int) {
    ADDRESSES_REFRESHED(R.string.addresses_toast_refreshed)
}
