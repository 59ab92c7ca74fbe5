package com.belronex.core.domain.model.address

import geo.GeoPoint

/** An address as the app keeps it: its text and, once known, its position. */
data class DomainAddress(
    val description: String? = null,
    val coordinates: GeoPoint? = null,
    val country: String? = null,
    val postalCode: String? = null
) : java.io.Serializable {
    /** The first part of the text, before its first comma (the place or street). */
    fun shortDescription(): String = description.orEmpty().substringBefore(',').trim()
}
