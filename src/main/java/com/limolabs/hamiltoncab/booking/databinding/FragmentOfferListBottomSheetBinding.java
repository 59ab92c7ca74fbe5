/*
 * Declares the binding class for the offer sheet layout. It holds seven summary views for the
 * picked offer, the RecyclerView of offers and an OfferListViewModel variable. The concrete
 * subclass implements setViewModel and writes the protected field that getViewModel returns.
 */
package com.limolabs.hamiltoncab.booking.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.offers.ui.OfferListViewModel;

/** The vehicle-offer sheet: the picked offer's summary and the fleet's offers. */
public abstract class FragmentOfferListBottomSheetBinding extends app.binding.FlagBinding {

    public final ImageView offerSummaryIcon;

    public final TextView offerSummaryName;

    public final TextView offerSummarySeats;

    public final TextView offerSummaryPriceTitle;

    public final TextView offerSummaryPrice;

    public final TextView offerSummaryEta;

    public final TextView offerSummaryDetails;

    public final RecyclerView fragmentOfferListRecyclerView;

    protected OfferListViewModel viewModel;

    /**
     * The arguments are positional and six of them are TextViews, so swapping two of them still
     * compiles but binds the wrong views. The argument order must match the fields above, which
     * are assigned after the base constructor runs.
     */
    protected FragmentOfferListBottomSheetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView offerSummaryIcon, TextView offerSummaryName, TextView offerSummarySeats, TextView offerSummaryPriceTitle, TextView offerSummaryPrice, TextView offerSummaryEta, TextView offerSummaryDetails, RecyclerView fragmentOfferListRecyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.offerSummaryIcon = offerSummaryIcon;
        this.offerSummaryName = offerSummaryName;
        this.offerSummarySeats = offerSummarySeats;
        this.offerSummaryPriceTitle = offerSummaryPriceTitle;
        this.offerSummaryPrice = offerSummaryPrice;
        this.offerSummaryEta = offerSummaryEta;
        this.offerSummaryDetails = offerSummaryDetails;
        this.fragmentOfferListRecyclerView = fragmentOfferListRecyclerView;
    }

    public abstract void setViewModel(OfferListViewModel viewModel);

    public OfferListViewModel getViewModel() {
        return viewModel;
    }
}
