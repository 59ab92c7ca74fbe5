package login

/** The session is valid: go on to the menu. */
data object MenuNavigation

data object ErrorMessage

class LoginItem
