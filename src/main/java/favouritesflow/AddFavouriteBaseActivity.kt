package favouritesflow

import androidx.lifecycle.ViewModel
import base.BaseActivity

/** The add-favourite flow's activity base: one view model of [viewModelClass], from the app's component. */
abstract class AddFavouriteBaseActivity<T : ViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass)
