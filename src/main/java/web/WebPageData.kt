package web

/** A web page for the web screen to load. */
class WebPageData(@JvmField val url: String)
