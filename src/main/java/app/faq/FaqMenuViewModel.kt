/*
 * Shows the FAQ as a web page. The title comes from a string resource and the address from the
 * injected FaqUrlProvider, both looked up on each access.
 */
package app.faq

import android.app.Application
import base.getString
import app.links.FaqUrlProvider
import webpage.WebPageViewModel
import com.limolabs.hamiltoncab.R

class FaqMenuViewModel(
    application: Application,
    onClose: () -> Unit,
    val faqLinks: FaqUrlProvider
) : WebPageViewModel(application, onClose) {

    override val title: String get() = getString(R.string.faq_menu_entry)

    override fun getUrl(): String = faqLinks.url()
}
