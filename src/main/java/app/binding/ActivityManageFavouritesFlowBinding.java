package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import favourites.BookingViewModel;

/** Binds activity_manage_favourites_flow: its tagged root hosts the flow; the layout shows nothing from the view model. */
public class ActivityManageFavouritesFlowBinding extends databinding.ActivityManageFavouritesFlowBinding {

    public ActivityManageFavouritesFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof BookingViewModel) {
            setViewModel((BookingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
