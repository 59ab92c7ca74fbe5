package couponlist

import app.di.BaseFragment

/** The account's coupon list screen's base: one view model of [viewModelClass]. */
abstract class BaseCouponListFragment<T>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass)
