package lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The app's activity that was resumed last and is not destroyed, for the navigators and
 * coordinators that move a flow on from a view model.
 */
class ActivityProvider(application: Application) : Application.ActivityLifecycleCallbacks {

    private var current: WeakReference<FragmentActivity>? = null

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun getActivity(): FragmentActivity? = current?.get()

    override fun onActivityResumed(activity: Activity) {
        if (activity is FragmentActivity) current = WeakReference(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onActivityResumed(activity)

    override fun onActivityDestroyed(activity: Activity) {
        if (current?.get() === activity) current = null
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
