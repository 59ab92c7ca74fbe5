/*
 * Binds a layout whose only mapped view is a root FrameLayout, with no observable slots and no
 * values to write. The view model given to setViewModel is not kept, onFieldChange reports no
 * change, and executeBindings only calls takeFlags.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import tips.TipsActivityViewModel;

public class FrameLayoutBinding extends ActivityTipsBinding {

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once from the layout so they can be handed to the base constructor.
    private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observable slots mean no LiveData or observable is ever registered for this
        // layout.
        super(bindingComponent, root, 0);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(TipsActivityViewModel viewModel) {
    }

    @Override
    public void executeBindings() {
        takeFlags();
    }
}
