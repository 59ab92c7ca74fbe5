/*
 * Holds the language screen's toolbar, language list and error text, which the subclass's
 * constructor passes in. It also holds the UserCommunicationLanguageViewModel that the subclass's
 * setViewModel stores and getViewModel returns.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bn.UserCommunicationLanguageViewModel;

/** The language screen's views: the toolbar, the list of languages and the save's error. */
public abstract class FragmentUserCommunicationLanguageBinding extends app.binding.FlagBinding {

    public final Toolbar toolbar;

    public final RecyclerView recyclerView;

    public final TextView errorText;

    /**
     * Protected so the subclass's setViewModel can store the model that its executeBindings reads;
     * it is null until a model is set.
     */
    protected UserCommunicationLanguageViewModel viewModel;

    /**
     * localFieldCount goes to the base unchanged; FragmentUserCommunicationLanguageBinding2 passes
     * 2, one for the items and one for the error message.
     */
    protected FragmentUserCommunicationLanguageBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, Toolbar toolbar, RecyclerView recyclerView, TextView errorText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.errorText = errorText;
    }

    public abstract void setViewModel(UserCommunicationLanguageViewModel viewModel);

    public UserCommunicationLanguageViewModel getViewModel() {
        return viewModel;
    }
}
