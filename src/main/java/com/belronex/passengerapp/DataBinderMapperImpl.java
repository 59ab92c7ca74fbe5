/*
 * Turns layout resource IDs and layout tag strings into binding objects for the data binding
 * library. getDataBinder converts an R.layout ID into a local number from 1 to 64 through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires a non-null tag on the root view. It then picks one of two
 * switch methods by that number, and each case builds its binding only when the tag equals the
 * expected "layout/<name>_0" string. getLayoutId goes the other way, from tag string to resource
 * ID, via InnerLayoutIdLookup, and convertBrIdToString turns a small variable id into its name via
 * InnerBrLookup. These tables are static, filled in static initializers when the class loads, and
 * must all list the same layouts.
 */
package com.belronex.passengerapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.limolabs.hamiltoncab.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.MessageFormatter;

import app.binding.ActivityAboutBinding;
import app.binding.ActivityAddFavouriteFlowBinding;
import app.binding.ActivityAddPaymentMethodFlowBinding;
import app.binding.ActivityHistoryBinding;
import app.binding.ActivityManageCouponsFlowBinding;
import app.binding.ActivityManageFavouritesFlowBinding;
import app.binding.ActivityManagePaymentMethodsFlowBinding;
import app.binding.ActivityMenuBaseBinding;
import app.binding.ActivityOnboardingBinding;
import app.binding.ActivityProfileBinding;
import app.binding.ActivityQuestionsFlowBinding2;
import app.binding.ActivitySettingsBinding2;
import app.binding.CancellationReasonItemCellLayoutBinding;
import app.binding.CancellationReasonWithTextItemCellLayoutBinding;
import app.binding.FragmentAccountSwitchBottomSheetBinding;
import app.binding.FragmentAddPaymentMethodBinding2;
import app.binding.FragmentCancellationReasonListBottomSheetBinding;
import app.binding.FragmentConfirmFavouriteBinding;
import app.binding.FragmentConfirmationBinding;
import app.binding.FragmentEditFavouriteBinding;
import app.binding.FragmentEditNamesBinding2;
import app.binding.FragmentEmailBinding2;
import app.binding.FragmentEmailOnboardingBinding;
import app.binding.FragmentFavouriteAddressBinding;
import app.binding.FragmentHistoryDetailsBinding;
import app.binding.FragmentHistoryListBinding;
import app.binding.FragmentHistoryListPageBinding;
import app.binding.FragmentMapSummaryBinding2;
import app.binding.FragmentNamesBinding;
import app.binding.FragmentPaymentMethodListBottomSheetBinding;
import app.binding.FragmentPaymentMethodsBinding;
import app.binding.FragmentSearchAddressBinding;
import app.binding.FragmentSetTipBinding;
import app.binding.FragmentUserCommunicationLanguageBinding2;
import app.binding.FragmentUserCouponListBinding;
import app.binding.FragmentUserProfileBinding2;
import app.binding.FragmentUserSettingsBinding2;
import app.binding.FrameLayoutBinding;
import app.binding.GenericErrorBinding;
import app.binding.LayoutAboutListItemBinding;
import app.binding.LayoutAddressListEmptyBinding;
import app.binding.LayoutBottomSheetConfirmBinding;
import app.binding.LayoutDriverVehicleInfoAppBinding;
import app.binding.LayoutHistoryListEmptyBinding;
import app.binding.ListItemAddressSuggestionBinding;
import app.binding.ListItemAddressSuggestionSectionHeaderBinding;
import app.binding.ListItemCommunicationLanguageCellLayoutBinding;
import app.binding.ListItemCouponAddBottomSheetBinding;
import app.binding.ListItemCouponBottomSheetBinding;
import app.binding.ListItemFavouriteActionBinding;
import app.binding.ListItemFavouriteBinding;
import app.binding.ListItemHistoryListBinding;
import app.binding.ListItemHistoryReceiptDetailsBinding;
import app.binding.ListItemRecentAddressBinding;
import app.binding.ListItemSelectableBottomSheetBinding;
import app.binding.ListItemTipsBinding2;
import app.binding.ListItemUserAddressComponentBinding;
import app.binding.ListItemUserAddressComponentSectionHeaderBinding;
import app.binding.ListItemUserCouponBinding;
import app.binding.ListItemUserCouponHeaderBinding;
import app.binding.PaymentMethodAddActionCellLayoutBinding;
import app.binding.PaymentMethodItemCellLayoutBinding;
import app.binding.ToolbarWebViewBinding;
import app.binding.ViewMapDisplayMarkerBinding2;

/**
 * Holds no instance fields; every method reads only the static tables, so any instance behaves the
 * same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 64 with no gaps, in the same order as the puts in the
   * static block. They start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this class does not know. The number also picks the switch
   * method: 1 to 50 go to internalGetViewDataBinding0 and 51 to 64 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADDFAVOURITEFLOW = 2;

  private static final int LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW = 3;

  private static final int LAYOUT_ACTIVITYHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMANAGECOUPONSFLOW = 5;

  private static final int LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW = 6;

  private static final int LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW = 7;

  private static final int LAYOUT_ACTIVITYMENUBASE = 8;

  private static final int LAYOUT_ACTIVITYONBOARDING = 9;

  private static final int LAYOUT_ACTIVITYPROFILE = 10;

  private static final int LAYOUT_ACTIVITYQUESTIONSFLOW = 11;

  private static final int LAYOUT_ACTIVITYSETTINGS = 12;

  /**
   * For local number 13 the switch builds a FrameLayoutBinding, not a class named after
   * activity_tips. Renaming or replacing that binding class means changing the case for 13 as
   * well.
   */
  private static final int LAYOUT_ACTIVITYTIPS = 13;

  /**
   * Numbers 14 and 15 are two separate layouts with separate tags, so a view inflated from one of
   * them is rejected by the other's case.
   */
  private static final int LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT = 14;

  private static final int LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET = 16;

  private static final int LAYOUT_FRAGMENTADDPAYMENTMETHOD = 17;

  private static final int LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET = 18;

  private static final int LAYOUT_FRAGMENTCONFIRMFAVOURITE = 19;

  private static final int LAYOUT_FRAGMENTCONFIRMATION = 20;

  private static final int LAYOUT_FRAGMENTEDITFAVOURITE = 21;

  private static final int LAYOUT_FRAGMENTEDITNAMES = 22;

  private static final int LAYOUT_FRAGMENTEMAIL = 23;

  private static final int LAYOUT_FRAGMENTEMAILONBOARDING = 24;

  private static final int LAYOUT_FRAGMENTFAVOURITEADDRESS = 25;

  private static final int LAYOUT_FRAGMENTHISTORYDETAILS = 26;

  private static final int LAYOUT_FRAGMENTHISTORYLIST = 27;

  private static final int LAYOUT_FRAGMENTHISTORYLISTPAGE = 28;

  private static final int LAYOUT_FRAGMENTMAPSUMMARY = 29;

  private static final int LAYOUT_FRAGMENTNAMES = 30;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODLISTBOTTOMSHEET = 31;

  private static final int LAYOUT_FRAGMENTPAYMENTMETHODS = 32;

  private static final int LAYOUT_FRAGMENTSEARCHADDRESS = 33;

  private static final int LAYOUT_FRAGMENTSETTIP = 34;

  private static final int LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE = 35;

  private static final int LAYOUT_FRAGMENTUSERCOUPONLIST = 36;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 37;

  private static final int LAYOUT_FRAGMENTUSERSETTINGS = 38;

  /**
   * For local number 39 the switch builds a ToolbarWebViewBinding, whose class name does not
   * follow the fragment_web layout name.
   */
  private static final int LAYOUT_FRAGMENTWEB = 39;

  private static final int LAYOUT_GENERICERROR = 40;

  private static final int LAYOUT_LAYOUTABOUTLISTITEM = 41;

  private static final int LAYOUT_LAYOUTADDRESSLISTEMPTY = 42;

  private static final int LAYOUT_LAYOUTBOTTOMSHEETCONFIRM = 43;

  private static final int LAYOUT_LAYOUTDRIVERVEHICLEINFOAPP = 44;

  private static final int LAYOUT_LAYOUTHISTORYLISTEMPTY = 45;

  private static final int LAYOUT_LISTITEMADDRESSSUGGESTION = 46;

  private static final int LAYOUT_LISTITEMADDRESSSUGGESTIONSECTIONHEADER = 47;

  private static final int LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT = 48;

  private static final int LAYOUT_LISTITEMCOUPONADDBOTTOMSHEET = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0: (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_LISTITEMCOUPONBOTTOMSHEET = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1: (51 - 1) / 50 = 1. Renumbering a
   * layout across this boundary means moving its case to the other method too.
   */
  private static final int LAYOUT_LISTITEMFAVOURITEACTION = 51;

  /**
   * For local number 52 the switch builds a ListItemFavouriteBinding, whose class name drops the
   * second "item" of the layout name.
   */
  private static final int LAYOUT_LISTITEMFAVOURITEITEM = 52;

  private static final int LAYOUT_LISTITEMHISTORYLIST = 53;

  private static final int LAYOUT_LISTITEMHISTORYRECEIPTDETAILS = 54;

  private static final int LAYOUT_LISTITEMRECENTADDRESS = 55;

  private static final int LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET = 56;

  private static final int LAYOUT_LISTITEMTIPS = 57;

  private static final int LAYOUT_LISTITEMUSERADDRESSCOMPONENT = 58;

  private static final int LAYOUT_LISTITEMUSERADDRESSCOMPONENTSECTIONHEADER = 59;

  private static final int LAYOUT_LISTITEMUSERCOUPON = 60;

  private static final int LAYOUT_LISTITEMUSERCOUPONHEADER = 61;

  private static final int LAYOUT_PAYMENTMETHODADDACTIONCELLLAYOUT = 62;

  private static final int LAYOUT_PAYMENTMETHODITEMCELLLAYOUT = 63;

  /**
   * 64 is the highest number. (64 - 1) / 50 = 1, so no third block is reached, and 64 is also the
   * starting capacity given to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_VIEWMAPDISPLAYMARKER = 64;

  /**
   * Translates R.layout resource IDs, which are large ints with no fixed order, into the dense
   * local numbers above. 64 is only the starting capacity, and SparseIntArray grows if more keys
   * are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(64);

  static {
    // Each layout is put once, and a second put with the same resource ID would overwrite the
    // first. A layout left out of this block makes getDataBinder return null for it even if a
    // switch case exists. A layout added here needs a case in the method its number falls into, or
    // getDataBinder reaches a null return again.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_favourite_flow, LAYOUT_ACTIVITYADDFAVOURITEFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_payment_method_flow, LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_coupons_flow, LAYOUT_ACTIVITYMANAGECOUPONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_favourites_flow, LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manage_payment_methods_flow, LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menu_base, LAYOUT_ACTIVITYMENUBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_onboarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_flow, LAYOUT_ACTIVITYQUESTIONSFLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    // Keyed by R.layout.activity_tips, yet the value 13 leads to the FrameLayoutBinding case, so
    // resource name and binding class do not line up here.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tips, LAYOUT_ACTIVITYTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancellation_reason_item_cell_layout, LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancellation_reason_with_text_item_cell_layout, LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_switch_bottom_sheet, LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_payment_method, LAYOUT_FRAGMENTADDPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cancellation_reason_list_bottom_sheet, LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_favourite, LAYOUT_FRAGMENTCONFIRMFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation, LAYOUT_FRAGMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_favourite, LAYOUT_FRAGMENTEDITFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_names, LAYOUT_FRAGMENTEDITNAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_onboarding, LAYOUT_FRAGMENTEMAILONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite_address, LAYOUT_FRAGMENTFAVOURITEADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_details, LAYOUT_FRAGMENTHISTORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list, LAYOUT_FRAGMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_list_page, LAYOUT_FRAGMENTHISTORYLISTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map_summary, LAYOUT_FRAGMENTMAPSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_names, LAYOUT_FRAGMENTNAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_method_list_bottom_sheet, LAYOUT_FRAGMENTPAYMENTMETHODLISTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_methods, LAYOUT_FRAGMENTPAYMENTMETHODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_address, LAYOUT_FRAGMENTSEARCHADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_set_tip, LAYOUT_FRAGMENTSETTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_communication_language, LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_coupon_list, LAYOUT_FRAGMENTUSERCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_settings, LAYOUT_FRAGMENTUSERSETTINGS);
    // Keyed by R.layout.fragment_web; the value 39 leads to the ToolbarWebViewBinding case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.generic_error, LAYOUT_GENERICERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_about_list_item, LAYOUT_LAYOUTABOUTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_address_list_empty, LAYOUT_LAYOUTADDRESSLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bottom_sheet_confirm, LAYOUT_LAYOUTBOTTOMSHEETCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_driver_vehicle_info_app, LAYOUT_LAYOUTDRIVERVEHICLEINFOAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_list_empty, LAYOUT_LAYOUTHISTORYLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_address_suggestion, LAYOUT_LISTITEMADDRESSSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_address_suggestion_section_header, LAYOUT_LISTITEMADDRESSSUGGESTIONSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_communication_language_cell_layout, LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_coupon_add_bottom_sheet, LAYOUT_LISTITEMCOUPONADDBOTTOMSHEET);
    // The last put that lands in block 0; every put after this one has a value of 51 or more and
    // is served by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_coupon_bottom_sheet, LAYOUT_LISTITEMCOUPONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favourite_action, LAYOUT_LISTITEMFAVOURITEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_favourite_item, LAYOUT_LISTITEMFAVOURITEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_history_list, LAYOUT_LISTITEMHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_history_receipt_details, LAYOUT_LISTITEMHISTORYRECEIPTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_recent_address, LAYOUT_LISTITEMRECENTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_selectable_bottom_sheet, LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_tips, LAYOUT_LISTITEMTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_address_component, LAYOUT_LISTITEMUSERADDRESSCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_address_component_section_header, LAYOUT_LISTITEMUSERADDRESSCOMPONENTSECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_coupon, LAYOUT_LISTITEMUSERCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user_coupon_header, LAYOUT_LISTITEMUSERCOUPONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_add_action_cell_layout, LAYOUT_PAYMENTMETHODADDACTIONCELLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_method_item_cell_layout, LAYOUT_PAYMENTMETHODITEMCELLLAYOUT);
    // The last entry. The resource IDs put here and the tag strings in InnerLayoutIdLookup cover
    // the same 64 layouts, one to one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_map_display_marker, LAYOUT_VIEWMAPDISPLAYMARKER);
  }

  /**
   * Returns the mappers of two other modules: the base adapters mapper from the data binding
   * library and the mapper in the core package. Each call builds a new list holding new instances,
   * so callers may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Fully qualified because its simple name is the same as this class's.
    result.add(new com.belronex.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. It maps layoutId to a local number, requires a
   * non-null tag on the view, and passes both to the switch method for the number's block. For a
   * resource ID not in INTERNAL_LAYOUT_ID_LOOKUP the lookup yields 0 and the method returns null
   * without touching the view, so view is dereferenced only for known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, which is why no local number is ever 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once here and handed down, so every check below compares against this same
      // value. A null tag stops here with RuntimeException before any switch runs, so the switch
      // methods never see null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50, one lookup method per block.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: local number 13 gives (13 - 1) / 50 = 0 and goes to method 0, while 52 gives 51 /
      // 50 = 1 and goes to method 1. A number of 101 or more would give 2, match no case, and fall
      // through to the null return below.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for a layout ID missing from the table, and for a block index that has no case.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null for a null or empty array, and
   * for a known layout it reads only the first view's tag, throwing RuntimeException when that tag
   * is null. In every other path it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // The length test comes before any indexing, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the layout is not in this class's table, and
    // no view is read in that case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string, such as "layout/fragment_names_0", back to its R.layout ID. A null tag or a
   * tag missing from InnerLayoutIdLookup.sKeys gives 0, so a caller cannot tell those two cases
   * apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns early for null. HashMap.get(null) would also yield null here, so both paths end at
    // 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, because unboxing a null Integer throws
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0 to 6 give a name, for
   * example 6 gives "viewModel". Any other id, negative ones included, gives null, since
   * SparseArray.get returns null for a missing key and no default string is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds bindings for local numbers 1 to 50. Each case accepts exactly one tag, the layout name
   * written as "layout/<name>_0", and throws IllegalArgumentException for any other tag. A tag
   * that is not a String also fails, because String.equals returns false for other types. Calling
   * equals on the literal rather than on tag lets a tag of any type be compared without a cast.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_ACTIVITYABOUT: {
        // Example: a view from activity_about tagged "layout/activity_about_0" gets an
        // ActivityAboutBinding, and the same view with any other tag value reaches the throw
        // below.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(component, view);
        }
        // MessageFormatter.format is given the fixed text and the rejected tag to build the
        // exception message, so the layout name and the value found both reach it.
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_about is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYADDFAVOURITEFLOW: {
        if ("layout/activity_add_favourite_flow_0".equals(tag)) {
          return new ActivityAddFavouriteFlowBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_add_favourite_flow is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYADDPAYMENTMETHODFLOW: {
        if ("layout/activity_add_payment_method_flow_0".equals(tag)) {
          return new ActivityAddPaymentMethodFlowBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_add_payment_method_flow is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYHISTORY: {
        if ("layout/activity_history_0".equals(tag)) {
          return new ActivityHistoryBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_history is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYMANAGECOUPONSFLOW: {
        if ("layout/activity_manage_coupons_flow_0".equals(tag)) {
          return new ActivityManageCouponsFlowBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_manage_coupons_flow is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYMANAGEFAVOURITESFLOW: {
        if ("layout/activity_manage_favourites_flow_0".equals(tag)) {
          return new ActivityManageFavouritesFlowBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_manage_favourites_flow is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYMANAGEPAYMENTMETHODSFLOW: {
        if ("layout/activity_manage_payment_methods_flow_0".equals(tag)) {
          return new ActivityManagePaymentMethodsFlowBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_manage_payment_methods_flow is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYMENUBASE: {
        if ("layout/activity_menu_base_0".equals(tag)) {
          return new ActivityMenuBaseBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_menu_base is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYONBOARDING: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_onboarding is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_profile is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYQUESTIONSFLOW: {
        if ("layout/activity_questions_flow_0".equals(tag)) {
          // Builds ActivityQuestionsFlowBinding2. Its class name does not match the layout name,
          // so trace this layout by the class named here.
          return new ActivityQuestionsFlowBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_questions_flow is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          // Builds ActivitySettingsBinding2 for activity_settings; like the case above, the class
          // name differs from the layout name.
          return new ActivitySettingsBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_settings is invalid. Received: ", tag));
      }
      case LAYOUT_ACTIVITYTIPS: {
        if ("layout/activity_tips_0".equals(tag)) {
          // The activity_tips tag yields a FrameLayoutBinding, so callers that cast the result for
          // this layout must cast to that type.
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for activity_tips is invalid. Received: ", tag));
      }
      case LAYOUT_CANCELLATIONREASONITEMCELLLAYOUT: {
        if ("layout/cancellation_reason_item_cell_layout_0".equals(tag)) {
          return new CancellationReasonItemCellLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for cancellation_reason_item_cell_layout is invalid. Received: ", tag));
      }
      case LAYOUT_CANCELLATIONREASONWITHTEXTITEMCELLLAYOUT: {
        if ("layout/cancellation_reason_with_text_item_cell_layout_0".equals(tag)) {
          return new CancellationReasonWithTextItemCellLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for cancellation_reason_with_text_item_cell_layout is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTACCOUNTSWITCHBOTTOMSHEET: {
        if ("layout/fragment_account_switch_bottom_sheet_0".equals(tag)) {
          return new FragmentAccountSwitchBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_account_switch_bottom_sheet is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTADDPAYMENTMETHOD: {
        if ("layout/fragment_add_payment_method_0".equals(tag)) {
          // Builds FragmentAddPaymentMethodBinding2 for fragment_add_payment_method, a class name
          // that differs from the layout name.
          return new FragmentAddPaymentMethodBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_add_payment_method is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCANCELLATIONREASONLISTBOTTOMSHEET: {
        if ("layout/fragment_cancellation_reason_list_bottom_sheet_0".equals(tag)) {
          return new FragmentCancellationReasonListBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_cancellation_reason_list_bottom_sheet is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCONFIRMFAVOURITE: {
        if ("layout/fragment_confirm_favourite_0".equals(tag)) {
          return new FragmentConfirmFavouriteBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_confirm_favourite is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTCONFIRMATION: {
        if ("layout/fragment_confirmation_0".equals(tag)) {
          return new FragmentConfirmationBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_confirmation is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTEDITFAVOURITE: {
        if ("layout/fragment_edit_favourite_0".equals(tag)) {
          return new FragmentEditFavouriteBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_edit_favourite is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTEDITNAMES: {
        if ("layout/fragment_edit_names_0".equals(tag)) {
          return new FragmentEditNamesBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_edit_names is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTEMAIL: {
        if ("layout/fragment_email_0".equals(tag)) {
          return new FragmentEmailBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_email is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTEMAILONBOARDING: {
        if ("layout/fragment_email_onboarding_0".equals(tag)) {
          return new FragmentEmailOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_email_onboarding is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTFAVOURITEADDRESS: {
        if ("layout/fragment_favourite_address_0".equals(tag)) {
          return new FragmentFavouriteAddressBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_favourite_address is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTHISTORYDETAILS: {
        if ("layout/fragment_history_details_0".equals(tag)) {
          return new FragmentHistoryDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history_details is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTHISTORYLIST: {
        if ("layout/fragment_history_list_0".equals(tag)) {
          return new FragmentHistoryListBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history_list is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTHISTORYLISTPAGE: {
        if ("layout/fragment_history_list_page_0".equals(tag)) {
          return new FragmentHistoryListPageBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_history_list_page is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTMAPSUMMARY: {
        if ("layout/fragment_map_summary_0".equals(tag)) {
          // Builds FragmentMapSummaryBinding2 for fragment_map_summary; callers casting the result
          // must use this class.
          return new FragmentMapSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_map_summary is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTNAMES: {
        if ("layout/fragment_names_0".equals(tag)) {
          return new FragmentNamesBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_names is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPAYMENTMETHODLISTBOTTOMSHEET: {
        if ("layout/fragment_payment_method_list_bottom_sheet_0".equals(tag)) {
          return new FragmentPaymentMethodListBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_payment_method_list_bottom_sheet is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTPAYMENTMETHODS: {
        if ("layout/fragment_payment_methods_0".equals(tag)) {
          return new FragmentPaymentMethodsBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_payment_methods is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSEARCHADDRESS: {
        if ("layout/fragment_search_address_0".equals(tag)) {
          return new FragmentSearchAddressBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_search_address is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTSETTIP: {
        if ("layout/fragment_set_tip_0".equals(tag)) {
          return new FragmentSetTipBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_set_tip is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTUSERCOMMUNICATIONLANGUAGE: {
        if ("layout/fragment_user_communication_language_0".equals(tag)) {
          return new FragmentUserCommunicationLanguageBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_user_communication_language is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTUSERCOUPONLIST: {
        if ("layout/fragment_user_coupon_list_0".equals(tag)) {
          return new FragmentUserCouponListBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_user_coupon_list is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTUSERPROFILE: {
        if ("layout/fragment_user_profile_0".equals(tag)) {
          return new FragmentUserProfileBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_user_profile is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTUSERSETTINGS: {
        if ("layout/fragment_user_settings_0".equals(tag)) {
          return new FragmentUserSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_user_settings is invalid. Received: ", tag));
      }
      case LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          // The fragment_web tag yields a ToolbarWebViewBinding, so a cast for this layout must
          // use that class.
          return new ToolbarWebViewBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for fragment_web is invalid. Received: ", tag));
      }
      case LAYOUT_GENERICERROR: {
        if ("layout/generic_error_0".equals(tag)) {
          return new GenericErrorBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for generic_error is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTABOUTLISTITEM: {
        if ("layout/layout_about_list_item_0".equals(tag)) {
          return new LayoutAboutListItemBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_about_list_item is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTADDRESSLISTEMPTY: {
        if ("layout/layout_address_list_empty_0".equals(tag)) {
          return new LayoutAddressListEmptyBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_address_list_empty is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTBOTTOMSHEETCONFIRM: {
        if ("layout/layout_bottom_sheet_confirm_0".equals(tag)) {
          return new LayoutBottomSheetConfirmBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_bottom_sheet_confirm is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTDRIVERVEHICLEINFOAPP: {
        if ("layout/layout_driver_vehicle_info_app_0".equals(tag)) {
          return new LayoutDriverVehicleInfoAppBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_driver_vehicle_info_app is invalid. Received: ", tag));
      }
      case LAYOUT_LAYOUTHISTORYLISTEMPTY: {
        if ("layout/layout_history_list_empty_0".equals(tag)) {
          return new LayoutHistoryListEmptyBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for layout_history_list_empty is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMADDRESSSUGGESTION: {
        if ("layout/list_item_address_suggestion_0".equals(tag)) {
          return new ListItemAddressSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_address_suggestion is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMADDRESSSUGGESTIONSECTIONHEADER: {
        if ("layout/list_item_address_suggestion_section_header_0".equals(tag)) {
          return new ListItemAddressSuggestionSectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_address_suggestion_section_header is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMCOMMUNICATIONLANGUAGECELLLAYOUT: {
        if ("layout/list_item_communication_language_cell_layout_0".equals(tag)) {
          return new ListItemCommunicationLanguageCellLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_communication_language_cell_layout is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMCOUPONADDBOTTOMSHEET: {
        if ("layout/list_item_coupon_add_bottom_sheet_0".equals(tag)) {
          return new ListItemCouponAddBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_coupon_add_bottom_sheet is invalid. Received: ", tag));
      }
      // Local number 50 is the last case in this method. Numbers from 51 on are handled in
      // internalGetViewDataBinding1.
      case LAYOUT_LISTITEMCOUPONBOTTOMSHEET: {
        if ("layout/list_item_coupon_bottom_sheet_0".equals(tag)) {
          return new ListItemCouponBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_coupon_bottom_sheet is invalid. Received: ", tag));
      }
    }
    // All numbers from 1 to 50 have a case above, so this return is reached only if a number in
    // that range loses its case.
    return null;
  }

  /**
   * Follows the same tag rules as internalGetViewDataBinding0, for local numbers 51 to 64.
   * getDataBinder sends every number from 51 to 100 here, so a number from 65 to 100 without a
   * case ends at the null return.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_LISTITEMFAVOURITEACTION: {
        if ("layout/list_item_favourite_action_0".equals(tag)) {
          return new ListItemFavouriteActionBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_favourite_action is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMFAVOURITEITEM: {
        if ("layout/list_item_favourite_item_0".equals(tag)) {
          // The list_item_favourite_item tag yields a ListItemFavouriteBinding, so a cast for this
          // layout must use that class.
          return new ListItemFavouriteBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_favourite_item is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMHISTORYLIST: {
        if ("layout/list_item_history_list_0".equals(tag)) {
          return new ListItemHistoryListBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_history_list is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMHISTORYRECEIPTDETAILS: {
        if ("layout/list_item_history_receipt_details_0".equals(tag)) {
          return new ListItemHistoryReceiptDetailsBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_history_receipt_details is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMRECENTADDRESS: {
        if ("layout/list_item_recent_address_0".equals(tag)) {
          return new ListItemRecentAddressBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_recent_address is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMSELECTABLEBOTTOMSHEET: {
        if ("layout/list_item_selectable_bottom_sheet_0".equals(tag)) {
          return new ListItemSelectableBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_selectable_bottom_sheet is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMTIPS: {
        if ("layout/list_item_tips_0".equals(tag)) {
          // Builds ListItemTipsBinding2 for list_item_tips, a class name that differs from the
          // layout name.
          return new ListItemTipsBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_tips is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMUSERADDRESSCOMPONENT: {
        if ("layout/list_item_user_address_component_0".equals(tag)) {
          return new ListItemUserAddressComponentBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_user_address_component is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMUSERADDRESSCOMPONENTSECTIONHEADER: {
        if ("layout/list_item_user_address_component_section_header_0".equals(tag)) {
          return new ListItemUserAddressComponentSectionHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_user_address_component_section_header is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMUSERCOUPON: {
        if ("layout/list_item_user_coupon_0".equals(tag)) {
          return new ListItemUserCouponBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_user_coupon is invalid. Received: ", tag));
      }
      case LAYOUT_LISTITEMUSERCOUPONHEADER: {
        if ("layout/list_item_user_coupon_header_0".equals(tag)) {
          return new ListItemUserCouponHeaderBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for list_item_user_coupon_header is invalid. Received: ", tag));
      }
      case LAYOUT_PAYMENTMETHODADDACTIONCELLLAYOUT: {
        if ("layout/payment_method_add_action_cell_layout_0".equals(tag)) {
          return new PaymentMethodAddActionCellLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for payment_method_add_action_cell_layout is invalid. Received: ", tag));
      }
      case LAYOUT_PAYMENTMETHODITEMCELLLAYOUT: {
        if ("layout/payment_method_item_cell_layout_0".equals(tag)) {
          return new PaymentMethodItemCellLayoutBinding(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for payment_method_item_cell_layout is invalid. Received: ", tag));
      }
      // Local number 64 is the last case. A new layout numbered 65 would also belong in this
      // method, since (65 - 1) / 50 = 1.
      case LAYOUT_VIEWMAPDISPLAYMARKER: {
        if ("layout/view_map_display_marker_0".equals(tag)) {
          // Builds ViewMapDisplayMarkerBinding2 for view_map_display_marker; callers casting the
          // result must use this class.
          return new ViewMapDisplayMarkerBinding2(component, view);
        }
        throw new IllegalArgumentException(MessageFormatter.format("The tag for view_map_display_marker is invalid. Received: ", tag));
      }
    }
    // Reached only for a number with no case in this method, such as 65 to 100.
    return null;
  }

  /**
   * Names of binding variables keyed by int ids, read by convertBrIdToString. The ids run from 0
   * to 6 and follow the alphabetical order of the names, with "_all" at 0. The capacity of 7
   * matches the seven puts.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // convertBrIdToString(0) returns "_all"; this entry keeps 0 from falling through to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "chipData");
      sKeys.put(2, "description");
      sKeys.put(3, "sharedViewModel");
      sKeys.put(4, "state");
      sKeys.put(5, "text");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout ID, read by getLayoutId. Its 64 keys are the same strings
   * the switch cases accept, so a tag accepted by a case maps back to the resource ID whose local
   * number chose that case. A new layout has to be added here, to INTERNAL_LAYOUT_ID_LOOKUP and to
   * a switch case, or the two directions disagree.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap with starting capacity 64. With the default load factor of 0.75 its threshold is
     * 48, so it resizes once while the 64 entries are put; lookups give the same results either
     * way.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(64);

    static {
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_add_favourite_flow_0", R.layout.activity_add_favourite_flow);
      sKeys.put("layout/activity_add_payment_method_flow_0", R.layout.activity_add_payment_method_flow);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_manage_coupons_flow_0", R.layout.activity_manage_coupons_flow);
      sKeys.put("layout/activity_manage_favourites_flow_0", R.layout.activity_manage_favourites_flow);
      sKeys.put("layout/activity_manage_payment_methods_flow_0", R.layout.activity_manage_payment_methods_flow);
      sKeys.put("layout/activity_menu_base_0", R.layout.activity_menu_base);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_questions_flow_0", R.layout.activity_questions_flow);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      // getLayoutId returns R.layout.activity_tips for this key, while getDataBinder builds a
      // FrameLayoutBinding for that same layout.
      sKeys.put("layout/activity_tips_0", R.layout.activity_tips);
      sKeys.put("layout/cancellation_reason_item_cell_layout_0", R.layout.cancellation_reason_item_cell_layout);
      sKeys.put("layout/cancellation_reason_with_text_item_cell_layout_0", R.layout.cancellation_reason_with_text_item_cell_layout);
      sKeys.put("layout/fragment_account_switch_bottom_sheet_0", R.layout.fragment_account_switch_bottom_sheet);
      sKeys.put("layout/fragment_add_payment_method_0", R.layout.fragment_add_payment_method);
      sKeys.put("layout/fragment_cancellation_reason_list_bottom_sheet_0", R.layout.fragment_cancellation_reason_list_bottom_sheet);
      sKeys.put("layout/fragment_confirm_favourite_0", R.layout.fragment_confirm_favourite);
      sKeys.put("layout/fragment_confirmation_0", R.layout.fragment_confirmation);
      sKeys.put("layout/fragment_edit_favourite_0", R.layout.fragment_edit_favourite);
      sKeys.put("layout/fragment_edit_names_0", R.layout.fragment_edit_names);
      sKeys.put("layout/fragment_email_0", R.layout.fragment_email);
      sKeys.put("layout/fragment_email_onboarding_0", R.layout.fragment_email_onboarding);
      sKeys.put("layout/fragment_favourite_address_0", R.layout.fragment_favourite_address);
      sKeys.put("layout/fragment_history_details_0", R.layout.fragment_history_details);
      sKeys.put("layout/fragment_history_list_0", R.layout.fragment_history_list);
      sKeys.put("layout/fragment_history_list_page_0", R.layout.fragment_history_list_page);
      sKeys.put("layout/fragment_map_summary_0", R.layout.fragment_map_summary);
      sKeys.put("layout/fragment_names_0", R.layout.fragment_names);
      sKeys.put("layout/fragment_payment_method_list_bottom_sheet_0", R.layout.fragment_payment_method_list_bottom_sheet);
      sKeys.put("layout/fragment_payment_methods_0", R.layout.fragment_payment_methods);
      sKeys.put("layout/fragment_search_address_0", R.layout.fragment_search_address);
      sKeys.put("layout/fragment_set_tip_0", R.layout.fragment_set_tip);
      sKeys.put("layout/fragment_user_communication_language_0", R.layout.fragment_user_communication_language);
      sKeys.put("layout/fragment_user_coupon_list_0", R.layout.fragment_user_coupon_list);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_user_settings_0", R.layout.fragment_user_settings);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/generic_error_0", R.layout.generic_error);
      sKeys.put("layout/layout_about_list_item_0", R.layout.layout_about_list_item);
      sKeys.put("layout/layout_address_list_empty_0", R.layout.layout_address_list_empty);
      sKeys.put("layout/layout_bottom_sheet_confirm_0", R.layout.layout_bottom_sheet_confirm);
      sKeys.put("layout/layout_driver_vehicle_info_app_0", R.layout.layout_driver_vehicle_info_app);
      sKeys.put("layout/layout_history_list_empty_0", R.layout.layout_history_list_empty);
      sKeys.put("layout/list_item_address_suggestion_0", R.layout.list_item_address_suggestion);
      sKeys.put("layout/list_item_address_suggestion_section_header_0", R.layout.list_item_address_suggestion_section_header);
      sKeys.put("layout/list_item_communication_language_cell_layout_0", R.layout.list_item_communication_language_cell_layout);
      sKeys.put("layout/list_item_coupon_add_bottom_sheet_0", R.layout.list_item_coupon_add_bottom_sheet);
      sKeys.put("layout/list_item_coupon_bottom_sheet_0", R.layout.list_item_coupon_bottom_sheet);
      sKeys.put("layout/list_item_favourite_action_0", R.layout.list_item_favourite_action);
      // getLayoutId returns R.layout.list_item_favourite_item for this key; the matching case
      // builds a ListItemFavouriteBinding.
      sKeys.put("layout/list_item_favourite_item_0", R.layout.list_item_favourite_item);
      sKeys.put("layout/list_item_history_list_0", R.layout.list_item_history_list);
      sKeys.put("layout/list_item_history_receipt_details_0", R.layout.list_item_history_receipt_details);
      sKeys.put("layout/list_item_recent_address_0", R.layout.list_item_recent_address);
      sKeys.put("layout/list_item_selectable_bottom_sheet_0", R.layout.list_item_selectable_bottom_sheet);
      sKeys.put("layout/list_item_tips_0", R.layout.list_item_tips);
      sKeys.put("layout/list_item_user_address_component_0", R.layout.list_item_user_address_component);
      sKeys.put("layout/list_item_user_address_component_section_header_0", R.layout.list_item_user_address_component_section_header);
      sKeys.put("layout/list_item_user_coupon_0", R.layout.list_item_user_coupon);
      sKeys.put("layout/list_item_user_coupon_header_0", R.layout.list_item_user_coupon_header);
      sKeys.put("layout/payment_method_add_action_cell_layout_0", R.layout.payment_method_add_action_cell_layout);
      sKeys.put("layout/payment_method_item_cell_layout_0", R.layout.payment_method_item_cell_layout);
      // The last of the 64 keys. Each one ends in "_0", the same suffix every switch case checks
      // for.
      sKeys.put("layout/view_map_display_marker_0", R.layout.view_map_display_marker);
    }
  }
}
