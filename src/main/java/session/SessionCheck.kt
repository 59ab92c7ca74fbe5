/*
 * Always answers with a success: whether the passenger server holds a session now.
 */
package session

import results.DataResult
import server.PassengerServer

/** Whether somebody is signed in. */
class SessionCheck(private val server: PassengerServer) {
    suspend fun check(): DataResult<Boolean> = DataResult.ResourceSuccess(server.currentSession() != null)
}
