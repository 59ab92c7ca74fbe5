package com.belronex.passengerapp.di

import com.belronex.passengerapp.service.PassengerAppMessagingService
import device.DeviceInfoRepository
import device.UpdateDeviceUseCase
import messaging.BaseMessagingService
import notifications.SendNotificationUseCase

/** Fills the fields of a push-message service that Android has just created. */
fun AppComponent.inject(service: BaseMessagingService) {
    if (service is PassengerAppMessagingService) {
        service.updateDeviceUseCase = UpdateDeviceUseCase(server, DeviceInfoRepository())
        service.sendNotificationUseCase = SendNotificationUseCase(application)
    }
}
