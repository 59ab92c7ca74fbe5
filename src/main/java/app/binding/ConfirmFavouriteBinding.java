/*
 * Looks up the toolbar, name field and address view by id once, in the constructor; the binding
 * sets no variables or expressions on them itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

/** Binding for fragment_confirm_favourite: its toolbar, the favourite's name field and the chosen address. */
public class ConfirmFavouriteBinding extends TaggedRootBinding {

    public final Toolbar toolbar;

    public final EditText nameInput;

    public final TextView address;

    public ConfirmFavouriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null when the layout lacks an id, and that null stays in the final
        // field.
        toolbar = root.findViewById(R.id.fragment_confirm_favourite_toolbar);
        nameInput = root.findViewById(R.id.fragment_confirm_favourite_name);
        address = root.findViewById(R.id.fragment_confirm_favourite_address);
    }
}
