package com.belronex.core.domain.model.favourites

import com.belronex.core.domain.model.address.DomainAddress
import java.io.Serializable

/** A saved address of the account under the name it was given. */
data class DomainFavourite(val id: String, val name: String, val address: DomainAddress, val type: DomainFavouriteType) : Serializable
