/*
 * Fills an offer list bottom sheet from two LiveData: the summary supplies the icon and text lines
 * of a header, and the offer items only trigger a redraw of the list. setViewModel marks the
 * change, and executeBindings registers both, writes every summary view on each pass and then
 * notifies the list's adapter.
 */
package b8;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.offers.model.OfferListItem;
import app.offers.model.OfferSummary;
import app.offers.ui.OfferListViewModel;
import com.limolabs.hamiltoncab.R;
import java.util.List;

/** Binds fragment_offer_list_bottom_sheet: the summary's texts, and the list shown again whenever the offers change. */
public class FragmentOfferListBottomSheetBinding extends com.limolabs.hamiltoncab.booking.databinding.FragmentOfferListBottomSheetBinding {

    public FragmentOfferListBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
    }

    private FragmentOfferListBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers summary (slot 0) and offer items (slot 1); bindings[1] is the icon,
        // bindings[2] to [7] are the six text views and bindings[8] is the list.
        super(bindingComponent, root, 2, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (RecyclerView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        offerSummaryIcon.setTag(null);
        offerSummaryName.setTag(null);
        offerSummarySeats.setTag(null);
        offerSummaryPriceTitle.setTag(null);
        offerSummaryPrice.setTag(null);
        offerSummaryEta.setTag(null);
        offerSummaryDetails.setTag(null);
        fragmentOfferListRecyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof OfferListViewModel) {
            setViewModel((OfferListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OfferListViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 4 is the one just above the bits 1 and 2 of the two LiveData slots.
        changed(4L);
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        OfferListViewModel model = viewModel;
        MutableLiveData<OfferSummary> summaryData = model == null ? null : model.getSummary();
        MutableLiveData<List<OfferListItem>> items = model == null ? null : model.getOfferItems();
        updateLiveDataRegistration(0, summaryData);
        updateLiveDataRegistration(1, items);
        // When there is no model or no summary, every header view, the icon included, is set to
        // null rather than left showing an earlier offer.
        OfferSummary summary = summaryData == null ? null : summaryData.getValue();
        offerSummaryIcon.setImageDrawable(summary == null ? null : summary.getVehicleIcon());
        offerSummaryName.setText(summary == null ? null : summary.getName());
        offerSummarySeats.setText(summary == null ? null : summary.getSeatText());
        offerSummaryPriceTitle.setText(summary == null ? null : summary.getPriceTitle());
        offerSummaryPrice.setText(summary == null ? null : summary.getTimeText());
        offerSummaryPrice.setContentDescription(summary == null ? null : summary.getDistanceText());
        offerSummaryEta.setText(summary == null ? null : summary.getEtaText());
        offerSummaryDetails.setText(summary == null ? null : summary.getDetails());
        // The items value is not read here; a change only makes the list redraw all rows, and
        // nothing happens without an adapter.
        if (fragmentOfferListRecyclerView.getAdapter() != null) {
            fragmentOfferListRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
