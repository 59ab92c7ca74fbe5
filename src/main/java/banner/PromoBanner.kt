package banner

/** A banner that promotes an offer; each refresh while it shows is tracked. */
class PromoBanner : Banner()
