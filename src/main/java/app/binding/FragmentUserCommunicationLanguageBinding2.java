/*
 * Fills the language screen from a UserCommunicationLanguageViewModel. setViewModel stores the
 * model and flags a change; executeBindings then reads its items and errorMessage LiveData and
 * registers them as observed local fields 0 and 1. It passes the items to the recycler view's
 * ListAdapter and shows the error text only when there is a message. A null model drops both
 * registrations and hides the error.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.limolabs.hamiltoncab.R;

import java.util.List;

import bn.UserCommunicationLanguageViewModel;

/** Binds fragment_user_communication_language: the list shows the view model's languages, the error its message. */
public class FragmentUserCommunicationLanguageBinding2 extends FragmentUserCommunicationLanguageBinding {

    public FragmentUserCommunicationLanguageBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's four tagged views into an array: index 0 is the root, 1
        // the toolbar, 2 the list and 3 the error text, matching the casts in the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private FragmentUserCommunicationLanguageBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 local fields, which are the ids 0 and 1 that executeBindings passes to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2, (Toolbar) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Each mapped view's plain tag is cleared, and the root then gets this binding under
        // R.id.dataBinding so the binding can be found from the view.
        toolbar.setTag(null);
        recyclerView.setTag(null);
        errorText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules a first pass of executeBindings, so the error starts hidden even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked, and null is accepted, so setVariable with null clears
        // the model and returns true.
        if (variable == null || variable instanceof UserCommunicationLanguageViewModel) {
            setViewModel((UserCommunicationLanguageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(UserCommunicationLanguageViewModel viewModel) {
        this.viewModel = viewModel;
        changed(4L);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        takeFlags();
        UserCommunicationLanguageViewModel model = viewModel;
        MutableLiveData<List<UserCommunicationLanguageViewModel.LanguageItem>> items = model == null ? null : model.getItems();
        MutableLiveData<String> errorMessage = model == null ? null : model.getErrorMessage();
        // Registering null drops the observer on the previous model's LiveData; while a LiveData
        // is observed, a change in its value schedules another rebind.
        updateLiveDataRegistration(0, items);
        updateLiveDataRegistration(1, errorMessage);
        // The list goes to the adapter the screen set on the recycler view.
        if (items != null && recyclerView.getAdapter() instanceof ListAdapter) {
            ((ListAdapter<UserCommunicationLanguageViewModel.LanguageItem, ?>) recyclerView.getAdapter()).submitList(items.getValue());
        }
        // One value drives both the text and the visibility: a null message or a missing model
        // hides the view, while an empty string still shows it.
        String error = errorMessage == null ? null : errorMessage.getValue();
        TextViewBindingAdapter.setText(errorText, error);
        errorText.setVisibility(error == null ? View.GONE : View.VISIBLE);
    }
}
