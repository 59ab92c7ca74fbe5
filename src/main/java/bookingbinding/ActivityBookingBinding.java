/*
 * Holds the booking screen's views as final fields, together with the two view models bound to the
 * layout. The constructor only stores each view it is handed and passes the component, root and
 * local field count up to ViewDataBinding. setViewModel and setMenuViewModel are abstract; the
 * getters read the protected fields, which nothing here assigns, so they stay null until a
 * subclass sets them.
 */
package bookingbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import app.booking.BookingViewModel;
import app.menu.MenuViewModel;

/**
 * The booking screen's views: the map in its container, the top-bar buttons, the chip, the info
 * and action banners, and the bottom sheet with its drag handle, banner anchor and nav host.
 */
public abstract class ActivityBookingBinding extends ViewDataBinding {

    public final View activityBookingMapContainer;

    /**
     * A MapView only draws once its owner forwards the lifecycle calls to it, and this field is
     * how the owner reaches it.
     */
    public final MapView activityBookingMapView;

    public final View activityBookingMyLocationButton;

    public final View activityBookingMenuButton;

    public final View activityBookingBackButton;

    public final View activityBookingAccountButton;

    public final View activityBookingCloseButton;

    public final TextView activityBookingChip;

    /**
     * The banner is a plain View and its text a separate TextView, so the banner can be shown or
     * hidden as a whole while its text is set on its own; the action banner is split the same way.
     */
    public final View activityBookingInfoBanner;

    public final TextView activityBookingInfoBannerText;

    public final View activityBookingActionBanner;

    public final TextView activityBookingActionBannerText;

    public final FrameLayout activityBookingBottomSheet;

    public final View activityBookingBottomSheetDragHandle;

    public final View activityBookingBannerAnchor;

    /**
     * The booking state and the menu state come from two separate view models, each with its own
     * setter.
     */
    protected BookingViewModel viewModel;

    protected MenuViewModel menuViewModel;

    /**
     * Arguments are stored in the same order as the fields. Many of them share the type View, so
     * swapping two would still compile and bind the wrong view.
     */
    protected ActivityBookingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            View activityBookingMapContainer, MapView activityBookingMapView, View activityBookingMyLocationButton,
            View activityBookingMenuButton, View activityBookingBackButton, View activityBookingAccountButton,
            View activityBookingCloseButton, TextView activityBookingChip, View activityBookingInfoBanner,
            TextView activityBookingInfoBannerText, View activityBookingActionBanner,
            TextView activityBookingActionBannerText, FrameLayout activityBookingBottomSheet,
            View activityBookingBottomSheetDragHandle, View activityBookingBannerAnchor) {
        super(bindingComponent, root, localFieldCount);
        this.activityBookingMapContainer = activityBookingMapContainer;
        this.activityBookingMapView = activityBookingMapView;
        this.activityBookingMyLocationButton = activityBookingMyLocationButton;
        this.activityBookingMenuButton = activityBookingMenuButton;
        this.activityBookingBackButton = activityBookingBackButton;
        this.activityBookingAccountButton = activityBookingAccountButton;
        this.activityBookingCloseButton = activityBookingCloseButton;
        this.activityBookingChip = activityBookingChip;
        this.activityBookingInfoBanner = activityBookingInfoBanner;
        this.activityBookingInfoBannerText = activityBookingInfoBannerText;
        this.activityBookingActionBanner = activityBookingActionBanner;
        this.activityBookingActionBannerText = activityBookingActionBannerText;
        this.activityBookingBottomSheet = activityBookingBottomSheet;
        this.activityBookingBottomSheetDragHandle = activityBookingBottomSheetDragHandle;
        this.activityBookingBannerAnchor = activityBookingBannerAnchor;
    }

    public abstract void setViewModel(BookingViewModel viewModel);

    public BookingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setMenuViewModel(MenuViewModel menuViewModel);

    public MenuViewModel getMenuViewModel() {
        return menuViewModel;
    }
}
