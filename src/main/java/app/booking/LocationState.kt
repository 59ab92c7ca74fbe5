package app.booking

/** What is known where the device's position could not be used: the address last searched for it. */
class LocationState(val searchAddress: SearchAddress?) {
    class SearchAddress(val text: String)
}
