/*
 * Binds a pairing suggestion row: the constructor finds the suggestion_code view by id and
 * attaches, and each bind shows the item's code there, or clears it when no item is set.
 */
package b8;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds list_item_pairing_info_suggestions: the row shows its item's code. */
public class ListItemPairingInfoSuggestionsBinding extends databinding.ListItemPairingInfoSuggestionsBinding {

    public ListItemPairingInfoSuggestionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, view(root, com.limolabs.hamiltoncab.R.id.suggestion_code));
        attach();
    }

    @Override
    protected void bind() {
        suggestionCode.setText(item == null ? null : item.getCode());
    }
}
