// Part of the stand-in for the company's server: the user profile of each account.
package server

/**
 * The profile of [server]'s signed-in account: the user's names and, for a business account, its
 * company, which start from the account's name; the e-mail address and the language the company
 * writes to the user in, which the user sets.
 */
class ProfileServer(private val server: PassengerServer) {

    class Profile(
        var firstName: String,
        var lastName: String,
        val companyName: String,
        var email: String = "",
        var language: String = LANGUAGES.first()
    )

    private val profiles = mutableMapOf<String, Profile>()

    @Synchronized
    fun profile(): Profile {
        val account = checkNotNull(server.currentSession()) { "Not signed in" }
        return profiles.getOrPut(account.id) {
            Profile(account.name, "", if (account.type == PassengerServer.TYPE_BUSINESS) account.name else "")
        }
    }

    @Synchronized
    fun updateNames(firstName: String, lastName: String) = profile().run {
        this.firstName = firstName
        this.lastName = lastName
    }

    /** Keeps a well-formed address (one "@" with a dotted domain after it); refuses any other. */
    @Synchronized
    fun updateEmail(email: String) {
        require(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) { "Invalid e-mail address" }
        profile().email = email
    }

    /** The languages the company writes in, as language codes. */
    fun languages(): List<String> = LANGUAGES

    @Synchronized
    fun updateLanguage(language: String) {
        require(language in LANGUAGES) { "Unsupported language $language" }
        profile().language = language
    }

    private companion object {
        val LANGUAGES = listOf("en", "de", "fr", "nl")
    }
}
