/*
 * Holds the pairing code entry's field, submit button and suggestion list and binds them to
 * PairingInfoSelectionViewModel. The binding keeps the RecyclerView reference but sets no adapter
 * on it. A model set through setVariable or setViewModel ends in invalidateAll.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import bindingutil.ViewModelBinding;
import pairinginfo.PairingInfoSelectionViewModel;

/** The pairing code entry: the code field, its submit button and the suggested codes. */
public abstract class FragmentPairingInfoSelectionBinding extends ViewModelBinding {

    public final Toolbar toolbar;

    public final EditText infoInput;

    public final Button submitButton;

    public final RecyclerView suggestions;

    protected PairingInfoSelectionViewModel viewModel;

    protected FragmentPairingInfoSelectionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            Toolbar toolbar, EditText infoInput, Button submitButton, RecyclerView suggestions) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.infoInput = infoInput;
        this.submitButton = submitButton;
        this.suggestions = suggestions;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other type returns false, so a generic caller sees the variable was refused without
        // a cast exception.
        if (variable == null || variable instanceof PairingInfoSelectionViewModel) {
            setViewModel((PairingInfoSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PairingInfoSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        // This forces every expression to be re-evaluated against the new model on the next
        // binding pass.
        invalidateAll();
    }

    public PairingInfoSelectionViewModel getViewModel() {
        return viewModel;
    }
}
