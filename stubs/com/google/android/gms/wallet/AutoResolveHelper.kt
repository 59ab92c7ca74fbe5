// Stand-in for Google Pay's com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet is not served here).
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task

object AutoResolveHelper {

    /**
     * Delivers the task's outcome to the activity's onActivityResult under [requestCode], after the
     * current call returns, as the real helper does: RESULT_OK with the payment data, or
     * RESULT_CANCELED with no data.
     */
    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        val paymentData = task.getResult() as? PaymentData
        val resultCode = if (paymentData != null) Activity.RESULT_OK else Activity.RESULT_CANCELED
        val data = paymentData?.let { Intent().putExtra(PaymentData.EXTRA, it.toJson()) }
        Handler(Looper.getMainLooper()).post {
            Activity::class.java
                .getDeclaredMethod("onActivityResult", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Intent::class.java)
                .apply { isAccessible = true }
                .invoke(activity, requestCode, resultCode, data)
        }
    }
}
