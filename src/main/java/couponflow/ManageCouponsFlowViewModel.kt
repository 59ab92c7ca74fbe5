package couponflow

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import server.OfferServer

/** The coupon flow: [loadData] reads whether the account has coupons (its list shows them). */
class ManageCouponsFlowViewModel(application: Application, private val offerServer: OfferServer) : BaseViewModel(application) {

    val hasCoupons = MutableLiveData<Boolean>()

    fun loadData() {
        viewModelScope.launch(Dispatchers.IO) { hasCoupons.postValue(offerServer.coupons().isNotEmpty()) }
    }
}
