package rating

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import base.BaseViewModel

/**
 * The answers to "rate the app?": yes opens the app's store page (by Android's intent), and yes or
 * no are kept so the prompt is not shown again; "later" lets it come back after a later rating.
 */
class PlayStoreRatingViewModel(application: Application) : BaseViewModel(application) {

    private val preferences = application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun onRateAppAccepted() {
        keepAnswer(ANSWER_ACCEPTED)
        val app = getApplication<Application>()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(app.packageManager) == null) {
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=${app.packageName}")
        }
        app.startActivity(intent)
    }

    fun onRateAppDeclined() = keepAnswer(ANSWER_DECLINED)

    fun onRatePromptCancelled() = keepAnswer(ANSWER_LATER)

    /** Any way the prompt closes counts as having shown it. */
    fun onRatePromptDismissed() {
        preferences.edit().putInt(KEY_TIMES_SHOWN, preferences.getInt(KEY_TIMES_SHOWN, 0) + 1).apply()
    }

    private fun keepAnswer(answer: String) {
        preferences.edit().putString(KEY_ANSWER, answer).apply()
    }

    companion object {
        const val PREFERENCES = "play_store_rating"
        const val KEY_ANSWER = "answer"
        const val KEY_TIMES_SHOWN = "times_shown"
        const val ANSWER_ACCEPTED = "accepted"
        const val ANSWER_DECLINED = "declined"
        const val ANSWER_LATER = "later"

        /** Whether the prompt may be shown: it was never answered with yes or no. */
        fun shouldPrompt(context: Context): Boolean =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY_ANSWER, null)
                .let { it == null || it == ANSWER_LATER }
    }
}
