/*
 * Fills the vehicle panel from a HistoryDetailsAction. The constructor looks up four text views by
 * id, and setViewModel stores the action and invalidates everything. executeBindings then passes
 * each of the action's four VisibleValue fields through bind, which sets the text and shows the
 * view only when the field says it is visible. With no action set, every view is emptied and
 * hidden.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.limolabs.hamiltoncab.R;

import common.VisibleValue;
import vehicleinfo.HistoryDetailsAction;

/** Binding for layout_driver_vehicle_info_app: the driver's dispatch number and the vehicle's make, model and colour. */
public class LayoutDriverVehicleInfoAppBinding extends LayoutDriverVehicleInfoBinding {

    private final TextView dispatchNumber;
    private final TextView make;
    private final TextView model;
    private final TextView color;

    public LayoutDriverVehicleInfoAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // These ids must exist inside the root passed in, since each field is looked up once here
        // and then used on every pass.
        dispatchNumber = root.findViewById(R.id.layout_driver_vehicle_info_dispatch_number);
        make = root.findViewById(R.id.layout_driver_vehicle_info_make);
        model = root.findViewById(R.id.layout_driver_vehicle_info_model);
        color = root.findViewById(R.id.layout_driver_vehicle_info_color);
    }

    @Override
    public void setViewModel(HistoryDetailsAction viewModel) {
        this.viewModel = viewModel;
        // invalidateAll is used rather than a single flag, so all four views are redrawn on the
        // next pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof HistoryDetailsAction) {
            setViewModel((HistoryDetailsAction) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        HistoryDetailsAction action = viewModel;
        bind(dispatchNumber, action == null ? null : action.getDispatchNumber());
        bind(make, action == null ? null : action.getMake());
        bind(model, action == null ? null : action.getModel());
        bind(color, action == null ? null : action.getColor());
    }

    /**
     * A missing field and a field whose visible is false both give GONE, yet the value is still
     * written. For example, a field with visible false and value "Sedan" sets the text but stays
     * hidden, while visible true with a null value shows an empty view.
     */
    private static void bind(TextView view, VisibleValue<String> field) {
        view.setText(field == null ? null : field.value);
        view.setVisibility(field != null && field.visible ? View.VISIBLE : View.GONE);
    }
}
