/*
 * Accepts only a whole string matching Android's email address pattern.
 */
package validation

import android.util.Patterns

class EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
