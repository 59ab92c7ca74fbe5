/*
 * Exercises the push messaging service and remote logging under Robolectric. A message with a
 * collapse key becomes one notification with its text and a fixed colour. A message without one
 * posts nothing. Each new token adds a device registration for the signed-in account. Errors sent
 * through Logger reach the logs writer with their tags and client token, and nothing is written
 * once the feature is marked uninitialized.
 */
package com.belronex.passengerapp.service

import android.app.NotificationManager
import app.datadog.Logger
import app.datadog.SdkConfigProvider
import com.belronex.passengerapp.PassengerAppApplication
import com.datadog.android.log.internal.LogsFeature
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PassengerAppMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication() as PassengerAppApplication

    /**
     * Each call builds and creates a new service instance, so onCreate has run before any message
     * or token is handled.
     */
    private fun startService() = Robolectric.buildService(PassengerAppMessagingService::class.java).create().get()

    @Test
    fun aPushMessageBecomesANotification() {
        val message = RemoteMessage.Builder("passenger@fcm.googleapis.com").setCollapseKey("booking")
            .addData("message", "Your driver has arrived").addData("link", "https://example.com/ride").build()
        startService().onMessageReceived(message)
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your driver has arrived", shadowOf(posted).contentText)
        // The hex literal is a Long, and toInt turns it into the signed ARGB int that
        // Notification.color holds, with full alpha.
        assertEquals(0xFF1B5E20.toInt(), posted.color)
        // Without a collapse key the message is passed on as nothing to show.
        startService().onMessageReceived(RemoteMessage.Builder("passenger@fcm.googleapis.com").addData("message", "No key").build())
        // The count is still 1, so the message without a collapse key added no notification.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.size)
    }

    @Test
    fun aNewTokenRegistersTheDeviceAgain() {
        val server = app.appComponent.server
        server.signIn("business", "business-1")
        startService().onNewToken("token-2")
        // After the first token there is exactly one registration, and it belongs to the account
        // signed in above.
        assertEquals("business-1", server.deviceRegistrations.single().accountId)
        startService().onNewToken("token-3")
        // The second token adds a registration instead of replacing the first, giving two.
        assertEquals(2, server.deviceRegistrations.size)
    }

    @Test
    fun errorsGoToTheRemoteLogger() {
        Logger.error("Coordinator", "Flow unavailable", IllegalStateException("no flow"))
        // The last entry is the one just written by the error call.
        val entry = LogsFeature.persistenceStrategy.getWriter().entries.last()
        assertEquals("Flow unavailable", entry.message)
        assertEquals("demotaxi", entry.attributes["human-readable-id"])
        assertEquals("Coordinator", entry.attributes["tag"])
        assertEquals("pub-passenger-app", entry.clientToken)
        // Before the SDK is set up, a logger keeps nothing.
        LogsFeature.initialized.set(false)
        // The count is taken after the flag is cleared, so the comparison measures only the call
        // that follows.
        val entries = LogsFeature.persistenceStrategy.getWriter().entries.size
        SdkConfigProvider().e("Lost")
        assertEquals(entries, LogsFeature.persistenceStrategy.getWriter().entries.size)
    }
}
