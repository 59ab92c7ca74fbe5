package editfavourite

import app.di.BaseFragment

/** The edit-favourite screen's base: one view model of [viewModelClass], from the app's component. */
abstract class EditFavouriteBaseFragment<T>(viewModelClass: Class<T>) : BaseFragment<T>(viewModelClass)
