package tipitem;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/** A choice of the tip strip: the view tapped to pick it, showing its label. */
public abstract class TipItemBinding extends app.binding.FlagBinding {

    public final TextView tipView;

    protected Tip tip;

    protected TipItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView tipView) {
        super(bindingComponent, root, localFieldCount);
        this.tipView = tipView;
    }

    public abstract void setTip(Tip tip);

    public Tip getTip() {
        return tip;
    }
}
