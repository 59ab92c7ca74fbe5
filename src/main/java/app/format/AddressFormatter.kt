package app.format

/** Turns an address into its display text. */
interface AddressFormatter
