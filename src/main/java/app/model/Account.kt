package app.model

import app.menu.BusinessStatus

/** An account the user signs in with: personal or business. */
data class Account(val id: String, val type: BusinessStatus, val name: String, val description: String)
