/*
 * A sign-in's outcome: the account signed in to, or why it failed.
 */
package auth

sealed class LoginResult {
    data class Success(val accountId: String) : LoginResult()

    data class Failure(val reason: String) : LoginResult()
}
