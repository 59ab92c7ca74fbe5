/*
 * Maps the booking module's layout resources to their generated ViewDataBinding classes, and
 * binding ids to their names. Two static tables are filled when the classes load: LayoutIdMap.keys
 * turns a "layout/<name>_0" tag string into an R.layout id, and INTERNAL_LAYOUT_ID_LOOKUP turns an
 * R.layout id into an internal number from 1 to 32. The single-view getDataBinder turns the
 * resource id into that number, checks the root view's tag against the string expected for that
 * layout, and builds the matching binding over the view. getLayoutId and convertBrIdToString are
 * plain table reads that return 0 or null on a miss, and collectDependencies returns an empty
 * list.
 */
package com.belronex.booking;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import b8.ActivityBookingBinding;
import b8.DeliveryTypeItemCellLayoutBinding;
import b8.FragmentAddressBinding;
import b8.FragmentAssigningDriverBinding;
import b8.FragmentBookingRatingBinding;
import b8.FragmentCustomFieldDialogBinding;
import b8.FragmentDateBottomSheetBinding;
import b8.FragmentDeliveryOrderBinding;
import b8.FragmentDeliveryTypeListBottomSheetBinding;
import b8.FragmentDepartmentListBottomSheetBinding;
import b8.FragmentDriverDetailsBinding;
import b8.FragmentFavouritesComponentBinding;
import b8.FragmentNotesDialogBinding;
import b8.FragmentOfferBinding;
import b8.FragmentOfferCouponListBottomSheetBinding;
import b8.FragmentOfferListBottomSheetBinding;
import b8.FragmentPairingCodeValidationBinding;
import b8.FragmentPairingFinalizationBinding;
import b8.FragmentPairingInfoSelectionBinding;
import b8.FragmentPaymentAuthorizationBinding;
import b8.FragmentPendingElnoViaBinding;
import b8.FragmentPickupAddressBinding;
import b8.FragmentElnoViaCallBottomSheetBinding;
import b8.FragmentTipsStripBinding2;
import b8.LayoutDriverVehicleInfoBookingBinding;
import b8.LayoutEmptyBinding;
import b8.ListItemCustomFieldSelectBinding;
import b8.ListItemCustomFieldTextBinding;
import b8.ListItemOfferListBinding;
import b8.ListItemOfferListCurrentBottomSheetBinding;
import b8.ListItemOfferListItemBottomSheetBinding;
import b8.ListItemPairingInfoSuggestionsBinding;

import com.limolabs.hamiltoncab.booking.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * Each layout appears in three places that must agree: a key in LayoutIdMap, a number in
 * INTERNAL_LAYOUT_ID_LOOKUP and a case in the single-view getDataBinder. Adding a layout means
 * adding it to all three, using the next free number, 33.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal numbers 1 to 32, one per layout, in alphabetical order of layout name. The static
     * block and the switch in getDataBinder write these same numbers as literals, so a renumbering
     * must change all of them together.
     */
    private static final int LAYOUT_ACTIVITYBOOKING = 1;
    private static final int LAYOUT_DELIVERYTYPEITEMCELLLAYOUT = 2;
    private static final int LAYOUT_FRAGMENTADDRESS = 3;
    private static final int LAYOUT_FRAGMENTASSIGNINGDRIVER = 4;
    private static final int LAYOUT_FRAGMENTBOOKINGRATING = 5;
    private static final int LAYOUT_FRAGMENTCUSTOMFIELDDIALOG = 6;
    private static final int LAYOUT_FRAGMENTDATEBOTTOMSHEET = 7;
    private static final int LAYOUT_FRAGMENTDELIVERYORDER = 8;
    private static final int LAYOUT_FRAGMENTDELIVERYTYPELISTBOTTOMSHEET = 9;
    private static final int LAYOUT_FRAGMENTDEPARTMENTLISTBOTTOMSHEET = 10;
    private static final int LAYOUT_FRAGMENTDRIVERDETAILS = 11;
    private static final int LAYOUT_FRAGMENTFAVOURITESCOMPONENT = 12;
    private static final int LAYOUT_FRAGMENTNOTESDIALOG = 13;
    private static final int LAYOUT_FRAGMENTOFFER = 14;
    private static final int LAYOUT_FRAGMENTOFFERCOUPONLISTBOTTOMSHEET = 15;
    private static final int LAYOUT_FRAGMENTOFFERLISTBOTTOMSHEET = 16;
    private static final int LAYOUT_FRAGMENTPAIRINGCODEVALIDATION = 17;
    private static final int LAYOUT_FRAGMENTPAIRINGFINALIZATION = 18;
    private static final int LAYOUT_FRAGMENTPAIRINGINFOSELECTION = 19;
    private static final int LAYOUT_FRAGMENTPAYMENTAUTHORIZATION = 20;
    /**
     * Layouts 21 and 23 are bound by FragmentPendingElnoViaBinding and
     * FragmentElnoViaCallBottomSheetBinding, whose class names do not follow the layout names the
     * way the other bindings do.
     */
    private static final int LAYOUT_FRAGMENTPENDINGRIDETRACKING = 21;
    private static final int LAYOUT_FRAGMENTPICKUPADDRESS = 22;
    private static final int LAYOUT_FRAGMENTRIDETRACKINGCALLBOTTOMSHEET = 23;
    private static final int LAYOUT_FRAGMENTTIPSSTRIP = 24;
    private static final int LAYOUT_LAYOUTDRIVERVEHICLEINFOBOOKING = 25;
    private static final int LAYOUT_LAYOUTEMPTY = 26;
    private static final int LAYOUT_LISTITEMCUSTOMFIELDSELECT = 27;
    private static final int LAYOUT_LISTITEMCUSTOMFIELDTEXT = 28;
    private static final int LAYOUT_LISTITEMOFFERLIST = 29;
    private static final int LAYOUT_LISTITEMOFFERLISTCURRENTBOTTOMSHEET = 30;
    private static final int LAYOUT_LISTITEMOFFERLISTITEMBOTTOMSHEET = 31;
    private static final int LAYOUT_LISTITEMPAIRINGINFOSUGGESTIONS = 32;
    /**
     * Keyed by R.layout resource id, with the internal number as the value. SparseIntArray.get
     * returns 0 for a missing key, and getDataBinder treats that 0 as a layout this module does
     * not know. The initial capacity of 32 matches the number of entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

    /**
     * Maps a tag string to an R.layout id and is read by getLayoutId. Each key is the exact string
     * that getDataBinder requires as the root view's tag for that layout.
     */
    public static class LayoutIdMap {
        public static final HashMap<String, Integer> keys = new HashMap<>(32);

        static {
            // Filled once, when the nested LayoutIdMap class is first initialized, which is
            // separate from the outer class's static block.
            keys.put("layout/activity_booking_0", R.layout.activity_booking);
            keys.put("layout/delivery_type_item_cell_layout_0", R.layout.delivery_type_item_cell_layout);
            keys.put("layout/fragment_address_0", R.layout.fragment_address);
            keys.put("layout/fragment_assigning_driver_0", R.layout.fragment_assigning_driver);
            keys.put("layout/fragment_booking_rating_0", R.layout.fragment_booking_rating);
            keys.put("layout/fragment_custom_field_dialog_0", R.layout.fragment_custom_field_dialog);
            keys.put("layout/fragment_date_bottom_sheet_0", R.layout.fragment_date_bottom_sheet);
            keys.put("layout/fragment_delivery_order_0", R.layout.fragment_delivery_order);
            keys.put("layout/fragment_delivery_type_list_bottom_sheet_0", R.layout.fragment_delivery_type_list_bottom_sheet);
            keys.put("layout/fragment_department_list_bottom_sheet_0", R.layout.fragment_department_list_bottom_sheet);
            keys.put("layout/fragment_driver_details_0", R.layout.fragment_driver_details);
            keys.put("layout/fragment_favourites_component_0", R.layout.fragment_favourites_component);
            keys.put("layout/fragment_notes_dialog_0", R.layout.fragment_notes_dialog);
            // For example, getLayoutId("layout/fragment_offer_0") returns R.layout.fragment_offer.
            // INTERNAL_LAYOUT_ID_LOOKUP maps that id to 14, and case 14 of getDataBinder builds a
            // FragmentOfferBinding.
            keys.put("layout/fragment_offer_0", R.layout.fragment_offer);
            keys.put("layout/fragment_offer_coupon_list_bottom_sheet_0", R.layout.fragment_offer_coupon_list_bottom_sheet);
            keys.put("layout/fragment_offer_list_bottom_sheet_0", R.layout.fragment_offer_list_bottom_sheet);
            keys.put("layout/fragment_pairing_code_validation_0", R.layout.fragment_pairing_code_validation);
            keys.put("layout/fragment_pairing_finalization_0", R.layout.fragment_pairing_finalization);
            keys.put("layout/fragment_pairing_info_selection_0", R.layout.fragment_pairing_info_selection);
            keys.put("layout/fragment_payment_authorization_0", R.layout.fragment_payment_authorization);
            keys.put("layout/fragment_pending_ride_tracking_0", R.layout.fragment_pending_ride_tracking);
            keys.put("layout/fragment_pickup_address_0", R.layout.fragment_pickup_address);
            keys.put("layout/fragment_ride_tracking_call_bottom_sheet_0", R.layout.fragment_ride_tracking_call_bottom_sheet);
            keys.put("layout/fragment_tips_strip_0", R.layout.fragment_tips_strip);
            keys.put("layout/layout_driver_vehicle_info_booking_0", R.layout.layout_driver_vehicle_info_booking);
            keys.put("layout/layout_empty_0", R.layout.layout_empty);
            keys.put("layout/list_item_custom_field_select_0", R.layout.list_item_custom_field_select);
            keys.put("layout/list_item_custom_field_text_0", R.layout.list_item_custom_field_text);
            keys.put("layout/list_item_offer_list_0", R.layout.list_item_offer_list);
            keys.put("layout/list_item_offer_list_current_bottom_sheet_0", R.layout.list_item_offer_list_current_bottom_sheet);
            keys.put("layout/list_item_offer_list_item_bottom_sheet_0", R.layout.list_item_offer_list_item_bottom_sheet);
            keys.put("layout/list_item_pairing_info_suggestions_0", R.layout.list_item_pairing_info_suggestions);
        }
    }

    static {
        // Runs when DataBinderMapperImpl is initialized, so the table is complete before any
        // instance method can read it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_booking, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delivery_type_item_cell_layout, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_assigning_driver, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_booking_rating, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_field_dialog, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_date_bottom_sheet, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_order, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delivery_type_list_bottom_sheet, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_list_bottom_sheet, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_details, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourites_component, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notes_dialog, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_coupon_list_bottom_sheet, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offer_list_bottom_sheet, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_code_validation, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_finalization, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pairing_info_selection, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_authorization, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pending_ride_tracking, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pickup_address, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_tracking_call_bottom_sheet, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tips_strip, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_vehicle_info_booking, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_field_select, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_custom_field_text, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer_list, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer_list_current_bottom_sheet, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_offer_list_item_bottom_sheet, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pairing_info_suggestions, 32);
    }

    /**
     * Maps a binding id to a property name and is read by convertBrIdToString. It holds seven
     * entries, matching its initial capacity of 7.
     */
    public static class BrIdMap {
        public static final SparseArray<String> keys = new SparseArray<>(7);

        static {
            // Id 0 maps to "_all". An id with no entry here, such as 2, makes convertBrIdToString
            // return null.
            keys.put(0, "_all");
            keys.put(1, "chipData");
            keys.put(8257536, "feature1");
            keys.put(8257537, "feature2");
            keys.put(8257538, "menuViewModel");
            keys.put(8257539, "state");
            keys.put(8257540, "viewModel");
        }
    }

    /**
     * Returns a new, empty list on each call, so this mapper names no other mappers to consult
     * alongside it.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        return new ArrayList(0);
    }

    /**
     * SparseArray.get returns null for an id that is not in BrIdMap. For example, 1 gives
     * "chipData" and 7 gives null.
     */
    @Override
    public String convertBrIdToString(int i) {
        return BrIdMap.keys.get(i);
    }

    /**
     * Returns 0 both for a null string and for a string that is not a key in LayoutIdMap, so 0
     * means "no such layout". The assignment to num inside the condition runs only when str is
     * non-null.
     */
    @Override
    public int getLayoutId(String str) {
        Integer num;
        // Example: "layout/fragment_address_0" yields R.layout.fragment_address, while
        // "layout/fragment_address_1" misses the map and yields 0.
        if (str == null || (num = LayoutIdMap.keys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    /**
     * Builds the binding for a layout with a single root view. The resource id becomes an internal
     * number, and the view's tag must then be present and equal the expected string. A mismatched
     * or missing tag throws, while a layout this module does not list gives null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // A resource id absent from INTERNAL_LAYOUT_ID_LOOKUP yields 0, and the check below
        // returns null before the view is touched, so the view is not read at all in that case.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 <= 0) {
            return null;
        }
        // The tag is read only after the number lookup succeeds. A null tag skips the switch
        // entirely and ends in the RuntimeException at the bottom of the method.
        Object tag = view.getTag();
        if (tag != null) {
            // Each case compares with equals against a constant string, so the match is exact. A
            // tag of another type, or one with a different suffix such as "_1", fails the check.
            switch (i2) {
                case 1:
                    if ("layout/activity_booking_0".equals(tag)) {
                        return new ActivityBookingBinding(dataBindingComponent, view);
                    }
                    // The message names the layout and echoes the received tag. For example, a
                    // view tagged "layout/activity_booking_1" gives "The tag for activity_booking
                    // is invalid. Received: layout/activity_booking_1".
                    throw new IllegalArgumentException("The tag for activity_booking is invalid. Received: " + tag);
                case 2:
                    if ("layout/delivery_type_item_cell_layout_0".equals(tag)) {
                        return new DeliveryTypeItemCellLayoutBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for delivery_type_item_cell_layout is invalid. Received: " + tag);
                case 3:
                    if ("layout/fragment_address_0".equals(tag)) {
                        return new FragmentAddressBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_address is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_assigning_driver_0".equals(tag)) {
                        return new FragmentAssigningDriverBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_assigning_driver is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_booking_rating_0".equals(tag)) {
                        return new FragmentBookingRatingBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_booking_rating is invalid. Received: " + tag);
                // Case labels are the internal numbers from INTERNAL_LAYOUT_ID_LOOKUP, not
                // R.layout ids. Case 6 is reached only for R.layout.fragment_custom_field_dialog.
                case 6:
                    if ("layout/fragment_custom_field_dialog_0".equals(tag)) {
                        return new FragmentCustomFieldDialogBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_custom_field_dialog is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_date_bottom_sheet_0".equals(tag)) {
                        return new FragmentDateBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_date_bottom_sheet is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_delivery_order_0".equals(tag)) {
                        return new FragmentDeliveryOrderBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delivery_order is invalid. Received: " + tag);
                case 9:
                    if ("layout/fragment_delivery_type_list_bottom_sheet_0".equals(tag)) {
                        return new FragmentDeliveryTypeListBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_delivery_type_list_bottom_sheet is invalid. Received: " + tag);
                case 10:
                    if ("layout/fragment_department_list_bottom_sheet_0".equals(tag)) {
                        return new FragmentDepartmentListBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_department_list_bottom_sheet is invalid. Received: " + tag);
                case 11:
                    if ("layout/fragment_driver_details_0".equals(tag)) {
                        return new FragmentDriverDetailsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_driver_details is invalid. Received: " + tag);
                case 12:
                    if ("layout/fragment_favourites_component_0".equals(tag)) {
                        return new FragmentFavouritesComponentBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_favourites_component is invalid. Received: " + tag);
                case 13:
                    if ("layout/fragment_notes_dialog_0".equals(tag)) {
                        return new FragmentNotesDialogBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_notes_dialog is invalid. Received: " + tag);
                // Trace: getDataBinder(component, view, R.layout.fragment_offer) looks up 14,
                // confirms that the tag is "layout/fragment_offer_0" and returns a new
                // FragmentOfferBinding over that view.
                case 14:
                    if ("layout/fragment_offer_0".equals(tag)) {
                        return new FragmentOfferBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
                case 15:
                    if ("layout/fragment_offer_coupon_list_bottom_sheet_0".equals(tag)) {
                        return new FragmentOfferCouponListBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offer_coupon_list_bottom_sheet is invalid. Received: " + tag);
                case 16:
                    if ("layout/fragment_offer_list_bottom_sheet_0".equals(tag)) {
                        return new FragmentOfferListBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_offer_list_bottom_sheet is invalid. Received: " + tag);
                case 17:
                    if ("layout/fragment_pairing_code_validation_0".equals(tag)) {
                        return new FragmentPairingCodeValidationBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_code_validation is invalid. Received: " + tag);
                case 18:
                    if ("layout/fragment_pairing_finalization_0".equals(tag)) {
                        return new FragmentPairingFinalizationBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_finalization is invalid. Received: " + tag);
                case 19:
                    if ("layout/fragment_pairing_info_selection_0".equals(tag)) {
                        return new FragmentPairingInfoSelectionBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pairing_info_selection is invalid. Received: " + tag);
                case 20:
                    if ("layout/fragment_payment_authorization_0".equals(tag)) {
                        return new FragmentPaymentAuthorizationBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_payment_authorization is invalid. Received: " + tag);
                // The tag check and the exception message use the layout name
                // fragment_pending_ride_tracking, while the object built is a
                // FragmentPendingElnoViaBinding.
                case 21:
                    if ("layout/fragment_pending_ride_tracking_0".equals(tag)) {
                        return new FragmentPendingElnoViaBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pending_ride_tracking is invalid. Received: " + tag);
                case 22:
                    if ("layout/fragment_pickup_address_0".equals(tag)) {
                        return new FragmentPickupAddressBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pickup_address is invalid. Received: " + tag);
                // As with case 21, the tag and message use
                // fragment_ride_tracking_call_bottom_sheet, while the binding built is a
                // FragmentElnoViaCallBottomSheetBinding.
                case 23:
                    if ("layout/fragment_ride_tracking_call_bottom_sheet_0".equals(tag)) {
                        return new FragmentElnoViaCallBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_ride_tracking_call_bottom_sheet is invalid. Received: " + tag);
                // Case 24 builds FragmentTipsStripBinding2 from package b8 for the
                // fragment_tips_strip layout.
                case 24:
                    if ("layout/fragment_tips_strip_0".equals(tag)) {
                        return new FragmentTipsStripBinding2(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tips_strip is invalid. Received: " + tag);
                case 25:
                    if ("layout/layout_driver_vehicle_info_booking_0".equals(tag)) {
                        return new LayoutDriverVehicleInfoBookingBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_driver_vehicle_info_booking is invalid. Received: " + tag);
                case 26:
                    if ("layout/layout_empty_0".equals(tag)) {
                        return new LayoutEmptyBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
                case 27:
                    if ("layout/list_item_custom_field_select_0".equals(tag)) {
                        return new ListItemCustomFieldSelectBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_custom_field_select is invalid. Received: " + tag);
                case 28:
                    if ("layout/list_item_custom_field_text_0".equals(tag)) {
                        return new ListItemCustomFieldTextBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_custom_field_text is invalid. Received: " + tag);
                case 29:
                    if ("layout/list_item_offer_list_0".equals(tag)) {
                        return new ListItemOfferListBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_offer_list is invalid. Received: " + tag);
                case 30:
                    if ("layout/list_item_offer_list_current_bottom_sheet_0".equals(tag)) {
                        return new ListItemOfferListCurrentBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_offer_list_current_bottom_sheet is invalid. Received: " + tag);
                case 31:
                    if ("layout/list_item_offer_list_item_bottom_sheet_0".equals(tag)) {
                        return new ListItemOfferListItemBottomSheetBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_offer_list_item_bottom_sheet is invalid. Received: " + tag);
                // Case 32 is the highest number put in INTERNAL_LAYOUT_ID_LOOKUP. A new layout
                // needs a case 33 here, with its own tag string, binding class and error message.
                case 32:
                    if ("layout/list_item_pairing_info_suggestions_0".equals(tag)) {
                        return new ListItemPairingInfoSuggestionsBinding(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_pairing_info_suggestions is invalid. Received: " + tag);
                default:
                    return null;
            }
        }
        // Reached only when the layout was found in the lookup but the view carries no tag.
        // Unknown layouts have already returned null above.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Overload for a layout whose root is several views. It gives null for a null or empty array
     * or an unknown layout id, and it reads the tag of the first view only.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The conditions are checked left to right, so viewArr[0] is read only after the array is
        // known to be non-null and non-empty and the layout is known.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Reached when the array is non-empty, the layout is one of the 32 listed and the first
        // view has no tag. Views after the first are never inspected.
        throw new RuntimeException("view must have a tag");
    }
}
