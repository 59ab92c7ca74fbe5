package app.userprofile

import app.model.UserProfile
import results.DataResult
import server.ProfileServer

/** The signed-in user's profile from the server, kept until a forced refresh. */
class UserProfileRepository(private val profileServer: ProfileServer) {

    private var cached: UserProfile? = null

    suspend fun fetch(forceRefresh: Boolean): DataResult<UserProfile> {
        cached?.takeUnless { forceRefresh }?.let { return DataResult.ResourceSuccess(it) }
        return try {
            val profile = profileServer.profile()
            UserProfile(
                UserProfile.User(profile.firstName, profile.lastName),
                UserProfile.Company(profile.companyName),
                profile.email,
                profile.language
            )
                .also { cached = it }
                .let { DataResult.ResourceSuccess(it) }
        } catch (e: IllegalStateException) {
            DataResult.ResourceError(e)
        }
    }

    /** The languages the user can choose, as language codes. */
    fun languages(): List<String> = profileServer.languages()

    suspend fun updateNames(user: UserProfile.User): DataResult<UserProfile> =
        update { profileServer.updateNames(user.firstName.trim(), user.lastName.trim()) }

    suspend fun updateEmail(email: String): DataResult<UserProfile> = update { profileServer.updateEmail(email.trim()) }

    suspend fun updateLanguage(language: String): DataResult<UserProfile> = update { profileServer.updateLanguage(language) }

    /** Sends the change to the server; the profile it then holds replaces the kept one. */
    private suspend fun update(change: () -> Unit): DataResult<UserProfile> = try {
        change()
        fetch(forceRefresh = true)
    } catch (e: RuntimeException) {
        DataResult.ResourceError(e)
    }
}
