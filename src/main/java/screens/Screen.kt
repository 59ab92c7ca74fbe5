package screens

/** The screens whose showing is logged. */
enum class Screen { ADDRESS, ADD_PAYMENT_METHOD, FAVOURITE_ADDRESS_SCREEN }
