/*
 * Maps the booking screen's layout views into the base binding and does no binding work of its
 * own. There are no observed fields, invalidateAll and executeBindings do nothing, and
 * hasPendingBindings always reports false. A static id table gives each view its slot in the array
 * that mapBindings fills. The private constructor then casts those slots into the base class's
 * view arguments in the same order. The two view models are only stored when set; nothing here
 * reads them.
 */
package b8;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.limolabs.hamiltoncab.R;

import app.booking.BookingViewModel;
import app.menu.MenuViewModel;

/**
 * Binding for activity_booking: its views by id. The layout has no expressions; the screen reads
 * its two variables and observes the view models itself.
 */
public class ActivityBookingBinding extends bookingbinding.ActivityBookingBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 stays for the root view.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        int[] ids = {
                R.id.activity_booking_map_container, R.id.activity_booking_map_view,
                R.id.activity_booking_my_location_button, R.id.activity_booking_menu_button,
                R.id.activity_booking_back_button, R.id.activity_booking_account_button,
                R.id.activity_booking_close_button, R.id.activity_booking_chip, R.id.activity_booking_info_banner,
                R.id.activity_booking_info_banner_text, R.id.activity_booking_action_banner,
                R.id.activity_booking_action_banner_text, R.id.activity_booking_bottom_sheet,
                R.id.activity_booking_bottom_sheet_drag_handle, R.id.activity_booking_banner_anchor};
        // Slots start at 1: the map view is second in the list, so it lands in slot 2, which the
        // private constructor casts to MapView. Reordering the ids without reordering the casts
        // would hand the wrong view to each base-class argument.
        for (int i = 0; i < ids.length; i++) {
            VIEWS_WITH_IDS.put(ids[i], i + 1);
        }
    }

    public ActivityBookingBinding(DataBindingComponent bindingComponent, View root) {
        // There are 16 slots: the root plus the 15 ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, VIEWS_WITH_IDS));
    }

    private ActivityBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (MapView) bindings[2], (View) bindings[3],
                (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7],
                (TextView) bindings[8], (View) bindings[9], (TextView) bindings[10], (View) bindings[11],
                (TextView) bindings[12], (FrameLayout) bindings[13], (View) bindings[14], (View) bindings[15]);
        // Clears the root's layout tag before storing this binding under R.id.dataBinding, where
        // DataBindingUtil.getBinding finds it.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is ignored and the value's type alone picks the setter. A null value
        // matches neither check and returns false.
        if (variable instanceof BookingViewModel) {
            setViewModel((BookingViewModel) variable);
            return true;
        }
        if (variable instanceof MenuViewModel) {
            setMenuViewModel((MenuViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setMenuViewModel(MenuViewModel menuViewModel) {
        this.menuViewModel = menuViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
