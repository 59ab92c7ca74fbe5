package auth

/** What a sign-in names: the account to sign in to. */
data class LoginParameters(val accountId: String)
