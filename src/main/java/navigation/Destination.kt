package navigation

/** A screen outside the booking flow that a booking screen sends the user to. */
enum class Destination { MANAGE_ADDRESSES }
