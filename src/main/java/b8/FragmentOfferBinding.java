/*
 * Shows an offer screen: up to six action rows take their texts by position from one LiveData
 * list, and a fleets LiveData only triggers a redraw of the offer list's adapter. setViewModel
 * marks the change, and executeBindings registers both LiveData, fills the rows and redraws the
 * list.
 */
package b8;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import bindings.OfferFragmentBinding;
import com.limolabs.hamiltoncab.R;
import java.util.List;
import offer.OfferViewModel;

/** Binds fragment_offer: the six rows' texts, and the fleets' list shown again whenever it changes. */
public class FragmentOfferBinding extends OfferFragmentBinding {

    public FragmentOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private FragmentOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers fleets (slot 0) and action texts (slot 1); bindings[1] is the list and
        // bindings[2] to [7] are the six rows in order.
        super(bindingComponent, root, 2, (RecyclerView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        offerList.setTag(null);
        firstActionView.setTag(null);
        secondActionView.setTag(null);
        thirdActionView.setTag(null);
        fourthActionView.setTag(null);
        fifthActionView.setTag(null);
        sixthActionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof OfferViewModel) {
            setViewModel((OfferViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OfferViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 is the one just above the bits 1 and 2 of the two LiveData slots.
        changed(4L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        OfferViewModel model = viewModel;
        MutableLiveData<List<OfferViewModel.FleetItem>> fleets = model == null ? null : model.getFleets();
        MutableLiveData<List<String>> texts = model == null ? null : model.getActionTexts();
        updateLiveDataRegistration(0, fleets);
        updateLiveDataRegistration(1, texts);
        List<String> values = texts == null ? null : texts.getValue();
        TextView[] rows = {firstActionView, secondActionView, thirdActionView, fourthActionView, fifthActionView, sixthActionView};
        // Rows take texts by position: with four texts the first four rows are filled and the
        // fifth and sixth get null, and a null list clears all six. Texts past the sixth are
        // ignored.
        for (int i = 0; i < rows.length; i++) {
            rows[i].setText(values == null || i >= values.size() ? null : values.get(i));
        }
        // The fleets value is never read here; any change only makes the adapter redraw all rows,
        // and nothing happens while no adapter is set.
        if (offerList.getAdapter() != null) {
            offerList.getAdapter().notifyDataSetChanged();
        }
    }
}
