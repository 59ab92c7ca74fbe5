/*
 * Holds the pairing finalisation screen's toolbar and three buttons and binds them to the concrete
 * PairingFinalizationViewModelImpl. setVariable, data binding's generic setter, routes any value
 * it accepts to setViewModel, which stores it and invalidates all bindings.
 */
package databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import bindingutil.ViewModelBinding;
import pairing.finalization.PairingFinalizationViewModelImpl;

/** The pairing's finalisation: toolbar, payment method, confirm and cancel buttons. */
public abstract class FragmentPairingFinalizationBinding extends ViewModelBinding {

    public final Toolbar toolbar;

    public final Button paymentButton;

    public final Button confirmButton;

    public final Button cancelButton;

    protected PairingFinalizationViewModelImpl viewModel;

    protected FragmentPairingFinalizationBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, Button paymentButton, Button confirmButton, Button cancelButton) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.paymentButton = paymentButton;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variableId is not checked, and only null or the model class is taken: null unbinds
        // and returns true, while a String returns false.
        if (variable == null || variable instanceof PairingFinalizationViewModelImpl) {
            setViewModel((PairingFinalizationViewModelImpl) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PairingFinalizationViewModelImpl viewModel) {
        this.viewModel = viewModel;
        // Without this, the layout would keep showing values read from the previous model.
        invalidateAll();
    }

    public PairingFinalizationViewModelImpl getViewModel() {
        return viewModel;
    }
}
