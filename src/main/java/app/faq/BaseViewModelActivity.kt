package app.faq

import androidx.lifecycle.ViewModel
import base.BaseActivity

/** The questions screen's activity base: one view model of [viewModelClass], from the app's component. */
abstract class BaseViewModelActivity<T : ViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass)
