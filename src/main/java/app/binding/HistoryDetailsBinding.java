/*
 * Holds the ride details screen's views for a subclass that fills them from a
 * HistoryDetailsViewModel. The constructor receives all 23 views but stores only seven: the
 * amount, date, both addresses, receipt list, total and vehicle number. setVariable ignores the id
 * and sends any HistoryDetailsViewModel, or null, to the subclass's setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.historydetails.HistoryDetailsViewModel;

/**
 * A past ride's details (fragment_history_details): the texts its view model fills in and the
 * receipt list. The other views (toolbar, titles, icons, sections) only lay the screen out.
 */
public abstract class HistoryDetailsBinding extends ViewDataBinding {

    public final TextView amountText;

    public final TextView dateText;

    public final TextView destinationAddressText;

    public final TextView pickupAddressText;

    public final RecyclerView receiptList;

    public final TextView totalText;

    public final TextView vehicleNumberText;

    /**
     * There is no getter; the field is protected and is filled by the subclass's setViewModel.
     */
    protected HistoryDetailsViewModel viewModel;

    /**
     * Of the 23 views passed, only seven are assigned to fields. The toolbar, titles, icons,
     * section containers, label and separator are not kept, so this class offers no field for
     * them.
     */
    protected HistoryDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout date, LinearLayout dateAndAddresses, ImageView dateIcon, TextView dateText,
            TextView dateTitle, ConstraintLayout destination, ImageView destinationIcon,
            TextView destinationAddressText, TextView destinationTitle, ConstraintLayout pickup,
            ImageView pickupIcon, TextView pickupAddressText, TextView pickupTitle,
            ConstraintLayout receiptDetails, RecyclerView receiptList, TextView receiptTitle, Toolbar toolbar,
            ConstraintLayout total, TextView totalLabel, View totalSeparator, TextView totalText,
            TextView amountText, TextView vehicleNumberText) {
        // localFieldCount goes to ViewDataBinding unchanged; this class observes nothing itself.
        super(bindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.destinationAddressText = destinationAddressText;
        this.pickupAddressText = pickupAddressText;
        this.receiptList = receiptList;
        this.totalText = totalText;
        this.vehicleNumberText = vehicleNumberText;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Null is accepted, so passing null clears the model and returns true; any other type is
        // refused with false.
        if (variable == null || variable instanceof HistoryDetailsViewModel) {
            setViewModel((HistoryDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    public abstract void setViewModel(HistoryDetailsViewModel viewModel);
}
