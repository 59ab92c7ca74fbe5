/*
 * Holds the edit-favourite screen's views and two bound models: the screen's
 * EditFavouriteViewModel and the ManageFavouritesFlowViewModel of the flow that hosts it. The
 * constructor stores each view once. Both setters are abstract, so a subclass decides how each
 * model is stored. Both getters read protected fields that stay null until set.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import editfavourite.EditFavouriteViewModel;
import favourites.ManageFavouritesFlowViewModel;

/** The edit-favourite screen's views: toolbar, name field with its error, address, and its buttons. */
public abstract class FragmentEditFavouriteBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final EditText nameInput;

    /**
     * The name's error is a separate view, not the EditText's own error.
     */
    public final TextView nameError;

    public final TextView address;

    public final Button saveButton;

    public final Button deleteButton;

    public final Button actionButton;

    protected EditFavouriteViewModel viewModel;

    /**
     * The flow's shared model is bound alongside the screen's own, so the layout can read flow
     * state as well.
     */
    protected ManageFavouritesFlowViewModel favouritesFlow;

    protected FragmentEditFavouriteBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar,
            EditText nameInput, TextView nameError, TextView address, Button saveButton, Button deleteButton, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.nameError = nameError;
        this.address = address;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(EditFavouriteViewModel viewModel);

    public EditFavouriteViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setFavouritesFlow(ManageFavouritesFlowViewModel favouritesFlow);

    public ManageFavouritesFlowViewModel getFavouritesFlow() {
        return favouritesFlow;
    }
}
