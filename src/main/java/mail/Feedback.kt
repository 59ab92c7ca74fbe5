package mail

/** An e-mail to write: its recipients, subject and body. */
data class Feedback(val emails: List<String>, val subject: String, val body: String)
