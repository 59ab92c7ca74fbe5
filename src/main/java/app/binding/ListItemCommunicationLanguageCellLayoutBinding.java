/*
 * Draws one language row and reports taps. setItem and setListener each store a value and flag a
 * change. executeBindings writes the item's name, shows the check icon only for the selected item
 * and puts a click listener on the whole row that hands the item to the listener. The row has a
 * click listener only while both the item and the listener are set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.LanguageItemListener;
import com.limolabs.hamiltoncab.R;

import bn.UserCommunicationLanguageViewModel.LanguageItem;

/** Binds list_item_communication_language_cell_layout: a language's name, a check when chosen; a tap chooses it. */
public class ListItemCommunicationLanguageCellLayoutBinding extends FlagBinding {

    public final TextView nameText;

    public final ImageView checkIcon;

    private LanguageItem item;

    private LanguageItemListener listener;

    public ListItemCommunicationLanguageCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three tagged views: the root, the name text and the check icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListItemCommunicationLanguageCellLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nameText = (TextView) bindings[1];
        checkIcon = (ImageView) bindings[2];
        ((View) bindings[0]).setTag(null);
        nameText.setTag(null);
        checkIcon.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void setItem(LanguageItem item) {
        this.item = item;
        changed(1L);
    }

    public void setListener(LanguageItemListener listener) {
        this.listener = listener;
        changed(2L);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unlike the other setVariable methods in this package, null matches neither check, so
        // setVariable with null returns false and leaves the item and listener unchanged. Clearing
        // either one needs setItem(null) or setListener(null).
        if (variable instanceof LanguageItem) {
            setItem((LanguageItem) variable);
            return true;
        }
        if (variable instanceof LanguageItemListener) {
            setListener((LanguageItemListener) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        LanguageItem languageItem = item;
        LanguageItemListener itemListener = listener;
        TextViewBindingAdapter.setText(nameText, languageItem == null ? null : languageItem.getName());
        // INVISIBLE rather than GONE keeps the icon's space, so the row's layout is the same for
        // selected and unselected items.
        checkIcon.setVisibility(languageItem != null && languageItem.getSelected() ? View.VISIBLE : View.INVISIBLE);
        // The lambda captures this pass's item and listener, so a later setItem needs a rebind
        // before taps report the new item. For example, with an item set and a null listener, the
        // row gets a null click listener and taps do nothing.
        getRoot().setOnClickListener(languageItem == null || itemListener == null ? null : view -> itemListener.onClick(languageItem));
    }
}
