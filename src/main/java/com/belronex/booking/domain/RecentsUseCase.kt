/*
 * Reads the recent addresses from the address server in the order it gives them, keeping each
 * entry's id with its description and position. Any exception becomes a ResourceError.
 */
package com.belronex.booking.domain

import com.belronex.booking.domain.model.AddressModel
import com.belronex.core.domain.model.address.DomainAddress
import geo.GeoPoint
import results.DataResult
import server.AddressServer

/** The addresses the account used recently, newest first. */
class RecentsUseCase(private val addressServer: AddressServer) {

    class Recents(val addresses: List<AddressModel>)

    suspend fun execute(): DataResult<Recents> = runCatching {
        Recents(addressServer.recents().map { AddressModel(it.id, DomainAddress(it.description, GeoPoint(it.latitude, it.longitude))) })
    }.fold({ DataResult.ResourceSuccess(it) }, { DataResult.ResourceError(it) })
}
