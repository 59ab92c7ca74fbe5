package service

/** A service the booking can be made for. */
class ServiceOption
