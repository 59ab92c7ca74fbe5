/*
 * Binds the manage-favourites flow's activity layout and holds the ManageFavouritesFlowViewModel
 * it is given.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import favourites.ManageFavouritesFlowViewModel;

/** Binds activity_manage_favourites_flow: its tagged root hosts the flow; the layout shows nothing from the view model. */
public class ActivityManageFavouritesFlowBinding extends databinding.ActivityManageFavouritesFlowBinding {

    public ActivityManageFavouritesFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(ManageFavouritesFlowViewModel viewModel) {
        // The model is only stored. No dirty bit is raised, so setting it starts no rebinding.
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id works. Null or a ManageFavouritesFlowViewModel is taken, and any other
        // type returns false.
        if (variable == null || variable instanceof ManageFavouritesFlowViewModel) {
            setViewModel((ManageFavouritesFlowViewModel) variable);
            return true;
        }
        return false;
    }
}
