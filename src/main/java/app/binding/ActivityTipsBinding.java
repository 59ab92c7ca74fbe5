/*
 * Holds the tips screen's view model for subclasses, which decide in setViewModel how it is stored
 * and rebound; setVariable routes any matching variable there.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tips.TipsActivityViewModel;

/** The tips screen's layout (activity_tips) and the view model it is bound to. */
public abstract class ActivityTipsBinding extends app.binding.FlagBinding {

    protected TipsActivityViewModel viewModel;

    /**
     * localFieldCount is the number of observed local fields, whose dirty bits come first in
     * FlagBinding.
     */
    protected ActivityTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variableId is ignored; null passes so the model can be cleared, and any other type
        // returns false.
        if (variable == null || variable instanceof TipsActivityViewModel) {
            setViewModel((TipsActivityViewModel) variable);
            return true;
        }
        return false;
    }

    public abstract void setViewModel(TipsActivityViewModel viewModel);

    public TipsActivityViewModel getViewModel() {
        return viewModel;
    }
}
