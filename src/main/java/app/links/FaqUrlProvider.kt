package app.links

import android.content.Context
import com.limolabs.hamiltoncab.R

/** The address of the questions and answers page, in the device's language. */
class FaqUrlProvider(private val context: Context) {
    fun url(): String = context.getString(R.string.faq_url, context.resources.configuration.locales[0].language)
}
