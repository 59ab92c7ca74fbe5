package app.account

import account.AccountType
import app.menu.BusinessStatus
import app.model.Account
import auth.LoginParameters
import auth.LoginResult
import results.DataResult
import server.PassengerServer
import usecases.LoginUseCase

/** The accounts of this device on the server, and the switch between them (a sign-in). */
class AccountRepository(private val server: PassengerServer, private val loginUseCase: LoginUseCase) {

    /** The signed-in account, once the device has another one to switch to; an error before. */
    suspend fun getAccount(): DataResult<Account> {
        val session = server.currentSession()
            ?: return DataResult.ResourceError(IllegalStateException("Not signed in"))
        if (server.accounts().size < 2) {
            return DataResult.ResourceError(NoSuchElementException("No other account"))
        }
        return DataResult.ResourceSuccess(session.toAccount())
    }

    fun accounts(): List<Account> = server.accounts().map { it.toAccount() }

    suspend fun switchTo(accountId: String): LoginResult = loginUseCase.login(
        if (server.account(accountId)?.type == PassengerServer.TYPE_BUSINESS) AccountType.BUSINESS else AccountType.REGULAR,
        LoginParameters(accountId)
    )

    /** Signs in to a new account of the type. */
    suspend fun add(type: AccountType): LoginResult {
        val serverType = type.name.lowercase()
        val number = server.accounts().count { it.type == serverType } + 1
        return loginUseCase.login(type, LoginParameters("$serverType-$number"))
    }

    private fun PassengerServer.Account.toAccount() = Account(
        id,
        if (type == PassengerServer.TYPE_BUSINESS) BusinessStatus.BUSINESS else BusinessStatus.PERSONAL,
        name,
        id
    )
}
