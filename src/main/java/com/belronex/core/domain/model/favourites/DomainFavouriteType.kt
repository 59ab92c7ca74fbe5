package com.belronex.core.domain.model.favourites

/** What a favourite stands for: the account's home, its work, or another place under its own name. */
enum class DomainFavouriteType { HOME, WORK, CUSTOM }
