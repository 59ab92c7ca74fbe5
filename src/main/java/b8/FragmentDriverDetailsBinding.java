/*
 * Fills the driver-details sheet from five LiveData fields of the view model, registered in
 * observed slots 0 to 4 on every pass. The arrived banner sets the status line, the driver and
 * booking give the initials and name, and the vehicle gives its description. The ETA info gives
 * the arrival text, the distance and the booking number. setViewModel stores the model and
 * invalidates everything. Each pass redraws every view, and a missing model or value clears the
 * matching texts.
 */
package b8;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.limolabs.hamiltoncab.booking.R;

import org.threeten.bp.format.DateTimeFormatter;

import app.di.ArrivedBanner;
import app.driver.DriverViewModel;
import app.elnovia.driverdetails.DriverDetailsViewModel;
import app.elnovia.driverdetails.EtaInfo;
import app.elnovia.driverdetails.VehicleViewModel;
import app.model.BookingDetails;
import databinding.DriverDetailsBinding;
import event.Event;

/**
 * Binds fragment_driver_details: the arrived banner, the driver (initials and name), the vehicle,
 * and the booking's number, ETA (minutes and time) and the driver's distance.
 */
public class FragmentDriverDetailsBinding extends DriverDetailsBinding {

    private final TextView status;
    private final TextView initials;
    private final TextView driverName;
    private final TextView vehicle;
    private final TextView eta;
    private final TextView distance;
    private final TextView bookingId;

    public FragmentDriverDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots come from binding tags: the root, the seven text views at 1 to 7, and three
        // views at 8 to 10 for the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
    }

    private FragmentDriverDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed LiveData fields: arrivedBanner (0), driverLiveData (1), bookingLiveData (2),
        // vehicleLiveData (3), etaLiveData (4).
        super(bindingComponent, root, 5, (View) bindings[9], (View) bindings[10], (View) bindings[8]);
        status = (TextView) bindings[1];
        initials = (TextView) bindings[2];
        driverName = (TextView) bindings[3];
        vehicle = (TextView) bindings[4];
        eta = (TextView) bindings[5];
        distance = (TextView) bindings[6];
        bookingId = (TextView) bindings[7];
        // Clears the tags of all eleven slots, root included.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(R.id.dataBinding, this);
    }

    @Override
    public void setViewModel(DriverDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof DriverDetailsViewModel) {
            setViewModel((DriverDetailsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Reads a LiveData's value, treating a missing LiveData as a null value.
     */
    private static <T> T valueOf(LiveData<T> data) {
        return data == null ? null : data.getValue();
    }

    @Override
    protected void executeBindings() {
        takeFlags();
        DriverDetailsViewModel model = viewModel;
        LiveData<Event<ArrivedBanner>> bannerData = model == null ? null : model.getArrivedBanner();
        LiveData<DriverViewModel> driverData = model == null ? null : model.getDriverLiveData();
        LiveData<BookingDetails> bookingData = model == null ? null : model.getBookingLiveData();
        LiveData<VehicleViewModel> vehicleData = model == null ? null : model.getVehicleLiveData();
        LiveData<EtaInfo> etaData = model == null ? null : model.getEtaLiveData();
        updateLiveDataRegistration(0, bannerData);
        updateLiveDataRegistration(1, driverData);
        updateLiveDataRegistration(2, bookingData);
        updateLiveDataRegistration(3, vehicleData);
        updateLiveDataRegistration(4, etaData);
        Event<ArrivedBanner> banner = valueOf(bannerData);
        // With no banner, the status is an empty string, which the line after next turns into
        // GONE. The banner's content is read through peekContent.
        String statusText = banner == null ? "" : banner.peekContent().getStatus();
        status.setText(statusText);
        status.setVisibility(statusText.isEmpty() ? View.GONE : View.VISIBLE);
        DriverViewModel driver = valueOf(driverData);
        initials.setText(driver == null ? null : driver.getInitials());
        BookingDetails booking = valueOf(bookingData);
        // The name comes from the booking but is shown only when a driver value is present too; if
        // either is missing, the name is cleared.
        driverName.setText(driver == null || booking == null ? null : booking.getDriverName());
        VehicleViewModel vehicleModel = valueOf(vehicleData);
        vehicle.setText(vehicleModel == null ? null : vehicleModel.getDescription());
        EtaInfo info = valueOf(etaData);
        // Without ETA info, the arrival, distance and booking-number texts are cleared together.
        if (info == null) {
            eta.setText(null);
            distance.setText(null);
            bookingId.setText(null);
        } else {
            // The pattern comes from the string resource named by the format's getFormatRes,
            // resolved in the root view's context, and is applied to the format's date.
            String time = DateTimeFormatter.ofPattern(getRoot().getContext().getString(info.getDateDisplay().getFormat().getFormatRes()))
                    .format(info.getDateDisplay().getFormat().getDate());
            // Joins the days text and the formatted time with a middle dot, so "5 min" and "14:32"
            // give "5 min · 14:32".
            eta.setText(info.getEtaDaysText() + " · " + time);
            distance.setText(info.getDistanceText());
            bookingId.setText(info.getBookingIdText());
        }
    }
}
