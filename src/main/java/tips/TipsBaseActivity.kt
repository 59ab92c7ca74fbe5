package tips

import androidx.lifecycle.ViewModel
import base.BaseActivity

/** The tips screen's activity base: one view model of [viewModelClass], from the app's component. */
abstract class TipsBaseActivity<T : ViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass)
