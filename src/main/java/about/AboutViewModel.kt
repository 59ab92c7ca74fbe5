package about

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.info.AppInfo
import base.BaseViewModel
import base.getString
import com.limolabs.hamiltoncab.R
import feedback.FeedbackProvider

/**
 * The about screen: the app's version, and its items: feedback on the app (1), feedback to the
 * fleet (2), each written as an e-mail in the device's mail app, and the questions (3).
 */
class AboutViewModel(
    application: Application,
    private val appInfo: AppInfo,
    private val appFeedback: FeedbackProvider,
    private val fleetFeedback: FeedbackProvider,
    private val openQuestions: () -> Unit
) : BaseViewModel(application) {

    val version = MutableLiveData<String>()

    override fun refresh() {
        version.postValue(getString(R.string.about_screen_version, appInfo.versionName(), appInfo.versionCode()))
    }

    fun onItemClicked(item: Int) {
        when (item) {
            1 -> writeFeedback(appFeedback)
            2 -> writeFeedback(fleetFeedback)
            else -> openQuestions()
        }
    }

    private fun writeFeedback(provider: FeedbackProvider) {
        val feedback = provider.createFeedback()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, feedback.emails.toTypedArray())
            .putExtra(Intent.EXTRA_SUBJECT, feedback.subject)
            .putExtra(Intent.EXTRA_TEXT, feedback.body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplication<Application>().startActivity(intent)
    }
}
