package couponflow

import androidx.lifecycle.ViewModel
import base.BaseActivity

/** The coupon flow's activity base: one view model of [viewModelClass], from the app's component. */
abstract class BaseCouponFlowActivity<T : ViewModel>(viewModelClass: Class<T>) : BaseActivity<T>(viewModelClass)
