package favouritesflow

import androidx.lifecycle.ViewModel
import base.BaseActivity

/** The manage-favourites flow's activity base: one view model of [viewModelClass], from the app's component. */
abstract class ManageFavouritesBaseActivity<T : ViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass)
