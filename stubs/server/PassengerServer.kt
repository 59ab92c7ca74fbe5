package server

/**
 * Stand-in for the company's server, which can't be had here: it keeps what it is given in
 * memory, for as long as the app's process runs. Sign-in accepts any account that is not blocked,
 * and nobody is charged.
 */
class PassengerServer {

    class Account(val id: String, val type: String, val name: String, var blocked: Boolean = false)

    private val accounts = mutableListOf(Account("business-1", TYPE_BUSINESS, "Business"))

    /** The account this device was set up with, if any. */
    var deviceAccountId: String? = "business-1"

    private var session: Account? = null

    @Synchronized
    fun account(id: String): Account? = accounts.find { it.id == id }

    /** Every account this device has signed in to or was set up with, oldest first. */
    @Synchronized
    fun accounts(): List<Account> = accounts.toList()

    @Synchronized
    fun deviceAccount(): Account? = deviceAccountId?.let(::account)

    /** Signs in to the account, creating it when it is new; a blocked account is refused. */
    @Synchronized
    fun signIn(type: String, accountId: String): Account {
        val account = account(accountId) ?: Account(accountId, type, accountId).also { accounts += it }
        check(!account.blocked) { "Account $accountId is blocked" }
        session = account
        return account
    }

    @Synchronized
    fun currentSession(): Account? = session

    /** Ends the session: nobody is signed in until the next sign-in. */
    @Synchronized
    fun signOut() {
        session = null
    }

    /** A device registered for push messages: its name and system, and the account signed in on it then. */
    class Device(val accountId: String?, val name: String, val os: String)

    /** Every registration of a device for push messages, latest last (a new push token registers it again). */
    val deviceRegistrations = mutableListOf<Device>()

    @Synchronized
    fun registerDevice(name: String, os: String) {
        deviceRegistrations += Device(session?.id, name, os)
    }

    companion object {
        const val TYPE_BUSINESS = "business"
        const val TYPE_REGULAR = "regular"
    }
}
