package app.analytics

/** The vehicle-offer sheet's user actions. */
enum class OfferListEvent { SELECTED }

/** The vehicle-offer sheet's page events. */
enum class OfferListScreenEvent { REFRESH }
