package com.belronex.core.domain.model.favourites

import com.belronex.core.domain.model.address.DomainAddress

/** A saved address of the account under the name it was given. */
data class DomainFavourite(val id: String, val name: String, val address: DomainAddress)
