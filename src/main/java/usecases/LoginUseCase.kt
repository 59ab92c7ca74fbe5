/*
 * Signs in with the account type's lowercase name and the account id, and gives the returned id on
 * success.
 */
package usecases

import account.AccountType
import auth.LoginParameters
import auth.LoginResult
import server.PassengerServer

class LoginUseCase(private val server: PassengerServer) {
    suspend fun login(type: AccountType, parameters: LoginParameters): LoginResult =
        try {
            LoginResult.Success(server.signIn(type.name.lowercase(), parameters.accountId).id)
        } catch (e: IllegalStateException) {
            // Other exceptions propagate; a null message becomes an empty text.
            LoginResult.Failure(e.message.orEmpty())
        }
}
