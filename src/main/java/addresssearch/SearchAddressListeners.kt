package addresssearch

import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import autocomplete.AutocompleteItem
import autocomplete.SuggestionItem
import utils.hideKeyboard

/** The suggestions the search screen's list shows. */
class AutoCompleteListener(private val viewModel: SearchAddressViewModel) : () -> List<AutocompleteItem> {
    override fun invoke(): List<AutocompleteItem> = viewModel.suggestionsData.value.orEmpty()
}

/** The keyboard's search action picks the first suggestion shown. */
class AddressSelectListener(private val viewModel: SearchAddressViewModel) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val items = viewModel.suggestionsData.value.orEmpty()
        val index = items.indexOfFirst { it is SuggestionItem }
        if (index < 0) return false
        (items[index] as SuggestionItem).onClick(index)
        return true
    }
}

/** Touching the list closes the keyboard so the suggestions can be seen; the touch goes on to the list. */
class RecyclerTouchListener : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) recyclerView.hideKeyboard()
        return false
    }

    override fun onTouchEvent(recyclerView: RecyclerView, event: MotionEvent) {}

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
