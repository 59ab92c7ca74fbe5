/*
 * Holds the offer screen's views for subclasses: the offer list and six action text views handed
 * in through the constructor. Subclasses set the view model through setViewModel.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import offer.OfferViewModel;

/** The offer screen: the fleets' offers and the six action rows. */
public abstract class OfferFragmentBinding extends app.binding.FlagBinding {

    public final RecyclerView offerList;

    public final TextView firstActionView;

    public final TextView secondActionView;

    public final TextView thirdActionView;

    public final TextView fourthActionView;

    public final TextView fifthActionView;

    public final TextView sixthActionView;

    protected OfferViewModel viewModel;

    /**
     * The six action views are positional: each parameter lands in the field of the same ordinal,
     * so a subclass must pass them in first-to-sixth order.
     */
    protected OfferFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView offerList, TextView firstActionView, TextView secondActionView, TextView thirdActionView, TextView fourthActionView, TextView fifthActionView, TextView sixthActionView) {
        super(bindingComponent, root, localFieldCount);
        this.offerList = offerList;
        this.firstActionView = firstActionView;
        this.secondActionView = secondActionView;
        this.thirdActionView = thirdActionView;
        this.fourthActionView = fourthActionView;
        this.fifthActionView = fifthActionView;
        this.sixthActionView = sixthActionView;
    }

    public abstract void setViewModel(OfferViewModel viewModel);

    /**
     * Returns the protected field, null until a subclass sets it.
     */
    public OfferViewModel getViewModel() {
        return viewModel;
    }
}
