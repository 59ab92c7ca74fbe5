/*
 * Runs a pairing info form. A watcher on the input pushes each typed text into the view model's
 * infoText, and bind writes infoText back only when it differs, so set codes appear while typing
 * is not disturbed. bind also shows the error and loading state, and redraws suggestions on
 * change.
 */
package b8;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.limolabs.hamiltoncab.R;

import java.util.Objects;

import pairinginfo.PairingInfoSelectionViewModel;

/**
 * Binds fragment_pairing_info_selection: the typed code goes to the view model's infoText and a
 * code it sets (a tapped suggestion) to the field; the error, the progress while the server is
 * asked, and the suggestions list follow the view model.
 */
public class FragmentPairingInfoSelectionBinding extends databinding.FragmentPairingInfoSelectionBinding {

    private final TextView infoError;

    private final ProgressBar infoProgress;

    public FragmentPairingInfoSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 matches the observe indices 0 to 3 used in bind; the input, submit button and
        // suggestions list are fields of the base class.
        super(bindingComponent, root, 4, view(root, R.id.toolbar), view(root, R.id.info_input),
                view(root, R.id.submit_button), view(root, R.id.suggestions));
        infoError = view(root, R.id.info_error);
        infoProgress = view(root, R.id.info_progress);
        // Only the after-changed slot is set; typing while viewModel is null is dropped.
        TextViewBindingAdapter.setTextWatcher(infoInput, null, null, text -> {
            if (viewModel != null) viewModel.getInfoText().setValue(text.toString());
        }, null);
        attach();
    }

    @Override
    protected void bind() {
        PairingInfoSelectionViewModel model = viewModel;
        if (model == null) return;
        String error = observe(0, model.getErrorMessage());
        Integer state = observe(1, model.getSelectionState());
        String text = observe(2, model.getInfoText());
        // The suggestions value is not used here; observing it only makes bind run, and so redraw
        // the list, when it changes.
        observe(3, model.getSuggestions());
        // Comparing with the field's own text stops the user's edit, echoed back through infoText,
        // from resetting the field; a null text leaves the field as it is.
        if (text != null && !Objects.equals(text, infoInput.getText().toString())) infoInput.setText(text);
        infoError.setText(error);
        infoError.setVisibility(error == null ? View.GONE : View.VISIBLE);
        // Only the loading state shows the progress and disables submit; any other state, or null,
        // hides it and enables submit again.
        boolean loading = state != null && state == PairingInfoSelectionViewModel.STATE_LOADING;
        infoProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        submitButton.setEnabled(!loading);
        RecyclerView.Adapter<?> adapter = suggestions.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
