package fk

/** Gives the status line of a past ride. */
interface StatusFormatter
