/*
 * Holds the custom-field dialog's toolbar and field list for subclasses, which receive the views
 * through the constructor and keep the view model in the protected field.
 */
package bindings;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import customfields.CustomFieldViewModel;

/** The custom-field dialog: its toolbar and the list of fields. */
public abstract class CustomFieldDialogBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    protected CustomFieldViewModel viewModel;

    protected CustomFieldDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Toolbar toolbar, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(CustomFieldViewModel viewModel);

    /**
     * Reads the protected field back as is; it stays null until a subclass sets it.
     */
    public CustomFieldViewModel getViewModel() {
        return viewModel;
    }
}
