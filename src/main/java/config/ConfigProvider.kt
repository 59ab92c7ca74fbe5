package config

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import server.DeliveryServer

/** The settings a flow needs from the server before it starts: the delivery types and their prices. */
class ConfigProvider(private val deliveryServer: DeliveryServer) {

    suspend fun loadConfig() = withContext(Dispatchers.IO) { deliveryServer.types() }
}
