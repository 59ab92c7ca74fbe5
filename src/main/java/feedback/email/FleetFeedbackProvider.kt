package feedback.email

import android.content.Context
import app.info.AppInfo
import feedback.FeedbackProvider
import validation.EmailValidator
import device.DeviceInfoRepository
import mail.Feedback
import com.limolabs.hamiltoncab.R

class FleetFeedbackProvider(
        private val context: Context,
        private val appInfoRepository: AppInfo,
        private val deviceInfoRepository: DeviceInfoRepository,
        private val emailValidator: EmailValidator,
) : FeedbackProvider {

    override fun createFeedback(): Feedback {
        val emails: MutableList<String> = ArrayList()
        val feedbackEmails = context.getString(R.string.feedback_emails)
        val validEmails = feedbackEmails.split(",").filter { email ->
            emailValidator.isValid(email.trim())
        }.map(String::trim).toList()

        emails.addAll(validEmails)

        val defaultFeedbackEmail = context.getString(R.string.give_feedback_email)
        // The default address is appended last without a duplicate check, so it appears twice if
        // feedback_emails already lists it. It is present even when no configured address passes
        // validation.
        emails.add(defaultFeedbackEmail)

        val subject = context.getString(R.string.give_fleet_feedback_email_title, context.getString(R.string.app_name))
        val productHumanReadableId = appInfoRepository.getHumanReadableId()
        val versionName = appInfoRepository.getProductVersionName()
        val versionCode = appInfoRepository.getVersionCode()
        val deviceName = deviceInfoRepository.getDeviceName()
        val osName = deviceInfoRepository.getOSName()

        val version = context.getString(R.string.version_build_number_Format, versionName, versionCode)
        // The body uses the same template and argument order as the app-feedback email.
        val emailBodyTemplate = context.getString(R.string.give_feedback_email_body, productHumanReadableId, version, deviceName, osName)

        return Feedback(emails, subject, emailBodyTemplate)
    }
}
