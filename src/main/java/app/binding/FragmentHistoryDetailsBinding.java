/*
 * Connects the history-details screen views to a HistoryDetailsViewModel whose three LiveData
 * values (details, card visibility, progress visibility) are observed in slots 0, 1 and 2. Each
 * LiveData change, setViewModel call or invalidateAll call sets a bit in dirtyFlags and leads to a
 * rebind. executeBindings later takes and clears those bits and rewrites only the views whose
 * inputs changed. Bit 1 is details, 2 card, 4 progress, 8 a new view model and 16 a full
 * invalidation, so masks 25, 26, 28 and 24 each pick one group plus the two refresh-everything
 * bits. Two included layouts, the generic error view and the vehicle info block, are invalidated,
 * given the lifecycle owner and executed along with this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import common.VisibleValue;
import historydetails.Entries;
import app.historydetails.HistoryDetailsState;
import app.historydetails.HistoryDetailsViewModel;
import app.historydetails.HistoryReceiptItem;
import vehicleinfo.HistoryDetailsAction;

import com.limolabs.hamiltoncab.R;

import java.util.List;

public class FragmentHistoryDetailsBinding extends HistoryDetailsBinding {

    /**
     * Tells mapBindings which slots hold child bindings: the root view (slot 0) includes
     * generic_error as slot 12, and the view in slot 3 includes layout_driver_vehicle_info_app as
     * slot 13.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots 14 through 29 for views that have an id but no binding expression;
     * the constructor reads them from those slots to fill the base class fields.
     */
    public static final SparseIntArray viewsWithIds;

    public final GenericErrorBinding genericErrorInclude;
    public final CardView historyCard;
    public final ProgressBar progressBar;
    public final TextView titleText;
    public final LayoutDriverVehicleInfoBinding vehicleInfoInclude;
    /**
     * Bit set of pending work read by executeBindings, and every access to it in this class is
     * synchronized on this binding. It starts as all ones and becomes 16 when the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        // 30 is the total slot count: 0 to 11 for tagged views, 12 and 13 for the two includes,
        // and 14 to 29 for the id-only views listed below.
        includedLayouts = new ViewDataBinding.IncludedLayouts(30);
        includedLayouts.setIncludes(0, new String[]{"generic_error"}, new int[]{12}, new int[]{R.layout.generic_error});
        includedLayouts.setIncludes(3, new String[]{"layout_driver_vehicle_info_app"}, new int[]{13}, new int[]{R.layout.layout_driver_vehicle_info_app});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fragment_history_details_toolbar, 14);
        viewsWithIds.put(R.id.fragment_history_details_date_and_addresses, 15);
        viewsWithIds.put(R.id.fragment_history_details_date, 16);
        viewsWithIds.put(R.id.fragment_history_details_date_icon, 17);
        viewsWithIds.put(R.id.fragment_history_details_date_title, 18);
        viewsWithIds.put(R.id.fragment_history_details_pickup, 19);
        viewsWithIds.put(R.id.fragment_history_details_pickup_icon, 20);
        viewsWithIds.put(R.id.fragment_history_details_pickup_title, 21);
        viewsWithIds.put(R.id.fragment_history_details_destination, 22);
        viewsWithIds.put(R.id.fragment_history_details_destination_icon, 23);
        viewsWithIds.put(R.id.fragment_history_details_destination_title, 24);
        viewsWithIds.put(R.id.fragment_history_details_receipt_details, 25);
        viewsWithIds.put(R.id.fragment_history_details_receipt_title, 26);
        viewsWithIds.put(R.id.fragment_history_details_total_separator, 27);
        viewsWithIds.put(R.id.fragment_history_details_total, 28);
        viewsWithIds.put(R.id.fragment_history_details_total_label, 29);
    }

    public FragmentHistoryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns an array of 30 views and include
        // bindings indexed by slot, which the private constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includedLayouts, viewsWithIds));
    }

    // Receives the views mapped once from the layout so they can be handed to the base constructor.
    private FragmentHistoryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed to the base class is the number of observable slots, matching the
        // localFieldId cases 0 to 2 in onFieldChange; the other arguments are views in the order
        // the base class declares them.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[16], (LinearLayout) bindings[15], (ImageView) bindings[17], (TextView) bindings[6], (TextView) bindings[18], (ConstraintLayout) bindings[22], (ImageView) bindings[23], (TextView) bindings[8], (TextView) bindings[24], (ConstraintLayout) bindings[19], (ImageView) bindings[20], (TextView) bindings[7], (TextView) bindings[21], (ConstraintLayout) bindings[25], (RecyclerView) bindings[9], (TextView) bindings[26], (Toolbar) bindings[14], (ConstraintLayout) bindings[28], (TextView) bindings[29], (View) bindings[27], (TextView) bindings[10], (TextView) bindings[4], (TextView) bindings[5]);
        // Clears the tags that marked these views for mapBindings; they are not needed once the
        // views are held in fields.
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.destinationAddressText.setTag(null);
        this.pickupAddressText.setTag(null);
        this.receiptList.setTag(null);
        this.totalText.setTag(null);
        this.vehicleNumberText.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Slot 12 holds the included generic error binding rather than a view; when present, it is
        // registered as a child of this binding.
        this.genericErrorInclude = (GenericErrorBinding) bindings[12];
        if (this.genericErrorInclude != null) {
            setContainedBinding(this.genericErrorInclude);
        }
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.titleText = (TextView) bindings[11];
        this.titleText.setTag(null);
        this.historyCard = (CardView) bindings[2];
        this.historyCard.setTag(null);
        ((ConstraintLayout) bindings[3]).setTag(null);
        this.vehicleInfoInclude = (LayoutDriverVehicleInfoBinding) bindings[13];
        if (this.vehicleInfoInclude != null) {
            setContainedBinding(this.vehicleInfoInclude);
        }
        // Storing this binding on the root under R.id.dataBinding lets the data binding library
        // find it from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first pass, so the views are filled even before
        // any LiveData reports a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone matches every mask in executeBindings (25, 26,
            // 28, 24), so any earlier bits would add nothing.
            this.dirtyFlags = 16L;
        }
        // The includes keep their own dirty flags, so they are invalidated separately.
        this.genericErrorInclude.invalidateAll();
        this.vehicleInfoInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.genericErrorInclude.hasPendingBindings()) {
            return true;
        }
        if (this.vehicleInfoInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
        // a true result makes the base class schedule a rebind, and false means the change is
        // ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDetailsLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 1:
                return onChangeViewModelCardVisibleLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            case 2:
                return onChangeViewModelProgressVisibleLiveData((androidx.lifecycle.MutableLiveData) observable, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelDetailsLiveData(androidx.lifecycle.MutableLiveData viewModelDetailsLiveData, int fieldId) {
        // Only fieldId 0, which the LiveData observer reports for a new value, marks the slot
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls only in mask 25, so the next pass recomputes just the details group.
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelCardVisibleLiveData(androidx.lifecycle.MutableLiveData viewModelCardVisibleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 falls only in mask 26, so only the card visibility is recomputed.
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelProgressVisibleLiveData(androidx.lifecycle.MutableLiveData viewModelProgressVisibleLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 falls only in mask 28, so only the progress bar visibility is recomputed.
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The includes get the same owner so their LiveData observers follow the same lifecycle as
        // this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.genericErrorInclude.setLifecycleOwner(lifecycleOwner);
        this.vehicleInfoInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(HistoryDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26, 28 and 24, so a new view model makes the next pass re-read
            // all three LiveData values, move the three observer slots to them and hand the view
            // model to the error include.
            this.dirtyFlags |= 8L;
        }
        // The property notification goes out at once, while the views change only on the scheduled
        // rebind.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a change arriving during
            // this pass sets fresh bits and causes another pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HistoryDetailsViewModel viewModel = this.viewModel;
        String date;
        List<HistoryReceiptItem> receiptItems;
        String total;
        int titleTextVisible;
        int destinationAddressVisible;
        String amount;
        String title;
        HistoryDetailsAction action;
        String vehicleNumber;
        String pickupAddress;
        int pickupAddressVisible;
        String destinationAddress;
        int progressVisible;
        int cardVisible;
        // 31 covers all five input bits; when none is set, every local gets a default and no view
        // below is written.
        if ((31L & j) != 0L) {
            // 25 is details (1) plus new view model (8) plus full invalidation (16).
            long detailsDirty = j & 25L;
            if (detailsDirty != 0L) {
                LiveData detailsLiveData;
                if (viewModel != null) {
                    detailsLiveData = viewModel.detailsLiveData;
                } else {
                    detailsLiveData = null;
                }
                // Points slot 0 at the current view model's details LiveData, or clears it when
                // there is none, so later values come back through onFieldChange with localFieldId
                // 0.
                updateLiveDataRegistration(0, detailsLiveData);
                HistoryDetailsState details;
                if (detailsLiveData != null) {
                    details = (HistoryDetailsState) detailsLiveData.getValue();
                } else {
                    details = null;
                }
                Entries addresses;
                VisibleValue titleField;
                // A null view model or details value leaves every text null and every visible flag
                // false, which blanks the texts and hides the title and both addresses.
                if (details != null) {
                    addresses = details.addresses;
                    vehicleNumber = details.vehicleNumber;
                    date = details.date;
                    receiptItems = details.receiptItems;
                    titleField = details.title;
                    total = details.total;
                    action = details.action;
                    amount = details.amount;
                } else {
                    amount = null;
                    addresses = null;
                    receiptItems = null;
                    titleField = null;
                    total = null;
                    action = null;
                    vehicleNumber = null;
                    date = null;
                }
                VisibleValue pickupAddressField;
                VisibleValue destinationAddressField;
                if (addresses != null) {
                    pickupAddressField = addresses.pickup;
                    destinationAddressField = addresses.destination;
                } else {
                    pickupAddressField = null;
                    destinationAddressField = null;
                }
                boolean titleVisible;
                if (titleField != null) {
                    // VisibleValue pairs a value with a visible flag; the value is cast to String,
                    // so it must hold a String or null.
                    title = (String) titleField.value;
                    titleVisible = titleField.visible;
                } else {
                    title = null;
                    titleVisible = false;
                }
                if (detailsDirty != 0L) {
                    j |= titleVisible ? 16384L : 8192L;
                }
                boolean pickupVisible;
                if (pickupAddressField != null) {
                    pickupVisible = pickupAddressField.visible;
                    pickupAddress = (String) pickupAddressField.value;
                } else {
                    pickupAddress = null;
                    pickupVisible = false;
                }
                if ((j & 25L) != 0L) {
                    j |= pickupVisible ? 256L : 128L;
                }
                boolean destinationVisible;
                if (destinationAddressField != null) {
                    destinationVisible = destinationAddressField.visible;
                    destinationAddress = (String) destinationAddressField.value;
                } else {
                    destinationAddress = null;
                    destinationVisible = false;
                }
                if ((j & 25L) != 0L) {
                    j |= destinationVisible ? 4096L : 2048L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: a title whose visible flag is false, for
                // example, yields 8 and removes the title text from the layout.
                titleTextVisible = titleVisible ? 0 : 8;
                pickupAddressVisible = pickupVisible ? 0 : 8;
                destinationAddressVisible = destinationVisible ? 0 : 8;
            } else {
                // These defaults never reach a view, because the views they feed are written only
                // under the same mask 25 that was just found clear.
                pickupAddress = null;
                destinationAddress = null;
                amount = null;
                title = null;
                receiptItems = null;
                titleTextVisible = 0;
                total = null;
                action = null;
                pickupAddressVisible = 0;
                destinationAddressVisible = 0;
                vehicleNumber = null;
                date = null;
            }
            long cardDirty = j & 26L;
            if (cardDirty != 0L) {
                LiveData cardVisibleValue = viewModel != null ? viewModel.cardVisibleLiveData : null;
                updateLiveDataRegistration(1, cardVisibleValue);
                // safeUnbox turns a null Boolean into false, so a missing card visibility value
                // hides the card (8).
                boolean cardVisibleValueData = ViewDataBinding.safeUnbox(cardVisibleValue != null ? (Boolean) cardVisibleValue.getValue() : null);
                if (cardDirty != 0L) {
                    j |= cardVisibleValueData ? 1024L : 512L;
                }
                cardVisible = cardVisibleValueData ? 0 : 8;
            } else {
                cardVisible = 0;
            }
            long progressDirty = j & 28L;
            if (progressDirty != 0L) {
                LiveData progressVisibleValue = viewModel != null ? viewModel.progressVisibleLiveData : null;
                // Slot 2 observes progress visibility; as with the card, null reads as false and
                // hides the progress bar.
                updateLiveDataRegistration(2, progressVisibleValue);
                boolean progressVisibleValueData = ViewDataBinding.safeUnbox(progressVisibleValue != null ? (Boolean) progressVisibleValue.getValue() : null);
                if (progressDirty != 0L) {
                    j |= progressVisibleValueData ? 64L : 32L;
                }
                progressVisible = progressVisibleValueData ? 0 : 8;
            } else {
                progressVisible = 0;
            }
        } else {
            action = null;
            title = null;
            amount = null;
            vehicleNumber = null;
            receiptItems = null;
            titleTextVisible = 0;
            total = null;
            pickupAddress = null;
            destinationAddress = null;
            destinationAddressVisible = 0;
            pickupAddressVisible = 0;
            date = null;
            cardVisible = 0;
            progressVisible = 0;
        }
        // Same mask as the details branch, so the values written here are exactly the ones
        // computed there.
        if ((j & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.dateText, date);
            TextViewBindingAdapter.setText(this.amountText, amount);
            TextViewBindingAdapter.setText(this.vehicleNumberText, vehicleNumber);
            RecyclerView recyclerView = this.receiptList;
            // The receipt list only needs a refresh of its existing adapter.
            if (receiptItems != null) {
                // A null list and a RecyclerView without an adapter both leave the list untouched;
                // the items themselves are not passed to the adapter.
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            TextViewBindingAdapter.setText(this.totalText, total);
            // Each address gets its visibility and its text together, so a hidden address still
            // receives its possibly null text.
            this.pickupAddressText.setVisibility(pickupAddressVisible);
            TextViewBindingAdapter.setText(this.pickupAddressText, pickupAddress);
            this.destinationAddressText.setVisibility(destinationAddressVisible);
            TextViewBindingAdapter.setText(this.destinationAddressText, destinationAddress);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleTextVisible);
            // The vehicle info include receives the details action, which is null whenever details
            // are missing.
            this.vehicleInfoInclude.setViewModel(action);
        }
        if ((24L & j) != 0L) {
            // Mask 24 holds only the view-model and invalidation bits, so the error include gets
            // the view model again only when it is replaced or everything is invalidated, not on
            // LiveData changes.
            this.genericErrorInclude.setViewModel(viewModel);
        }
        if ((28L & j) != 0L) {
            // Masks 28 and 26 gate these writes exactly as they gated the computation of
            // progressVisible and cardVisible.
            this.progressBar.setVisibility(progressVisible);
        }
        if ((j & 26L) != 0L) {
            this.historyCard.setVisibility(cardVisible);
        }
        // Runs after the setViewModel calls above, so the includes bind the values just handed to
        // them (executeBindingsOn: an include's executePendingBindings would hand the pass back to
        // this binding, which is still executing, and ask for another frame after frame).
        executeBindingsOn(this.genericErrorInclude);
        executeBindingsOn(this.vehicleInfoInclude);
    }
}
