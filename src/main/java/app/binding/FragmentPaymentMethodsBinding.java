/*
 * Exposes the payment methods screen's toolbar, list, add-card button and Done button, all found
 * by id on the root; no view model is bound here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.limolabs.hamiltoncab.R;

/** Binding for fragment_payment_methods: the toolbar, the list, and the add-card and Done buttons, which the screen drives. */
public class FragmentPaymentMethodsBinding extends TaggedRootBinding {

    public final Toolbar toolbar;

    public final RecyclerView list;

    public final Button addCardButton;

    public final Button doneButton;

    public FragmentPaymentMethodsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // These are findViewById lookups, so an id missing from the layout leaves its field null.
        toolbar = root.findViewById(R.id.toolbar);
        list = root.findViewById(R.id.payment_methods_list);
        addCardButton = root.findViewById(R.id.add_card_button);
        doneButton = root.findViewById(R.id.done_button);
    }
}
