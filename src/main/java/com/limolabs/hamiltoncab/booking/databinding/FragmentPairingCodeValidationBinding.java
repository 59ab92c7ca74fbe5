/*
 * Binding class for the pairing confirmation layout, holding its toolbar, animation image and
 * confirm button. Unlike the other binding classes here, it implements setViewModel itself. Both
 * the generic setVariable path and direct calls store the model and mark every binding expression
 * for re-evaluation.
 */
package com.limolabs.hamiltoncab.booking.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import bindingutil.ViewModelBinding;
import pairing.PairingCodeValidationViewModel;

/** The paired driver's confirmation: toolbar, the rings animation and the confirm button. */
public abstract class FragmentPairingCodeValidationBinding extends ViewModelBinding {

    public final Toolbar fragmentPairingCodeValidationToolbar;

    public final ImageView fragmentPairingCodeValidationAnimation;

    public final Button fragmentPairingCodeValidationConfirmButton;

    protected PairingCodeValidationViewModel viewModel;

    protected FragmentPairingCodeValidationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, ImageView animation, Button confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentPairingCodeValidationToolbar = toolbar;
        this.fragmentPairingCodeValidationAnimation = animation;
        this.fragmentPairingCodeValidationConfirmButton = confirmButton;
    }

    /**
     * The variable id is ignored: null or any PairingCodeValidationViewModel is accepted for any
     * id. Any other object returns false, reporting the variable as unknown. Passing null clears
     * the model.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof PairingCodeValidationViewModel) {
            setViewModel((PairingCodeValidationViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * invalidateAll marks every expression dirty, so setting the same model again still schedules
     * a full rebind.
     */
    public void setViewModel(PairingCodeValidationViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    public PairingCodeValidationViewModel getViewModel() {
        return viewModel;
    }
}
