/*
 * Maps inflated layout views to their generated binding classes for the data binding framework. A
 * static table turns a layout resource id into a small local index from 1 to 33, and getDataBinder
 * switches on that index. Each case then checks the root view's tag string and builds the matching
 * binding; activity_ai_take_photo picks between a default and a landscape binding. getLayoutId
 * runs the reverse path, from tag string to resource id, through InnerLayoutIdLookup, and
 * convertBrIdToString names bindable property ids through InnerBrLookup. collectDependencies
 * returns the mappers of other modules, which handle layouts not listed here.
 */
package com.lorvevia.ddtx;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvevia.ddtx.databinding.ActivityAboutBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityAccountBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityAiPhotoBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityAiRiddleBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityAiTakePhotoBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityAiTakePhotoBindingLandImpl;
import com.lorvevia.ddtx.databinding.ActivityAlbumBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityAnimWorldBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityBindPhoneDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityEditUserInfoBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityEntryBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityEpisodeDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityLoginBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityLoginDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityLogoffProtocolBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityMainBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityPlayerBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityQualityDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityRestTimeDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivitySelectAiRoleDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivitySelectCategoryDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityUpgradeDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityUserCenterBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityVideoBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityVipDialogBindingImpl;
import com.lorvevia.ddtx.databinding.ActivityWebBindingImpl;
import com.lorvevia.ddtx.databinding.FragmentAnimAlbumBindingImpl;
import com.lorvevia.ddtx.databinding.FragmentBindPhoneBindingImpl;
import com.lorvevia.ddtx.databinding.FragmentQuickLoginBindingImpl;
import com.lorvevia.ddtx.databinding.FragmentVercodeBindingImpl;
import com.lorvevia.ddtx.databinding.FragmentVercodeLoginBindingImpl;
import com.lorvevia.ddtx.databinding.FragmentVideoSelectionBindingImpl;
import com.lorvevia.ddtx.databinding.LayoutStatusbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup tables are static and filled in static initializers, so an instance carries no state
 * of its own and every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout this mapper does not handle. Each value must stay distinct
   * and match exactly one switch case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;
  private static final int LAYOUT_ACTIVITYACCOUNT = 2;
  private static final int LAYOUT_ACTIVITYAIPHOTO = 3;
  private static final int LAYOUT_ACTIVITYAIRIDDLE = 4;
  private static final int LAYOUT_ACTIVITYAITAKEPHOTO = 5;
  private static final int LAYOUT_ACTIVITYALBUM = 6;
  private static final int LAYOUT_ACTIVITYANIMWORLD = 7;
  private static final int LAYOUT_ACTIVITYBINDPHONEDIALOG = 8;
  private static final int LAYOUT_ACTIVITYDIALOG = 9;
  private static final int LAYOUT_ACTIVITYEDITUSERINFO = 10;
  private static final int LAYOUT_ACTIVITYENTRY = 11;
  private static final int LAYOUT_ACTIVITYEPISODEDIALOG = 12;
  private static final int LAYOUT_ACTIVITYLOGIN = 13;
  private static final int LAYOUT_ACTIVITYLOGINDIALOG = 14;
  private static final int LAYOUT_ACTIVITYLOGOFFPROTOCOL = 15;
  private static final int LAYOUT_ACTIVITYMAIN = 16;
  private static final int LAYOUT_ACTIVITYPLAYER = 17;
  private static final int LAYOUT_ACTIVITYQUALITYDIALOG = 18;
  private static final int LAYOUT_ACTIVITYRESTTIMEDIALOG = 19;
  private static final int LAYOUT_ACTIVITYSELECTAIROLEDIALOG = 20;
  private static final int LAYOUT_ACTIVITYSELECTCATEGORYDIALOG = 21;
  private static final int LAYOUT_ACTIVITYUPGRADEDIALOG = 22;
  private static final int LAYOUT_ACTIVITYUSERCENTER = 23;
  private static final int LAYOUT_ACTIVITYVIDEO = 24;
  private static final int LAYOUT_ACTIVITYVIPDIALOG = 25;
  private static final int LAYOUT_ACTIVITYWEB = 26;
  private static final int LAYOUT_FRAGMENTANIMALBUM = 27;
  private static final int LAYOUT_FRAGMENTBINDPHONE = 28;
  private static final int LAYOUT_FRAGMENTQUICKLOGIN = 29;
  private static final int LAYOUT_FRAGMENTVERCODE = 30;
  private static final int LAYOUT_FRAGMENTVERCODELOGIN = 31;
  private static final int LAYOUT_FRAGMENTVIDEOSELECTION = 32;
  private static final int LAYOUT_LAYOUTSTATUSBAR = 33;

  /**
   * Keys are R.layout resource ids and values are the local indices above; the capacity of 33
   * equals the number of layouts, one entry each. The field is public and mutable, so any entry
   * added elsewhere changes which ids getDataBinder accepts.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(33);

  static {
    // Runs once when the class is loaded, so the table is complete before any getDataBinder call
    // can read it.
    layoutIds.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    layoutIds.put(R.layout.activity_ai_photo, LAYOUT_ACTIVITYAIPHOTO);
    layoutIds.put(R.layout.activity_ai_riddle, LAYOUT_ACTIVITYAIRIDDLE);
    // One entry covers both the default and the layout-land variant, because they share a single
    // resource id; only the view tag tells them apart later.
    layoutIds.put(R.layout.activity_ai_take_photo, LAYOUT_ACTIVITYAITAKEPHOTO);
    layoutIds.put(R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    layoutIds.put(R.layout.activity_anim_world, LAYOUT_ACTIVITYANIMWORLD);
    layoutIds.put(R.layout.activity_bind_phone_dialog, LAYOUT_ACTIVITYBINDPHONEDIALOG);
    layoutIds.put(R.layout.activity_dialog, LAYOUT_ACTIVITYDIALOG);
    layoutIds.put(R.layout.activity_edit_user_info, LAYOUT_ACTIVITYEDITUSERINFO);
    layoutIds.put(R.layout.activity_entry, LAYOUT_ACTIVITYENTRY);
    layoutIds.put(R.layout.activity_episode_dialog, LAYOUT_ACTIVITYEPISODEDIALOG);
    layoutIds.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    layoutIds.put(R.layout.activity_login_dialog, LAYOUT_ACTIVITYLOGINDIALOG);
    layoutIds.put(R.layout.activity_logoff_protocol, LAYOUT_ACTIVITYLOGOFFPROTOCOL);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    layoutIds.put(R.layout.activity_quality_dialog, LAYOUT_ACTIVITYQUALITYDIALOG);
    layoutIds.put(R.layout.activity_rest_time_dialog, LAYOUT_ACTIVITYRESTTIMEDIALOG);
    layoutIds.put(R.layout.activity_select_ai_role_dialog, LAYOUT_ACTIVITYSELECTAIROLEDIALOG);
    layoutIds.put(R.layout.activity_select_category_dialog, LAYOUT_ACTIVITYSELECTCATEGORYDIALOG);
    layoutIds.put(R.layout.activity_upgrade_dialog, LAYOUT_ACTIVITYUPGRADEDIALOG);
    layoutIds.put(R.layout.activity_user_center, LAYOUT_ACTIVITYUSERCENTER);
    layoutIds.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    layoutIds.put(R.layout.activity_vip_dialog, LAYOUT_ACTIVITYVIPDIALOG);
    layoutIds.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    layoutIds.put(R.layout.fragment_anim_album, LAYOUT_FRAGMENTANIMALBUM);
    layoutIds.put(R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    layoutIds.put(R.layout.fragment_quick_login, LAYOUT_FRAGMENTQUICKLOGIN);
    layoutIds.put(R.layout.fragment_vercode, LAYOUT_FRAGMENTVERCODE);
    layoutIds.put(R.layout.fragment_vercode_login, LAYOUT_FRAGMENTVERCODELOGIN);
    layoutIds.put(R.layout.fragment_video_selection, LAYOUT_FRAGMENTVIDEOSELECTION);
    layoutIds.put(R.layout.layout_statusbar, LAYOUT_LAYOUTSTATUSBAR);
  }

  /**
   * Builds the binding for one root view. Returns null when the layout id is not in layoutIds. For
   * a known layout it throws RuntimeException when the view has no tag, and
   * IllegalArgumentException when the tag does not match the variants that layout's case accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table gives 0, which skips the whole block and falls through to
    // return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so a view of an unhandled
      // layout never reaches the missing-tag exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises RuntimeException, while a present but wrong tag raises
        // IllegalArgumentException inside the switch, so callers can tell the two failures apart.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case calls equals on a string literal, so any tag that is not that exact String,
        // including a non-String object, fails the test and reaches the throw with the received
        // tag in the message.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIPHOTO: {
          if ("layout/activity_ai_photo_0".equals(tag)) {
            return new ActivityAiPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAIRIDDLE: {
          if ("layout/activity_ai_riddle_0".equals(tag)) {
            return new ActivityAiRiddleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_riddle is invalid. Received: " + tag);
        }
        // Two tags are accepted here: the default folder tag builds ActivityAiTakePhotoBindingImpl
        // and the layout-land tag builds ActivityAiTakePhotoBindingLandImpl. The binding class
        // therefore follows whichever resource variant was inflated, for example the landscape
        // file on a device in landscape orientation.
        case  LAYOUT_ACTIVITYAITAKEPHOTO: {
          if ("layout/activity_ai_take_photo_0".equals(tag)) {
            return new ActivityAiTakePhotoBindingImpl(component, view);
          }
          // The two literals differ, so at most one of the two checks can match, and their order
          // does not change the result.
          if ("layout-land/activity_ai_take_photo_0".equals(tag)) {
            return new ActivityAiTakePhotoBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ai_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALBUM: {
          if ("layout/activity_album_0".equals(tag)) {
            return new ActivityAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANIMWORLD: {
          if ("layout/activity_anim_world_0".equals(tag)) {
            return new ActivityAnimWorldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_anim_world is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONEDIALOG: {
          if ("layout/activity_bind_phone_dialog_0".equals(tag)) {
            return new ActivityBindPhoneDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALOG: {
          if ("layout/activity_dialog_0".equals(tag)) {
            return new ActivityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITUSERINFO: {
          if ("layout/activity_edit_user_info_0".equals(tag)) {
            return new ActivityEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENTRY: {
          if ("layout/activity_entry_0".equals(tag)) {
            return new ActivityEntryBindingImpl(component, view);
          }
          // As in every case, a matching layout id with an unexpected tag is a hard failure, not a
          // null result.
          throw new IllegalArgumentException("The tag for activity_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEPISODEDIALOG: {
          if ("layout/activity_episode_dialog_0".equals(tag)) {
            return new ActivityEpisodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_episode_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINDIALOG: {
          if ("layout/activity_login_dialog_0".equals(tag)) {
            return new ActivityLoginDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFFPROTOCOL: {
          if ("layout/activity_logoff_protocol_0".equals(tag)) {
            return new ActivityLogoffProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUALITYDIALOG: {
          if ("layout/activity_quality_dialog_0".equals(tag)) {
            return new ActivityQualityDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quality_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTTIMEDIALOG: {
          if ("layout/activity_rest_time_dialog_0".equals(tag)) {
            return new ActivityRestTimeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rest_time_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTAIROLEDIALOG: {
          if ("layout/activity_select_ai_role_dialog_0".equals(tag)) {
            return new ActivitySelectAiRoleDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_ai_role_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTCATEGORYDIALOG: {
          if ("layout/activity_select_category_dialog_0".equals(tag)) {
            return new ActivitySelectCategoryDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_category_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPGRADEDIALOG: {
          if ("layout/activity_upgrade_dialog_0".equals(tag)) {
            return new ActivityUpgradeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upgrade_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERCENTER: {
          if ("layout/activity_user_center_0".equals(tag)) {
            return new ActivityUserCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPDIALOG: {
          if ("layout/activity_vip_dialog_0".equals(tag)) {
            return new ActivityVipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANIMALBUM: {
          if ("layout/fragment_anim_album_0".equals(tag)) {
            return new FragmentAnimAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_anim_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDPHONE: {
          if ("layout/fragment_bind_phone_0".equals(tag)) {
            return new FragmentBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUICKLOGIN: {
          if ("layout/fragment_quick_login_0".equals(tag)) {
            return new FragmentQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERCODE: {
          if ("layout/fragment_vercode_0".equals(tag)) {
            return new FragmentVercodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vercode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERCODELOGIN: {
          if ("layout/fragment_vercode_login_0".equals(tag)) {
            return new FragmentVercodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vercode_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOSELECTION: {
          if ("layout/fragment_video_selection_0".equals(tag)) {
            return new FragmentVideoSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_selection is invalid. Received: " + tag);
        }
        // Last case. Local index 33 is the highest value and equals the capacity given to
        // layoutIds.
        case  LAYOUT_LAYOUTSTATUSBAR: {
          if ("layout/layout_statusbar_0".equals(tag)) {
            return new LayoutStatusbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_statusbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIds, because every case for indices 1 through 33
    // either returns a binding or throws.
    return null;
  }

  /**
   * Variant for bindings built from several root views. The switch has no cases, so this mapper
   * never builds such a binding: it returns null for every input that does not throw first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; for a known layout, a missing tag on that view
      // throws even though the empty switch would build nothing.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a binding tag to its resource id; it returns 0 for a null or unknown tag,
   * the same sentinel value layoutIds uses. For example, "layout-land/activity_ai_take_photo_0"
   * and "layout/activity_ai_take_photo_0" both give R.layout.activity_ai_take_photo.
   */
  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for a missing key, and unboxing that null would throw
    // NullPointerException, so the null case is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null for any id other than 0 and 1, because
   * SparseArray.get yields null when the key is absent.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of the base adapters library and two other modules, so that layouts and
   * ids missing from this class's tables can be resolved by them. The list and its three mappers
   * are created anew on every call; its size matches the initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lorvevia.lib_common.DataBinderMapperImpl());
    result.add(new com.lorvevia.lib_xpopup.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds only static data; the abstract modifier stops instances from being created.
   */
  public abstract static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is "_all" and id 1 is "viewModel", the only bindable names this mapper can report;
      // capacity 2 matches these two entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Capacity 34 is one more than the 33 entries in layoutIds, because activity_ai_take_photo
   * appears under both its default and its layout-land tag.
   */
  public abstract static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key is the same tag string that getDataBinder compares against, so adding or renaming
      // a layout means editing this table, layoutIds and the switch together.
      sKeys.put("layout/activity_about_0", com.lorvevia.ddtx.R.layout.activity_about);
      sKeys.put("layout/activity_account_0", com.lorvevia.ddtx.R.layout.activity_account);
      sKeys.put("layout/activity_ai_photo_0", com.lorvevia.ddtx.R.layout.activity_ai_photo);
      sKeys.put("layout/activity_ai_riddle_0", com.lorvevia.ddtx.R.layout.activity_ai_riddle);
      sKeys.put("layout/activity_ai_take_photo_0", com.lorvevia.ddtx.R.layout.activity_ai_take_photo);
      // A second key for the same resource id, so getLayoutId maps both orientation tags to one
      // layout.
      sKeys.put("layout-land/activity_ai_take_photo_0", com.lorvevia.ddtx.R.layout.activity_ai_take_photo);
      sKeys.put("layout/activity_album_0", com.lorvevia.ddtx.R.layout.activity_album);
      sKeys.put("layout/activity_anim_world_0", com.lorvevia.ddtx.R.layout.activity_anim_world);
      sKeys.put("layout/activity_bind_phone_dialog_0", com.lorvevia.ddtx.R.layout.activity_bind_phone_dialog);
      sKeys.put("layout/activity_dialog_0", com.lorvevia.ddtx.R.layout.activity_dialog);
      sKeys.put("layout/activity_edit_user_info_0", com.lorvevia.ddtx.R.layout.activity_edit_user_info);
      sKeys.put("layout/activity_entry_0", com.lorvevia.ddtx.R.layout.activity_entry);
      sKeys.put("layout/activity_episode_dialog_0", com.lorvevia.ddtx.R.layout.activity_episode_dialog);
      sKeys.put("layout/activity_login_0", com.lorvevia.ddtx.R.layout.activity_login);
      sKeys.put("layout/activity_login_dialog_0", com.lorvevia.ddtx.R.layout.activity_login_dialog);
      sKeys.put("layout/activity_logoff_protocol_0", com.lorvevia.ddtx.R.layout.activity_logoff_protocol);
      sKeys.put("layout/activity_main_0", com.lorvevia.ddtx.R.layout.activity_main);
      sKeys.put("layout/activity_player_0", com.lorvevia.ddtx.R.layout.activity_player);
      sKeys.put("layout/activity_quality_dialog_0", com.lorvevia.ddtx.R.layout.activity_quality_dialog);
      sKeys.put("layout/activity_rest_time_dialog_0", com.lorvevia.ddtx.R.layout.activity_rest_time_dialog);
      sKeys.put("layout/activity_select_ai_role_dialog_0", com.lorvevia.ddtx.R.layout.activity_select_ai_role_dialog);
      sKeys.put("layout/activity_select_category_dialog_0", com.lorvevia.ddtx.R.layout.activity_select_category_dialog);
      sKeys.put("layout/activity_upgrade_dialog_0", com.lorvevia.ddtx.R.layout.activity_upgrade_dialog);
      sKeys.put("layout/activity_user_center_0", com.lorvevia.ddtx.R.layout.activity_user_center);
      sKeys.put("layout/activity_video_0", com.lorvevia.ddtx.R.layout.activity_video);
      sKeys.put("layout/activity_vip_dialog_0", com.lorvevia.ddtx.R.layout.activity_vip_dialog);
      sKeys.put("layout/activity_web_0", com.lorvevia.ddtx.R.layout.activity_web);
      sKeys.put("layout/fragment_anim_album_0", com.lorvevia.ddtx.R.layout.fragment_anim_album);
      sKeys.put("layout/fragment_bind_phone_0", com.lorvevia.ddtx.R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_quick_login_0", com.lorvevia.ddtx.R.layout.fragment_quick_login);
      sKeys.put("layout/fragment_vercode_0", com.lorvevia.ddtx.R.layout.fragment_vercode);
      sKeys.put("layout/fragment_vercode_login_0", com.lorvevia.ddtx.R.layout.fragment_vercode_login);
      sKeys.put("layout/fragment_video_selection_0", com.lorvevia.ddtx.R.layout.fragment_video_selection);
      sKeys.put("layout/layout_statusbar_0", com.lorvevia.ddtx.R.layout.layout_statusbar);
    }
  }
}
