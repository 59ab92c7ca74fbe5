package paymentmethod

import android.app.Application
import base.BaseViewModel

/** A screen listing payment methods to pick one: its "Done" button ([PaymentMethodDoneAction]) confirms the pick. */
abstract class PaymentMethodScreenViewModel(application: Application) : BaseViewModel(application) {
    abstract fun onDoneClicked()
}
