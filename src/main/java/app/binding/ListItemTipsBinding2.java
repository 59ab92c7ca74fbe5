/*
 * Binds one tip in a list. setTip, also reached through setVariable, stores the Tip and
 * invalidates the binding. executeBindings then writes the tip's text into the single TextView,
 * which the parent class holds as tipView.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import tipitem.Tip;
import tipitem.TipItemBinding;

/** Binds list_item_tips to its tip: the label. */
public class ListItemTipsBinding2 extends TipItemBinding {

    public ListItemTipsBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, the layout's TextView, which is handed to TipItemBinding as tipView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListItemTipsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        tipView.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setTip(Tip tip) {
        this.tip = tip;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof Tip) {
            setTip((Tip) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        // A null tip clears the text.
        tipView.setText(tip == null ? null : tip.getText());
    }
}
