package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tips.BindingViewModel;

/** The tips screen's layout (activity_tips) and the view model it is bound to. */
public abstract class ActivityTipsBinding extends app.binding.FlagBinding {

    protected BindingViewModel viewModel;

    protected ActivityTipsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof BindingViewModel) {
            setViewModel((BindingViewModel) variable);
            return true;
        }
        return false;
    }

    public abstract void setViewModel(BindingViewModel viewModel);

    public BindingViewModel getViewModel() {
        return viewModel;
    }
}
