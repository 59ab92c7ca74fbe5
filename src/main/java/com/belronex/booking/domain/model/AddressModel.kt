package com.belronex.booking.domain.model

import com.belronex.core.domain.model.address.DomainAddress

/** An address the account used recently. */
data class AddressModel(val id: String, val address: DomainAddress)
