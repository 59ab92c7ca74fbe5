package app.model

/**
 * The signed-in user and, for a business account, the company; the user's e-mail address (empty
 * until set) and the code of the language the company writes in.
 */
data class UserProfile(val user: User, val company: Company, val email: String = "", val language: String = "") {

    data class User(val firstName: String, val lastName: String) {
        fun fullName(): String = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
    }

    data class Company(val name: String)
}
