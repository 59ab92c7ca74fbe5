/*
 * Binds one payment-method row. The constructor finds the icon, the text and the radio button by
 * id through the parent's view helper, then calls attach. bind copies the current row's icon,
 * text, accessibility description and selected flag into those views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import bindings.PaymentMethodItemBinding;

/** Binds payment_method_item_cell_layout: a method's icon and text, checked when picked. */
public class PaymentMethodItemCellLayoutBinding extends PaymentMethodItemBinding {

    private final ImageView icon;

    private final TextView text;

    private final RadioButton selected;

    public PaymentMethodItemCellLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        icon = view(root, R.id.payment_method_icon);
        text = view(root, R.id.payment_method_text);
        selected = view(root, R.id.payment_method_selected);
        attach();
    }

    @Override
    protected void bind() {
        icon.setImageDrawable(row == null ? null : row.getIcon());
        text.setText(row == null ? null : row.getText());
        text.setContentDescription(row == null ? null : row.getContentDescription());
        // A null row clears the icon and both texts and leaves the button unchecked.
        selected.setChecked(row != null && row.getSelected());
    }
}
