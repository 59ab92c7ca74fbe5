/*
 * Handles push messages and token changes from Firebase Cloud Messaging. An incoming message is
 * turned into NotificationData from its data map, collapse key and the primary colour, then passed
 * to the send use case; a new token triggers a device update.
 */
package com.belronex.passengerapp.service

import android.annotation.SuppressLint
import com.google.firebase.messaging.RemoteMessage
import com.limolabs.hamiltoncab.R
import device.UpdateDeviceUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import messaging.BaseMessagingService
import model.NotificationData
import notifications.SendNotificationUseCase

class PassengerAppMessagingService : BaseMessagingService() {

    lateinit var updateDeviceUseCase: UpdateDeviceUseCase
    lateinit var sendNotificationUseCase: SendNotificationUseCase

    @SuppressLint("ResourceType")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationPayload: Map<String, String> = remoteMessage.data
        val notificationMessage: String? = notificationPayload["message"]
        val notificationFrom: String? = remoteMessage.collapseKey
        // Reads a colour resource as a string, which is why the resource-type lint warning is
        // suppressed.
        val colour: String = getString(R.color.colorPrimary)

        // Messages without a collapse key are passed on as null
        val notificationData: NotificationData? = if (notificationFrom != null) {
            NotificationData(
                notificationFrom,
                null,
                notificationMessage,
                notificationPayload,
                colour,
                3600000L, // one hour in milliseconds
                notificationPayload["link"],
                2
            )
        } else null
        sendNotificationUseCase.send(notificationData)
    }

    override fun onNewToken(token: String) {
        // Blocks the calling thread until the device update on the IO dispatcher finishes.
        runBlocking(Dispatchers.IO) { updateDeviceUseCase.execute() }
    }
}
