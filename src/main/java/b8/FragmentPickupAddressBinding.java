/*
 * Binds a pickup screen with two address fields and a results list. The view model's nested
 * AddressViewModel provides three LiveData: pickup, destination and suggestions. executeBindings
 * registers all three on every pass, then updates only the views whose bit is set in the taken
 * flags.
 */
package b8;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belronex.core.domain.model.address.DomainAddress;
import com.belronex.core.presentation.AddressFieldType;
import com.belronex.passengerapp.presentation.SearchItemView;
import com.limolabs.hamiltoncab.R;

import app.address.AddressViewModel;
import pickup.PickupAddressViewModel;

/**
 * Binds fragment_pickup_address to the PickupAddressViewModel: each field carries its
 * AddressFieldType as its tag and shows the address the search chose for it; the results list
 * follows the search's suggestion rows.
 */
public class FragmentPickupAddressBinding extends databinding.FragmentPickupAddressBinding {

    public FragmentPickupAddressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentPickupAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root MotionLayout, then the toolbar, button, pickup and destination
        // fields and the list; the 3 covers slots 0 to 2 registered below.
        super(bindingComponent, root, 3, (MotionLayout) bindings[0], (Toolbar) bindings[1], (ImageButton) bindings[2],
                (SearchItemView) bindings[3], (SearchItemView) bindings[4], (RecyclerView) bindings[5]);
        for (int i = 0; i < 6; i++) {
            ((View) bindings[i]).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof PickupAddressViewModel) {
            setViewModel((PickupAddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(PickupAddressViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 8 is the one just above the slot bits 1, 2 and 4.
        changed(8L);
    }

    @Override
    protected void executeBindings() {
        long flags = takeFlags();
        AddressViewModel address = viewModel == null ? null : viewModel.getAddressViewModel();
        LiveData<DomainAddress> pickup = address == null ? null : address.getPickupAddressLiveData();
        LiveData<DomainAddress> destination = address == null ? null : address.getDestinationAddressLiveData();
        LiveData<?> suggestions = address == null ? null : address.getSuggestionItemsLiveData();
        updateLiveDataRegistration(0, pickup);
        updateLiveDataRegistration(1, destination);
        updateLiveDataRegistration(2, suggestions);
        // Tags are written only on bit 16, since they never depend on the view model.
        if ((flags & 16L) != 0) {
            pickupField.setTag(AddressFieldType.PICKUP);
            destinationField.setTag(AddressFieldType.DESTINATION);
        }
        // A field is written only when its slot's bit is set and the address has a value, so a
        // null address keeps the earlier text. With flags 5 (bits 1 and 4), the pickup and list
        // update and the destination stays.
        if ((flags & 1L) != 0 && pickup != null && pickup.getValue() != null) {
            pickupField.setText(pickup.getValue().getDescription());
        }
        if ((flags & 2L) != 0 && destination != null && destination.getValue() != null) {
            destinationField.setText(destination.getValue().getDescription());
        }
        // Suggestions are not read here; a change on bit 4 only makes the adapter redraw all rows.
        if ((flags & 4L) != 0 && addressList.getAdapter() != null) {
            addressList.getAdapter().notifyDataSetChanged();
        }
    }
}
