/*
 * Maps each DeliveryType to its localized label through the given Context.
 */
package delivery.labels

import android.content.Context
import app.model.DeliveryType
import com.limolabs.hamiltoncab.R

fun getDeliveryTypeLabel(context: Context, deliveryType: DeliveryType): String {
    // The when is exhaustive with no else branch, so a new DeliveryType constant will not compile
    // until it gets a label here.
    return when (deliveryType) {
        DeliveryType.grocery -> context.getString(R.string.delivery_form_type_grocery)
        DeliveryType.pharmacy -> context.getString(R.string.delivery_form_type_pharmacy)
        DeliveryType.restaurant -> context.getString(R.string.delivery_form_type_restaurant)
        DeliveryType.other -> context.getString(R.string.delivery_form_type_other)
    }
}
