package autocomplete

/** A row of an address search's list: a section header or a suggestion. */
sealed class AutocompleteItem {
    /** The suggestion's place id; a header has none. */
    abstract val id: String?
}

data class SectionHeaderItem(val title: String) : AutocompleteItem() {
    override val id: String? get() = null
}

/** A suggested address; [onClick] gets the row's position in the list. */
class SuggestionItem(override val id: String?, val text: String?, val onClick: (Int) -> Unit) : AutocompleteItem()
