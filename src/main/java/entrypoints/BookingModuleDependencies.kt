package entrypoints

import androidx.lifecycle.ViewModel

/**
 * What the booking screen's component takes from the app's: the view models, created over the
 * app's services. The app's component answers it (see util.getEntryPoint).
 */
interface BookingModuleDependencies {
    fun create(viewModelClass: Class<*>): ViewModel
}
