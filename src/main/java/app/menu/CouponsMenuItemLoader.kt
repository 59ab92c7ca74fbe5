/*
 * Posts the promo-codes menu entry. The async flag's result fills the entry's last argument, and a
 * failed flag read passes false.
 */
package app.menu

import base.getDrawable
import base.getString
import results.DataResult
import com.limolabs.hamiltoncab.R

internal class CouponsMenuItemLoader(val viewModel: MenuViewModel) {

    suspend fun load() {
        viewModel.promoCodesMenuItem.postValue(MenuItem(viewModel.getDrawable(R.drawable.ic_promo_code),
                viewModel.getString(R.string.menu_screen_button_promo_codes),
                CouponsClickListener(viewModel),
                when(val result = viewModel.promoCodesEnabled.get()) {
                    is DataResult.ResourceSuccess -> result.data
                    is DataResult.ResourceError -> false
                }
        ))
    }
}
