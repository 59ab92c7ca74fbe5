/*
 * Supplies a Feedback each time createFeedback is called.
 */
package feedback

import mail.Feedback

interface FeedbackProvider {
    fun createFeedback(): Feedback
}
