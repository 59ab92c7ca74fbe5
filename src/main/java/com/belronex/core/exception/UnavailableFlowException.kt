package com.belronex.core.exception

/** A flow of the app that cannot be started from where the app is. */
class UnavailableFlowException(message: String) : Exception(message)
