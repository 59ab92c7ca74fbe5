package device

import server.PassengerServer

/** Registers this device again, with its name and system, for the account signed in on it. */
class UpdateDeviceUseCase(private val server: PassengerServer, private val deviceInfoRepository: DeviceInfoRepository) {

    fun execute() {
        server.registerDevice(deviceInfoRepository.getDeviceName(), deviceInfoRepository.getOSName())
    }
}
