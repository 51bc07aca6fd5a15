/*
 * Maps Android layout resource ids to the data-binding classes that bind them, and maps binding
 * tags and variable ids back to names. A call to getDataBinder first turns the layout id into a
 * local id from 1 to 70 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the view carries a
 * tag and sends the request to one of two switch methods, chosen by which block of 50 the local id
 * falls in. That method builds the binding only if the tag matches the layout's expected string.
 * getLayoutId and convertBrIdToString read two lazily built static tables, and collectDependencies
 * adds the library's base mapper.
 */
package com.telvanex.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvanex.user.databinding.ActivityAddCreditBindingImpl;
import com.telvanex.user.databinding.ActivityAllBindingImpl;
import com.telvanex.user.databinding.ActivityAllRestaurantBindingImpl;
import com.telvanex.user.databinding.ActivityChangeLanguageBindingImpl;
import com.telvanex.user.databinding.ActivityCommentBindingImpl;
import com.telvanex.user.databinding.ActivityCreditBindingImpl;
import com.telvanex.user.databinding.ActivityCustomerOrderDetailBindingImpl;
import com.telvanex.user.databinding.ActivityEditProfileBindingImpl;
import com.telvanex.user.databinding.ActivityFavouriteFoodBindingImpl;
import com.telvanex.user.databinding.ActivityFoodCategoryBindingImpl;
import com.telvanex.user.databinding.ActivityHomeBindingImpl;
import com.telvanex.user.databinding.ActivityInviteDetailBindingImpl;
import com.telvanex.user.databinding.ActivityInviteListBindingImpl;
import com.telvanex.user.databinding.ActivityLiveTrackingBindingImpl;
import com.telvanex.user.databinding.ActivityLoginBindingImpl;
import com.telvanex.user.databinding.ActivityMyCartBindingImpl;
import com.telvanex.user.databinding.ActivityMyWalletBindingImpl;
import com.telvanex.user.databinding.ActivityOrderDetailsBindingImpl;
import com.telvanex.user.databinding.ActivityOtpBindingImpl;
import com.telvanex.user.databinding.ActivityPickAddressBindingImpl;
import com.telvanex.user.databinding.ActivityProfileBindingImpl;
import com.telvanex.user.databinding.ActivityRecieptBindingImpl;
import com.telvanex.user.databinding.ActivityRestaurantLocationBindingImpl;
import com.telvanex.user.databinding.ActivitySearchBindingImpl;
import com.telvanex.user.databinding.ActivitySingleDishBindingImpl;
import com.telvanex.user.databinding.ActivitySingleRestaurantBindingImpl;
import com.telvanex.user.databinding.ActivitySplashBindingImpl;
import com.telvanex.user.databinding.ActivitySupportCenterBindingImpl;
import com.telvanex.user.databinding.DialogCommentReplayDialogBindingImpl;
import com.telvanex.user.databinding.FragmentHistoryBindingImpl;
import com.telvanex.user.databinding.FragmentHomeBindingImpl;
import com.telvanex.user.databinding.FragmentInviteearnBindingImpl;
import com.telvanex.user.databinding.FragmentNotificationBindingImpl;
import com.telvanex.user.databinding.FragmentSettingBindingImpl;
import com.telvanex.user.databinding.ItemAddCreditBindingImpl;
import com.telvanex.user.databinding.ItemAllBindingImpl;
import com.telvanex.user.databinding.ItemAllRestaurantsBindingImpl;
import com.telvanex.user.databinding.ItemCartHeadingBindingImpl;
import com.telvanex.user.databinding.ItemCategoryBindingImpl;
import com.telvanex.user.databinding.ItemCommentNotificationBindingImpl;
import com.telvanex.user.databinding.ItemCommentsBindingImpl;
import com.telvanex.user.databinding.ItemCreditBindingImpl;
import com.telvanex.user.databinding.ItemCustomerOrderDetailBindingImpl;
import com.telvanex.user.databinding.ItemDialogCommentsViewBindingImpl;
import com.telvanex.user.databinding.ItemDishRecommendedBindingImpl;
import com.telvanex.user.databinding.ItemDishSimilarBindingImpl;
import com.telvanex.user.databinding.ItemFavouriteFoodBindingImpl;
import com.telvanex.user.databinding.ItemFoodCategoryBindingImpl;
import com.telvanex.user.databinding.ItemHistoryBindingImpl;
import com.telvanex.user.databinding.ItemHomePromotionBindingImpl;
import com.telvanex.user.databinding.ItemHomeRecentOrderBindingImpl;
import com.telvanex.user.databinding.ItemHomeRecommendedBindingImpl;
import com.telvanex.user.databinding.ItemHomeTopOrderBindingImpl;
import com.telvanex.user.databinding.ItemHomeTopRestaurantBindingImpl;
import com.telvanex.user.databinding.ItemInviteDetailBindingImpl;
import com.telvanex.user.databinding.ItemInviteListBindingImpl;
import com.telvanex.user.databinding.ItemMyCartBindingImpl;
import com.telvanex.user.databinding.ItemMyWalletBindingImpl;
import com.telvanex.user.databinding.ItemOrderBindingImpl;
import com.telvanex.user.databinding.ItemReceiverCommentsBindingImpl;
import com.telvanex.user.databinding.ItemReplayCommentsBindingImpl;
import com.telvanex.user.databinding.ItemRestaurantAllProductBindingImpl;
import com.telvanex.user.databinding.ItemRestaurantRecommendedBindingImpl;
import com.telvanex.user.databinding.ItemSearchDishBindingImpl;
import com.telvanex.user.databinding.ItemSearchRestaurantBindingImpl;
import com.telvanex.user.databinding.ItemSimpleNotificationBindingImpl;
import com.telvanex.user.databinding.ItemToppingMultipleBindingImpl;
import com.telvanex.user.databinding.ItemToppingSingleBindingImpl;
import com.telvanex.user.databinding.OrderListItemBindingImpl;
import com.telvanex.user.databinding.ProfileFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static tables, so every instance answers the same way. Adding a layout means keeping
 * four places in step: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in the
 * switch method chosen by (id - 1) / 50, and a tag entry in InnerLayoutIdLookup. A layout left out
 * of any one of these either returns null from getDataBinder or gives 0 from getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because getDataBinder reads a lookup result of 0 as "layout not
   * known here". Giving any layout the id 0 would make it unreachable.
   */
  private static final int LAYOUT_ACTIVITYADDCREDIT = 1;

  private static final int LAYOUT_ACTIVITYALL = 2;

  private static final int LAYOUT_ACTIVITYALLRESTAURANT = 3;

  private static final int LAYOUT_ACTIVITYCHANGELANGUAGE = 4;

  private static final int LAYOUT_ACTIVITYCOMMENT = 5;

  private static final int LAYOUT_ACTIVITYCREDIT = 6;

  private static final int LAYOUT_ACTIVITYCUSTOMERORDERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 8;

  private static final int LAYOUT_ACTIVITYFAVOURITEFOOD = 9;

  private static final int LAYOUT_ACTIVITYFOODCATEGORY = 10;

  /**
   * The local ids run from 1 to 70 with no gaps, in the same order as the imports and the static
   * table. Only the numbers matter to the dispatch, not the order in which the constants are
   * declared.
   */
  private static final int LAYOUT_ACTIVITYHOME = 11;

  private static final int LAYOUT_ACTIVITYINVITEDETAIL = 12;

  private static final int LAYOUT_ACTIVITYINVITELIST = 13;

  private static final int LAYOUT_ACTIVITYLIVETRACKING = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMYCART = 16;

  private static final int LAYOUT_ACTIVITYMYWALLET = 17;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 18;

  private static final int LAYOUT_ACTIVITYOTP = 19;

  private static final int LAYOUT_ACTIVITYPICKADDRESS = 20;

  private static final int LAYOUT_ACTIVITYPROFILE = 21;

  private static final int LAYOUT_ACTIVITYRECIEPT = 22;

  private static final int LAYOUT_ACTIVITYRESTAURANTLOCATION = 23;

  private static final int LAYOUT_ACTIVITYSEARCH = 24;

  private static final int LAYOUT_ACTIVITYSINGLEDISH = 25;

  private static final int LAYOUT_ACTIVITYSINGLERESTAURANT = 26;

  private static final int LAYOUT_ACTIVITYSPLASH = 27;

  private static final int LAYOUT_ACTIVITYSUPPORTCENTER = 28;

  /**
   * Not every layout is an activity or list item. This dialog layout is handled the same way as
   * the rest, so the id scheme does not depend on the kind of layout.
   */
  private static final int LAYOUT_DIALOGCOMMENTREPLAYDIALOG = 29;

  private static final int LAYOUT_FRAGMENTHISTORY = 30;

  private static final int LAYOUT_FRAGMENTHOME = 31;

  private static final int LAYOUT_FRAGMENTINVITEEARN = 32;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 33;

  private static final int LAYOUT_FRAGMENTSETTING = 34;

  /**
   * Item layouts begin at 35, partway through the first block of 50, so one switch method serves
   * both screen and item layouts.
   */
  private static final int LAYOUT_ITEMADDCREDIT = 35;

  private static final int LAYOUT_ITEMALL = 36;

  private static final int LAYOUT_ITEMALLRESTAURANTS = 37;

  private static final int LAYOUT_ITEMCARTHEADING = 38;

  private static final int LAYOUT_ITEMCATEGORY = 39;

  private static final int LAYOUT_ITEMCOMMENTNOTIFICATION = 40;

  private static final int LAYOUT_ITEMCOMMENTS = 41;

  private static final int LAYOUT_ITEMCREDIT = 42;

  private static final int LAYOUT_ITEMCUSTOMERORDERDETAIL = 43;

  private static final int LAYOUT_ITEMDIALOGCOMMENTSVIEW = 44;

  private static final int LAYOUT_ITEMDISHRECOMMENDED = 45;

  private static final int LAYOUT_ITEMDISHSIMILAR = 46;

  private static final int LAYOUT_ITEMFAVOURITEFOOD = 47;

  private static final int LAYOUT_ITEMFOODCATEGORY = 48;

  private static final int LAYOUT_ITEMHISTORY = 49;

  /**
   * 50 is the last id that (id - 1) / 50 sends to block 0: (50 - 1) / 50 = 49 / 50 = 0. So this
   * layout's case must live in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMHOMEPROMOTION = 50;

  /**
   * 51 is the first id in block 1: (51 - 1) / 50 = 1. Its case is therefore in
   * internalGetViewDataBinding1, and moving it into the first method would leave it unreachable.
   */
  private static final int LAYOUT_ITEMHOMERECENTORDER = 51;

  private static final int LAYOUT_ITEMHOMERECOMMENDED = 52;

  private static final int LAYOUT_ITEMHOMETOPORDER = 53;

  private static final int LAYOUT_ITEMHOMETOPRESTAURANT = 54;

  private static final int LAYOUT_ITEMINVITEDETAIL = 55;

  private static final int LAYOUT_ITEMINVITELIST = 56;

  private static final int LAYOUT_ITEMMYCART = 57;

  private static final int LAYOUT_ITEMMYWALLET = 58;

  private static final int LAYOUT_ITEMORDER = 59;

  private static final int LAYOUT_ITEMRECEIVERCOMMENTS = 60;

  private static final int LAYOUT_ITEMREPLAYCOMMENTS = 61;

  private static final int LAYOUT_ITEMRESTAURANTALLPRODUCT = 62;

  private static final int LAYOUT_ITEMRESTAURANTRECOMMENDED = 63;

  private static final int LAYOUT_ITEMSEARCHDISH = 64;

  private static final int LAYOUT_ITEMSEARCHRESTAURANT = 65;

  private static final int LAYOUT_ITEMSIMPLENOTIFICATION = 66;

  private static final int LAYOUT_ITEMTOPPINGMULTIPLE = 67;

  private static final int LAYOUT_ITEMTOPPINGSINGLE = 68;

  private static final int LAYOUT_ORDERLISTITEM = 69;

  /**
   * 70 is the highest local id and matches the sizes of both 70-entry tables. A new layout
   * numbered 101 or higher would give methodIndex 2, which getDataBinder's switch has no case for,
   * so that layout would come back as null.
   */
  private static final int LAYOUT_PROFILEFRAGMENT = 70;

  /**
   * Keyed by the app's R.layout resource id, with the local 1..70 id as the value.
   * SparseIntArray.get returns 0 for a missing key, which is why 0 is kept free as the "not found"
   * marker. The initial capacity of 70 matches the number of puts below, so the array is sized up
   * front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(70);

  static {
    // Runs once, when the class is initialised, before any getDataBinder call can read the table.
    // Each resource id is put once. A second put for the same resource id would replace the
    // earlier local id, not add a new one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_credit, LAYOUT_ACTIVITYADDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all, LAYOUT_ACTIVITYALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_restaurant, LAYOUT_ACTIVITYALLRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_language, LAYOUT_ACTIVITYCHANGELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_credit, LAYOUT_ACTIVITYCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_order_detail, LAYOUT_ACTIVITYCUSTOMERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_favourite_food, LAYOUT_ACTIVITYFAVOURITEFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_food_category, LAYOUT_ACTIVITYFOODCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_detail, LAYOUT_ACTIVITYINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_list, LAYOUT_ACTIVITYINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_tracking, LAYOUT_ACTIVITYLIVETRACKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_cart, LAYOUT_ACTIVITYMYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pick_address, LAYOUT_ACTIVITYPICKADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reciept, LAYOUT_ACTIVITYRECIEPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restaurant_location, LAYOUT_ACTIVITYRESTAURANTLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_dish, LAYOUT_ACTIVITYSINGLEDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_restaurant, LAYOUT_ACTIVITYSINGLERESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_center, LAYOUT_ACTIVITYSUPPORTCENTER);
    // The resource name on the left and the constant on the right must describe the same layout.
    // If this line paired a layout with another layout's constant, the switch would check the
    // wrong tag string and throw IllegalArgumentException for a correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comment_replay_dialog, LAYOUT_DIALOGCOMMENTREPLAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inviteearn, LAYOUT_FRAGMENTINVITEEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_credit, LAYOUT_ITEMADDCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all, LAYOUT_ITEMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_restaurants, LAYOUT_ITEMALLRESTAURANTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cart_heading, LAYOUT_ITEMCARTHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comment_notification, LAYOUT_ITEMCOMMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_credit, LAYOUT_ITEMCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_customer_order_detail, LAYOUT_ITEMCUSTOMERORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_comments_view, LAYOUT_ITEMDIALOGCOMMENTSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dish_recommended, LAYOUT_ITEMDISHRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dish_similar, LAYOUT_ITEMDISHSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favourite_food, LAYOUT_ITEMFAVOURITEFOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_food_category, LAYOUT_ITEMFOODCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_promotion, LAYOUT_ITEMHOMEPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recent_order, LAYOUT_ITEMHOMERECENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommended, LAYOUT_ITEMHOMERECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_order, LAYOUT_ITEMHOMETOPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_top_restaurant, LAYOUT_ITEMHOMETOPRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_detail, LAYOUT_ITEMINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite_list, LAYOUT_ITEMINVITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_cart, LAYOUT_ITEMMYCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_wallet, LAYOUT_ITEMMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_receiver_comments, LAYOUT_ITEMRECEIVERCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_replay_comments, LAYOUT_ITEMREPLAYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant_all_product, LAYOUT_ITEMRESTAURANTALLPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant_recommended, LAYOUT_ITEMRESTAURANTRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_dish, LAYOUT_ITEMSEARCHDISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_restaurant, LAYOUT_ITEMSEARCHRESTAURANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_notification, LAYOUT_ITEMSIMPLENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topping_multiple, LAYOUT_ITEMTOPPINGMULTIPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_topping_single, LAYOUT_ITEMTOPPINGSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_list_item, LAYOUT_ORDERLISTITEM);
    // Last of the 70 entries. Any layout id not put here reads back as 0 in getDataBinder, so that
    // method returns null instead of throwing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_fragment, LAYOUT_PROFILEFRAGMENT);
  }

  /**
   * Handles local ids 1 through 50. Each case compares the view's tag with the one string its
   * layout is expected to carry, and builds the matching binding only on an exact match. A
   * mismatch throws IllegalArgumentException that names the layout and the tag received. The
   * caller has already rejected a null tag. An id with no case here falls out of the switch and
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Switches on the local id, not the resource id. The LAYOUT_ constants are compile-time
    // values, which lets them serve as case labels.
    switch(internalId) {
      // Each case is a separate braced block, and every block ends by returning or throwing, so
      // control never falls through into the next case.
      case  LAYOUT_ACTIVITYADDCREDIT: {
        // The string literal comes first in the comparison, so a tag that is not a String, or is
        // not equal to it, simply gives false instead of causing a cast or a null dereference.
        // Example: a view tagged "layout/activity_all_0" that reaches this case fails the check
        // and goes on to the throw below.
        if ("layout/activity_add_credit_0".equals(tag)) {
          // The new binding gets both the component and the view. What it reads from the view
          // lives in the binding class, not in this mapper.
          return new ActivityAddCreditBindingImpl(component, view);
        }
        // Throwing here instead of returning null makes a view whose tag belongs to another layout
        // fail at once. The tag is concatenated into the message, so the message shows what the
        // view actually carried.
        throw new IllegalArgumentException("The tag for activity_add_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALL: {
        if ("layout/activity_all_0".equals(tag)) {
          return new ActivityAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALLRESTAURANT: {
        if ("layout/activity_all_restaurant_0".equals(tag)) {
          return new ActivityAllRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_all_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGELANGUAGE: {
        if ("layout/activity_change_language_0".equals(tag)) {
          return new ActivityChangeLanguageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_language is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMENT: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREDIT: {
        if ("layout/activity_credit_0".equals(tag)) {
          return new ActivityCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMERORDERDETAIL: {
        if ("layout/activity_customer_order_detail_0".equals(tag)) {
          return new ActivityCustomerOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_customer_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAVOURITEFOOD: {
        if ("layout/activity_favourite_food_0".equals(tag)) {
          return new ActivityFavouriteFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_favourite_food is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFOODCATEGORY: {
        if ("layout/activity_food_category_0".equals(tag)) {
          return new ActivityFoodCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_food_category is invalid. Received: " + tag);
      }
      // Like every case, this pairs one tag string with one binding class. The tag text here must
      // stay identical to the key for the same layout in InnerLayoutIdLookup, or getLayoutId and
      // this check would disagree about the layout.
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEDETAIL: {
        if ("layout/activity_invite_detail_0".equals(tag)) {
          return new ActivityInviteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITELIST: {
        if ("layout/activity_invite_list_0".equals(tag)) {
          return new ActivityInviteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVETRACKING: {
        if ("layout/activity_live_tracking_0".equals(tag)) {
          return new ActivityLiveTrackingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_tracking is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCART: {
        if ("layout/activity_my_cart_0".equals(tag)) {
          return new ActivityMyCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLET: {
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERDETAILS: {
        if ("layout/activity_order_details_0".equals(tag)) {
          return new ActivityOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTP: {
        if ("layout/activity_otp_0".equals(tag)) {
          return new ActivityOtpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICKADDRESS: {
        if ("layout/activity_pick_address_0".equals(tag)) {
          return new ActivityPickAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pick_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROFILE: {
        if ("layout/activity_profile_0".equals(tag)) {
          return new ActivityProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECIEPT: {
        if ("layout/activity_reciept_0".equals(tag)) {
          return new ActivityRecieptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reciept is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTAURANTLOCATION: {
        if ("layout/activity_restaurant_location_0".equals(tag)) {
          return new ActivityRestaurantLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restaurant_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSEARCH: {
        if ("layout/activity_search_0".equals(tag)) {
          return new ActivitySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLEDISH: {
        if ("layout/activity_single_dish_0".equals(tag)) {
          return new ActivitySingleDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_dish is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSINGLERESTAURANT: {
        if ("layout/activity_single_restaurant_0".equals(tag)) {
          return new ActivitySingleRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORTCENTER: {
        if ("layout/activity_support_center_0".equals(tag)) {
          return new ActivitySupportCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_center is invalid. Received: " + tag);
      }
      // The string check is exact and case-sensitive, so a tag differing in any character, the
      // "_0" suffix included, is rejected.
      case  LAYOUT_DIALOGCOMMENTREPLAYDIALOG: {
        if ("layout/dialog_comment_replay_dialog_0".equals(tag)) {
          return new DialogCommentReplayDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_replay_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINVITEEARN: {
        if ("layout/fragment_inviteearn_0".equals(tag)) {
          return new FragmentInviteearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inviteearn is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new FragmentSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDCREDIT: {
        if ("layout/item_add_credit_0".equals(tag)) {
          return new ItemAddCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_add_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALL: {
        if ("layout/item_all_0".equals(tag)) {
          return new ItemAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLRESTAURANTS: {
        if ("layout/item_all_restaurants_0".equals(tag)) {
          return new ItemAllRestaurantsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_restaurants is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARTHEADING: {
        if ("layout/item_cart_heading_0".equals(tag)) {
          return new ItemCartHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cart_heading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTNOTIFICATION: {
        if ("layout/item_comment_notification_0".equals(tag)) {
          return new ItemCommentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOMMENTS: {
        if ("layout/item_comments_0".equals(tag)) {
          return new ItemCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDIT: {
        if ("layout/item_credit_0".equals(tag)) {
          return new ItemCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCUSTOMERORDERDETAIL: {
        if ("layout/item_customer_order_detail_0".equals(tag)) {
          return new ItemCustomerOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_customer_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGCOMMENTSVIEW: {
        if ("layout/item_dialog_comments_view_0".equals(tag)) {
          return new ItemDialogCommentsViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_comments_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISHRECOMMENDED: {
        if ("layout/item_dish_recommended_0".equals(tag)) {
          return new ItemDishRecommendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dish_recommended is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDISHSIMILAR: {
        if ("layout/item_dish_similar_0".equals(tag)) {
          return new ItemDishSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dish_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFAVOURITEFOOD: {
        if ("layout/item_favourite_food_0".equals(tag)) {
          return new ItemFavouriteFoodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_favourite_food is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFOODCATEGORY: {
        if ("layout/item_food_category_0".equals(tag)) {
          return new ItemFoodCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_food_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      // Local id 50 is the highest value this method receives, since getDataBinder sends 51 and
      // above to internalGetViewDataBinding1.
      case  LAYOUT_ITEMHOMEPROMOTION: {
        if ("layout/item_home_promotion_0".equals(tag)) {
          return new ItemHomePromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_promotion is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. Given getDataBinder's range split,
    // ids 1 to 50 all match a case, so this serves only a caller that passes an id outside that
    // range.
    return null;
  }

  /**
   * Handles local ids 51 through 70, using the same tag check and the same exception as the first
   * switch method. Its cases start at LAYOUT_ITEMHOMERECENTORDER (51) because the split is
   * computed arithmetically, not by layout name.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.item_home_recent_order looks up to 51, and (51 - 1) / 50 = 1 routes it
      // here. Its tag must equal "layout/item_home_recent_order_0", or the throw below fires.
      case  LAYOUT_ITEMHOMERECENTORDER: {
        if ("layout/item_home_recent_order_0".equals(tag)) {
          return new ItemHomeRecentOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recent_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMERECOMMENDED: {
        if ("layout/item_home_recommended_0".equals(tag)) {
          return new ItemHomeRecommendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_recommended is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETOPORDER: {
        if ("layout/item_home_top_order_0".equals(tag)) {
          return new ItemHomeTopOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMETOPRESTAURANT: {
        if ("layout/item_home_top_restaurant_0".equals(tag)) {
          return new ItemHomeTopRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_top_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITEDETAIL: {
        if ("layout/item_invite_detail_0".equals(tag)) {
          return new ItemInviteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITELIST: {
        if ("layout/item_invite_list_0".equals(tag)) {
          return new ItemInviteListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYCART: {
        if ("layout/item_my_cart_0".equals(tag)) {
          return new ItemMyCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_cart is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYWALLET: {
        if ("layout/item_my_wallet_0".equals(tag)) {
          return new ItemMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_wallet is invalid. Received: " + tag);
      }
      // The tag literal, the binding class and the message name all refer to the same layout. When
      // renaming a layout, all three change together with its InnerLayoutIdLookup key.
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIVERCOMMENTS: {
        if ("layout/item_receiver_comments_0".equals(tag)) {
          return new ItemReceiverCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receiver_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREPLAYCOMMENTS: {
        if ("layout/item_replay_comments_0".equals(tag)) {
          return new ItemReplayCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_replay_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTAURANTALLPRODUCT: {
        if ("layout/item_restaurant_all_product_0".equals(tag)) {
          return new ItemRestaurantAllProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restaurant_all_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESTAURANTRECOMMENDED: {
        if ("layout/item_restaurant_recommended_0".equals(tag)) {
          return new ItemRestaurantRecommendedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_restaurant_recommended is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHDISH: {
        if ("layout/item_search_dish_0".equals(tag)) {
          return new ItemSearchDishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_dish is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHRESTAURANT: {
        if ("layout/item_search_restaurant_0".equals(tag)) {
          return new ItemSearchRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_restaurant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLENOTIFICATION: {
        if ("layout/item_simple_notification_0".equals(tag)) {
          return new ItemSimpleNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPPINGMULTIPLE: {
        if ("layout/item_topping_multiple_0".equals(tag)) {
          return new ItemToppingMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTOPPINGSINGLE: {
        if ("layout/item_topping_single_0".equals(tag)) {
          return new ItemToppingSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_topping_single is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERLISTITEM: {
        if ("layout/order_list_item_0".equals(tag)) {
          return new OrderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
      }
      // Local id 70, the last one: (70 - 1) / 50 = 1, so it sits in this method.
      case  LAYOUT_PROFILEFRAGMENT: {
        if ("layout/profile_fragment_0".equals(tag)) {
          return new ProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
      }
    }
    // Returns null for any local id outside 51 to 70. getDataBinder never sends such an id here.
    return null;
  }

  /**
   * Builds the binding for one root view. The steps are: resource id to local id; return null if
   * the layout is unknown; throw RuntimeException if the view has no tag; otherwise hand off to
   * the switch method for that id's block of 50. Example: R.layout.item_home_promotion gives 50,
   * then (50 - 1) / 50 = 0, so internalGetViewDataBinding0 builds ItemHomePromotionBindingImpl,
   * provided the tag is "layout/item_home_promotion_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table gives 0, through SparseIntArray's default, and not an
    // exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go on. For an unknown layout the method skips the tag read entirely and
    // falls to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once, and that one value is used for both the null check and the switch
      // method's string comparison.
      final Object tag = view.getTag();
      // A null tag is rejected here with a generic RuntimeException, before any case is chosen.
      // The switch methods therefore only see a non-null tag, and their IllegalArgumentException
      // covers just the wrong-tag case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // methodIndex can only be 0 or 1 for local ids 1 to 70. There is no default branch, so any
      // other index drops to return null.
      switch(methodIndex) {
        // Ids 1 to 50: integer division of 0..49 by 50 gives 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 70: 50..69 divided by 50 gives 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown, or when methodIndex has no case. A known, tagged layout
    // instead returns from a switch method or throws inside it.
    return null;
  }

  /**
   * The overload for a layout made of several root views. A null or empty array returns null. For
   * a layout in the table it checks only the first view's tag and throws if that tag is null. In
   * every path that does not throw, it returns null, so no binding is built here for any of the 70
   * layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tags of later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both branches end here with null unless the throw above fires. So a caller gets a binding
    // only from the single-view getDataBinder.
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id, the reverse of the tag check in the switch methods.
   * A null tag returns 0 before the table is touched. An unknown tag also returns 0, so callers
   * cannot tell "no tag" from "unknown tag" by the result. Example: "layout/item_order_0" gives
   * R.layout.item_order.
   */
  @Override
  public int getLayoutId(String tag) {
    // A HashMap accepts a null key, so without this check a null tag would go to the map lookup.
    // Returning 0 here matches the result for a missing key.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys triggers that nested class's static
    // initialiser. So the 70-entry map is built on the first getLayoutId call, not when this class
    // is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing only happens after the null test. Unboxing a missing entry directly would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name by reading InnerBrLookup. Ids 0 to 5 return a name.
   * Any other id returns null, since SparseArray.get gives null for a missing key and there is no
   * fallback here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As in getLayoutId, the first use of the nested class builds its table lazily, here the
    // 6-entry array.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call, holding a fresh instance of the androidx
   * base-adapters mapper. Listing it as a dependency lets the data-binding runtime also consult
   * that library's mapper for ids this class does not cover. The capacity of 1 matches the single
   * add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Uses the fully qualified name because that class has the same simple name,
    // DataBinderMapperImpl, as this class. A plain import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. Since it is a separate static nested class, its
   * table is built only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 6 matches the six puts, with ids from 0 to 5 and no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all". It is stored like any other entry, so convertBrIdToString(0) returns
      // it.
      sKeys.put(0, "_all");
      sKeys.put(1, "cartdata");
      sKeys.put(2, "homeCategory");
      sKeys.put(3, "itemCategory");
      // "viewModel" and "viewmodel" differ only in letter case, and they are kept as separate
      // names under ids 4 and 5. Lookups here are by id, so both can be returned and neither
      // replaces the other.
      sKeys.put(4, "viewModel");
      sKeys.put(5, "viewmodel");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId. Its keys are the exact strings the
   * switch methods compare against. A key added here without a matching case there, or the
   * reverse, makes the two lookups disagree for that layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 70 for 70 entries. Keys are Strings compared with equals, so the lookup is
     * case-sensitive and exact, like the tag checks in the switch methods.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Every key has the form "layout/<resource name>_0", and every value is the R.layout id of
      // that same resource. The same resource ids are the keys of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/activity_add_credit_0", R.layout.activity_add_credit);
      sKeys.put("layout/activity_all_0", R.layout.activity_all);
      sKeys.put("layout/activity_all_restaurant_0", R.layout.activity_all_restaurant);
      sKeys.put("layout/activity_change_language_0", R.layout.activity_change_language);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_credit_0", R.layout.activity_credit);
      sKeys.put("layout/activity_customer_order_detail_0", R.layout.activity_customer_order_detail);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_favourite_food_0", R.layout.activity_favourite_food);
      sKeys.put("layout/activity_food_category_0", R.layout.activity_food_category);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_invite_detail_0", R.layout.activity_invite_detail);
      sKeys.put("layout/activity_invite_list_0", R.layout.activity_invite_list);
      sKeys.put("layout/activity_live_tracking_0", R.layout.activity_live_tracking);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_cart_0", R.layout.activity_my_cart);
      sKeys.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_otp_0", R.layout.activity_otp);
      sKeys.put("layout/activity_pick_address_0", R.layout.activity_pick_address);
      sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
      sKeys.put("layout/activity_reciept_0", R.layout.activity_reciept);
      sKeys.put("layout/activity_restaurant_location_0", R.layout.activity_restaurant_location);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_single_dish_0", R.layout.activity_single_dish);
      sKeys.put("layout/activity_single_restaurant_0", R.layout.activity_single_restaurant);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_support_center_0", R.layout.activity_support_center);
      sKeys.put("layout/dialog_comment_replay_dialog_0", R.layout.dialog_comment_replay_dialog);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_inviteearn_0", R.layout.fragment_inviteearn);
      sKeys.put("layout/fragment_notification_0", R.layout.fragment_notification);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/item_add_credit_0", R.layout.item_add_credit);
      sKeys.put("layout/item_all_0", R.layout.item_all);
      sKeys.put("layout/item_all_restaurants_0", R.layout.item_all_restaurants);
      sKeys.put("layout/item_cart_heading_0", R.layout.item_cart_heading);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_comment_notification_0", R.layout.item_comment_notification);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_credit_0", R.layout.item_credit);
      sKeys.put("layout/item_customer_order_detail_0", R.layout.item_customer_order_detail);
      sKeys.put("layout/item_dialog_comments_view_0", R.layout.item_dialog_comments_view);
      sKeys.put("layout/item_dish_recommended_0", R.layout.item_dish_recommended);
      sKeys.put("layout/item_dish_similar_0", R.layout.item_dish_similar);
      sKeys.put("layout/item_favourite_food_0", R.layout.item_favourite_food);
      sKeys.put("layout/item_food_category_0", R.layout.item_food_category);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      // The order of these puts has no effect on lookups. The entries just follow the order of the
      // local ids, so the 50/51 split between the switch methods falls between this entry and the
      // next.
      sKeys.put("layout/item_home_promotion_0", R.layout.item_home_promotion);
      sKeys.put("layout/item_home_recent_order_0", R.layout.item_home_recent_order);
      sKeys.put("layout/item_home_recommended_0", R.layout.item_home_recommended);
      sKeys.put("layout/item_home_top_order_0", R.layout.item_home_top_order);
      sKeys.put("layout/item_home_top_restaurant_0", R.layout.item_home_top_restaurant);
      sKeys.put("layout/item_invite_detail_0", R.layout.item_invite_detail);
      sKeys.put("layout/item_invite_list_0", R.layout.item_invite_list);
      sKeys.put("layout/item_my_cart_0", R.layout.item_my_cart);
      sKeys.put("layout/item_my_wallet_0", R.layout.item_my_wallet);
      sKeys.put("layout/item_order_0", R.layout.item_order);
      sKeys.put("layout/item_receiver_comments_0", R.layout.item_receiver_comments);
      sKeys.put("layout/item_replay_comments_0", R.layout.item_replay_comments);
      sKeys.put("layout/item_restaurant_all_product_0", R.layout.item_restaurant_all_product);
      sKeys.put("layout/item_restaurant_recommended_0", R.layout.item_restaurant_recommended);
      sKeys.put("layout/item_search_dish_0", R.layout.item_search_dish);
      sKeys.put("layout/item_search_restaurant_0", R.layout.item_search_restaurant);
      sKeys.put("layout/item_simple_notification_0", R.layout.item_simple_notification);
      sKeys.put("layout/item_topping_multiple_0", R.layout.item_topping_multiple);
      sKeys.put("layout/item_topping_single_0", R.layout.item_topping_single);
      sKeys.put("layout/order_list_item_0", R.layout.order_list_item);
      // Last of the 70 entries. A tag missing from this map gives 0 from getLayoutId, even if
      // getDataBinder would accept a view carrying that tag.
      sKeys.put("layout/profile_fragment_0", R.layout.profile_fragment);
    }
  }
}
