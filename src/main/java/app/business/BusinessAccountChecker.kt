package app.business

import server.PassengerServer

/** Whether the signed-in account is a business account. */
class BusinessAccountChecker(private val server: PassengerServer) {
    fun isBusinessAccount(): Boolean = server.currentSession()?.type == PassengerServer.TYPE_BUSINESS
}
