/*
 * Builds an app-feedback email addressed only to the default feedback address. Its subject names
 * the app, and its body is filled with the product id, version, device name and OS name taken from
 * AppInfo and DeviceInfoRepository.
 */
package feedback.email

import android.content.Context
import app.info.AppInfo
import feedback.FeedbackProvider
import device.DeviceInfoRepository
import mail.Feedback
import com.limolabs.hamiltoncab.R

class AppFeedbackProvider(
        private val context: Context,
        private val appInfoRepository: AppInfo,
        private val deviceInfoRepository: DeviceInfoRepository,
) : FeedbackProvider {

    override fun createFeedback(): Feedback {
        val defaultFeedbackEmail = context.getString(R.string.give_feedback_email)
        val emails: List<String> = listOf(defaultFeedbackEmail)

        val subject = context.getString(R.string.give_app_feedback_email_title, context.getString(R.string.app_name))
        val productHumanReadableId = appInfoRepository.getHumanReadableId()
        val versionName = appInfoRepository.getProductVersionName()
        val versionCode = appInfoRepository.getVersionCode()
        val deviceName = deviceInfoRepository.getDeviceName()
        val osName = deviceInfoRepository.getOSName()

        // The version name and version code are combined into one string first, and that string
        // fills the second slot of the body template.
        val version = context.getString(R.string.version_build_number_Format, versionName, versionCode)
        // Body arguments in order: product id, combined version, device name, OS name.
        val emailBodyTemplate = context.getString(R.string.give_feedback_email_body, productHumanReadableId, version, deviceName, osName)

        return Feedback(emails, subject, emailBodyTemplate)
    }
}
