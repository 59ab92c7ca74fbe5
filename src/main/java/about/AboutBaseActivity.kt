package about

import androidx.lifecycle.ViewModel
import base.BaseActivity

/** The about screen's activity base: one view model of [viewModelClass], from the app's component. */
abstract class AboutBaseActivity<T : ViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass)
