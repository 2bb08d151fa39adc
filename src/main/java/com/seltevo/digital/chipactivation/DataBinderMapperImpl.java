/*
 * Resolves Android data binding objects for 31 layouts of this app and translates between layout
 * resource ids, root view tag strings and binding property ids. A layout resource id is first
 * mapped through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 31. That number selects a
 * switch case in getDataBinder, which checks the root view's tag before constructing the matching
 * BindingImpl class. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Unknown layouts yield null or
 * 0 rather than an error, while a known layout whose root view has a missing or mismatched tag
 * throws; the constants, the id lookup, the switch and the tag map must all list the same layouts
 * to stay consistent.
 */
package com.seltevo.digital.chipactivation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.databinding.ActivityAdvertisingPostpagoBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityAdvertisingPrepagoBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityConditionalBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityCustomerInformationBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityDataTreatmentBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityGuideScanByReaderBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityGuideScanFingerBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityGuideScanFingersprintBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityGuideScannerSerialBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityInputDniBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityLineInformationBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityMnpActivationBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityMnpActivationPostpaidBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityOrderListBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityPdfViewerBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityPendingActivationBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityPopulatedCenterBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityPortabilityRequestBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityPostpagoActiveSuccessBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityPreDataSuccessfulActivationBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityPrepagoActiveSuccessBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityReplacementComplianceBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityReplacementSuccessfulBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityScanFingerFromReaderBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivitySimpleScannerBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityVerifyCodeBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityViewPlanTermBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityWebviewBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ActivityWelcomeBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ItemDataTreatmentBindingImpl;
import com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here is keyed by a layout resource id, a root view tag string or a BR id, and all
 * tables are static, so instances hold no state of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder relies on that to tell an unknown layout from a known one. The values only need
   * to be distinct and positive, and each must appear both in INTERNAL_LAYOUT_ID_LOOKUP and as a
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYADVERTISINGPOSTPAGO = 1;

  private static final int LAYOUT_ACTIVITYADVERTISINGPREPAGO = 2;

  private static final int LAYOUT_ACTIVITYCONDITIONAL = 3;

  private static final int LAYOUT_ACTIVITYCUSTOMERINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYDATATREATMENT = 5;

  private static final int LAYOUT_ACTIVITYGUIDESCANBYREADER = 6;

  private static final int LAYOUT_ACTIVITYGUIDESCANFINGER = 7;

  private static final int LAYOUT_ACTIVITYGUIDESCANFINGERSPRINT = 8;

  private static final int LAYOUT_ACTIVITYGUIDESCANNERSERIAL = 9;

  private static final int LAYOUT_ACTIVITYINPUTDNI = 10;

  private static final int LAYOUT_ACTIVITYLINEINFORMATION = 11;

  private static final int LAYOUT_ACTIVITYMNPACTIVATION = 12;

  private static final int LAYOUT_ACTIVITYMNPACTIVATIONPOSTPAID = 13;

  private static final int LAYOUT_ACTIVITYORDERLIST = 14;

  private static final int LAYOUT_ACTIVITYPDFVIEWER = 15;

  private static final int LAYOUT_ACTIVITYPENDINGACTIVATION = 16;

  private static final int LAYOUT_ACTIVITYPOPULATEDCENTER = 17;

  private static final int LAYOUT_ACTIVITYPORTABILITYREQUEST = 18;

  private static final int LAYOUT_ACTIVITYPOSTPAGOACTIVESUCCESS = 19;

  private static final int LAYOUT_ACTIVITYPREDATASUCCESSFULACTIVATION = 20;

  private static final int LAYOUT_ACTIVITYPREPAGOACTIVESUCCESS = 21;

  private static final int LAYOUT_ACTIVITYREPLACEMENTCOMPLIANCE = 22;

  private static final int LAYOUT_ACTIVITYREPLACEMENTSUCCESSFUL = 23;

  private static final int LAYOUT_ACTIVITYSCANFINGERFROMREADER = 24;

  private static final int LAYOUT_ACTIVITYSIMPLESCANNER = 25;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 26;

  private static final int LAYOUT_ACTIVITYVIEWPLANTERM = 27;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 28;

  private static final int LAYOUT_ACTIVITYWELCOME = 29;

  /**
   * Names after the activity_ group follow the same scheme: item_data_treatment and
   * toolbar_primary take 30 and 31 and are looked up exactly like the activity layouts.
   */
  private static final int LAYOUT_ITEMDATATREATMENT = 30;

  /**
   * 31 is the highest local number and equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys; those capacities are only sizing
   * hints, so a new layout taking 32 still works if they are not raised.
   */
  private static final int LAYOUT_TOOLBARPRIMARY = 31;

  /**
   * Maps a layout resource id to its local number, one slot per layout, and is filled by the
   * static block below during class initialization, which finishes before any getDataBinder call
   * can read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each put pairs a resource id with its constant. A layout left out here makes getDataBinder
    // return null for it even if its switch case exists, and putting the same resource id twice
    // keeps only the later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertising_postpago, LAYOUT_ACTIVITYADVERTISINGPOSTPAGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertising_prepago, LAYOUT_ACTIVITYADVERTISINGPREPAGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conditional, LAYOUT_ACTIVITYCONDITIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_customer_information, LAYOUT_ACTIVITYCUSTOMERINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_treatment, LAYOUT_ACTIVITYDATATREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_scan_by_reader, LAYOUT_ACTIVITYGUIDESCANBYREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_scan_finger, LAYOUT_ACTIVITYGUIDESCANFINGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_scan_fingersprint, LAYOUT_ACTIVITYGUIDESCANFINGERSPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_scanner_serial, LAYOUT_ACTIVITYGUIDESCANNERSERIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_input_dni, LAYOUT_ACTIVITYINPUTDNI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_line_information, LAYOUT_ACTIVITYLINEINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mnp_activation, LAYOUT_ACTIVITYMNPACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mnp_activation_postpaid, LAYOUT_ACTIVITYMNPACTIVATIONPOSTPAID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pending_activation, LAYOUT_ACTIVITYPENDINGACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_populated_center, LAYOUT_ACTIVITYPOPULATEDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_portability_request, LAYOUT_ACTIVITYPORTABILITYREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_postpago_active_success, LAYOUT_ACTIVITYPOSTPAGOACTIVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_data_successful_activation, LAYOUT_ACTIVITYPREDATASUCCESSFULACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prepago_active_success, LAYOUT_ACTIVITYPREPAGOACTIVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replacement_compliance, LAYOUT_ACTIVITYREPLACEMENTCOMPLIANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replacement_successful, LAYOUT_ACTIVITYREPLACEMENTSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_finger_from_reader, LAYOUT_ACTIVITYSCANFINGERFROMREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_scanner, LAYOUT_ACTIVITYSIMPLESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_plan_term, LAYOUT_ACTIVITYVIEWPLANTERM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_treatment, LAYOUT_ITEMDATATREATMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_primary, LAYOUT_TOOLBARPRIMARY);
  }

  /**
   * Builds the binding for a single root view. Example: layoutId R.layout.activity_welcome maps to
   * 29, so the view's tag must equal "layout/activity_welcome_0" and an ActivityWelcomeBindingImpl
   * is returned. A layout id absent from the lookup reads 0, and the method returns null without
   * touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for ids not in the table, which is why the test below is > 0
    // rather than a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper, so a view of an unrelated
      // layout may be untagged without error.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with RuntimeException rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: it compares the tag with one exact string, constructs the
      // matching BindingImpl with the given component and view, and otherwise throws
      // IllegalArgumentException naming the layout and the tag received. equals is called on the
      // string literal, so a tag that is not a String simply fails the comparison instead of
      // causing a ClassCastException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADVERTISINGPOSTPAGO: {
          // Only this exact tag ending in _0 is accepted; a root view of this layout carrying any
          // other tag text is rejected even though its layout id matched.
          if ("layout/activity_advertising_postpago_0".equals(tag)) {
            return new ActivityAdvertisingPostpagoBindingImpl(component, view);
          }
          // Throwing instead of falling through keeps a mismatched tag from reaching the next
          // case; no case has a break, so each one either returns or throws.
          throw new IllegalArgumentException("The tag for activity_advertising_postpago is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISINGPREPAGO: {
          if ("layout/activity_advertising_prepago_0".equals(tag)) {
            return new ActivityAdvertisingPrepagoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertising_prepago is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONDITIONAL: {
          if ("layout/activity_conditional_0".equals(tag)) {
            return new ActivityConditionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conditional is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMERINFORMATION: {
          if ("layout/activity_customer_information_0".equals(tag)) {
            return new ActivityCustomerInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_customer_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATATREATMENT: {
          if ("layout/activity_data_treatment_0".equals(tag)) {
            return new ActivityDataTreatmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_data_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDESCANBYREADER: {
          if ("layout/activity_guide_scan_by_reader_0".equals(tag)) {
            return new ActivityGuideScanByReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_scan_by_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDESCANFINGER: {
          if ("layout/activity_guide_scan_finger_0".equals(tag)) {
            return new ActivityGuideScanFingerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_scan_finger is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDESCANFINGERSPRINT: {
          if ("layout/activity_guide_scan_fingersprint_0".equals(tag)) {
            return new ActivityGuideScanFingersprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_scan_fingersprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDESCANNERSERIAL: {
          if ("layout/activity_guide_scanner_serial_0".equals(tag)) {
            return new ActivityGuideScannerSerialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_scanner_serial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTDNI: {
          if ("layout/activity_input_dni_0".equals(tag)) {
            return new ActivityInputDniBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_input_dni is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINEINFORMATION: {
          if ("layout/activity_line_information_0".equals(tag)) {
            return new ActivityLineInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_line_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMNPACTIVATION: {
          if ("layout/activity_mnp_activation_0".equals(tag)) {
            return new ActivityMnpActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mnp_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMNPACTIVATIONPOSTPAID: {
          if ("layout/activity_mnp_activation_postpaid_0".equals(tag)) {
            return new ActivityMnpActivationPostpaidBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mnp_activation_postpaid is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPDFVIEWER: {
          if ("layout/activity_pdf_viewer_0".equals(tag)) {
            return new ActivityPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENDINGACTIVATION: {
          if ("layout/activity_pending_activation_0".equals(tag)) {
            return new ActivityPendingActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOPULATEDCENTER: {
          if ("layout/activity_populated_center_0".equals(tag)) {
            return new ActivityPopulatedCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_populated_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPORTABILITYREQUEST: {
          if ("layout/activity_portability_request_0".equals(tag)) {
            return new ActivityPortabilityRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_portability_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTPAGOACTIVESUCCESS: {
          if ("layout/activity_postpago_active_success_0".equals(tag)) {
            return new ActivityPostpagoActiveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_postpago_active_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREDATASUCCESSFULACTIVATION: {
          if ("layout/activity_pre_data_successful_activation_0".equals(tag)) {
            return new ActivityPreDataSuccessfulActivationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_data_successful_activation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREPAGOACTIVESUCCESS: {
          if ("layout/activity_prepago_active_success_0".equals(tag)) {
            return new ActivityPrepagoActiveSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prepago_active_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACEMENTCOMPLIANCE: {
          if ("layout/activity_replacement_compliance_0".equals(tag)) {
            return new ActivityReplacementComplianceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replacement_compliance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPLACEMENTSUCCESSFUL: {
          if ("layout/activity_replacement_successful_0".equals(tag)) {
            return new ActivityReplacementSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replacement_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANFINGERFROMREADER: {
          if ("layout/activity_scan_finger_from_reader_0".equals(tag)) {
            return new ActivityScanFingerFromReaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_finger_from_reader is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIMPLESCANNER: {
          if ("layout/activity_simple_scanner_0".equals(tag)) {
            return new ActivitySimpleScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_simple_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWPLANTERM: {
          if ("layout/activity_view_plan_term_0".equals(tag)) {
            return new ActivityViewPlanTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_plan_term is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // item_data_treatment is checked the same way as the activity layouts, so any view
        // inflated from it must keep its root tag as well.
        case  LAYOUT_ITEMDATATREATMENT: {
          if ("layout/item_data_treatment_0".equals(tag)) {
            return new ItemDataTreatmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_data_treatment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPRIMARY: {
          if ("layout/toolbar_primary_0".equals(tag)) {
            return new ToolbarPrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_primary is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every local
    // number from 1 to 31 has a case that returns or throws.
    return null;
  }

  /**
   * Multi-root variant: it returns null for a null or empty array and otherwise inspects only
   * views[0]. For a known layout it throws RuntimeException when that first view has no tag; in
   * every other case it returns null, since no layout here has a case that builds a binding from
   * several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 again means the layout is unknown, and then the
    // tag is never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The tag check runs even though no binding is built afterwards, so an untagged first view
        // of a known layout still fails loudly.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its layout resource id. Example:
   * "layout/activity_input_dni_0" returns R.layout.activity_input_dni, while null, an unlisted
   * string or the same name with a different suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the tag map is built
    // on the first non-null call rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional avoids unboxing a null Integer, which would throw NullPointerException for
    // unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a BR id to its property name through InnerBrLookup. Only id 0 is known and yields "_all";
   * SparseArray.get returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a single instance of the base adapters mapper from
   * the data binding library, so the runtime can consult that library's bindings as well as this
   * app's. A new list and a new mapper are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because that library class has the same simple name, DataBinderMapperImpl,
    // as this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the BR id-to-name table in its own nested class, so it is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 matches BR._all, so convertBrIdToString(BR._all) returns "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout-id table for getLayoutId, loaded on first use like InnerBrLookup. Its keys must
   * match the tag literals tested in getDataBinder exactly; otherwise a tag accepted there would
   * map to 0 here, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Values come from the fully qualified R class of this package, the same ids that key
      // INTERNAL_LAYOUT_ID_LOOKUP; a duplicate key would keep only the last layout id put under
      // it.
      sKeys.put("layout/activity_advertising_postpago_0", com.seltevo.digital.chipactivation.R.layout.activity_advertising_postpago);
      sKeys.put("layout/activity_advertising_prepago_0", com.seltevo.digital.chipactivation.R.layout.activity_advertising_prepago);
      sKeys.put("layout/activity_conditional_0", com.seltevo.digital.chipactivation.R.layout.activity_conditional);
      sKeys.put("layout/activity_customer_information_0", com.seltevo.digital.chipactivation.R.layout.activity_customer_information);
      sKeys.put("layout/activity_data_treatment_0", com.seltevo.digital.chipactivation.R.layout.activity_data_treatment);
      sKeys.put("layout/activity_guide_scan_by_reader_0", com.seltevo.digital.chipactivation.R.layout.activity_guide_scan_by_reader);
      sKeys.put("layout/activity_guide_scan_finger_0", com.seltevo.digital.chipactivation.R.layout.activity_guide_scan_finger);
      sKeys.put("layout/activity_guide_scan_fingersprint_0", com.seltevo.digital.chipactivation.R.layout.activity_guide_scan_fingersprint);
      sKeys.put("layout/activity_guide_scanner_serial_0", com.seltevo.digital.chipactivation.R.layout.activity_guide_scanner_serial);
      sKeys.put("layout/activity_input_dni_0", com.seltevo.digital.chipactivation.R.layout.activity_input_dni);
      sKeys.put("layout/activity_line_information_0", com.seltevo.digital.chipactivation.R.layout.activity_line_information);
      sKeys.put("layout/activity_mnp_activation_0", com.seltevo.digital.chipactivation.R.layout.activity_mnp_activation);
      sKeys.put("layout/activity_mnp_activation_postpaid_0", com.seltevo.digital.chipactivation.R.layout.activity_mnp_activation_postpaid);
      sKeys.put("layout/activity_order_list_0", com.seltevo.digital.chipactivation.R.layout.activity_order_list);
      sKeys.put("layout/activity_pdf_viewer_0", com.seltevo.digital.chipactivation.R.layout.activity_pdf_viewer);
      sKeys.put("layout/activity_pending_activation_0", com.seltevo.digital.chipactivation.R.layout.activity_pending_activation);
      sKeys.put("layout/activity_populated_center_0", com.seltevo.digital.chipactivation.R.layout.activity_populated_center);
      sKeys.put("layout/activity_portability_request_0", com.seltevo.digital.chipactivation.R.layout.activity_portability_request);
      sKeys.put("layout/activity_postpago_active_success_0", com.seltevo.digital.chipactivation.R.layout.activity_postpago_active_success);
      sKeys.put("layout/activity_pre_data_successful_activation_0", com.seltevo.digital.chipactivation.R.layout.activity_pre_data_successful_activation);
      sKeys.put("layout/activity_prepago_active_success_0", com.seltevo.digital.chipactivation.R.layout.activity_prepago_active_success);
      sKeys.put("layout/activity_replacement_compliance_0", com.seltevo.digital.chipactivation.R.layout.activity_replacement_compliance);
      sKeys.put("layout/activity_replacement_successful_0", com.seltevo.digital.chipactivation.R.layout.activity_replacement_successful);
      sKeys.put("layout/activity_scan_finger_from_reader_0", com.seltevo.digital.chipactivation.R.layout.activity_scan_finger_from_reader);
      sKeys.put("layout/activity_simple_scanner_0", com.seltevo.digital.chipactivation.R.layout.activity_simple_scanner);
      sKeys.put("layout/activity_verify_code_0", com.seltevo.digital.chipactivation.R.layout.activity_verify_code);
      sKeys.put("layout/activity_view_plan_term_0", com.seltevo.digital.chipactivation.R.layout.activity_view_plan_term);
      sKeys.put("layout/activity_webview_0", com.seltevo.digital.chipactivation.R.layout.activity_webview);
      sKeys.put("layout/activity_welcome_0", com.seltevo.digital.chipactivation.R.layout.activity_welcome);
      sKeys.put("layout/item_data_treatment_0", com.seltevo.digital.chipactivation.R.layout.item_data_treatment);
      // toolbar_primary is the last of the 31 entries. Adding a layout requires a line here as
      // well as a constant, a put in INTERNAL_LAYOUT_ID_LOOKUP and a switch case.
      sKeys.put("layout/toolbar_primary_0", com.seltevo.digital.chipactivation.R.layout.toolbar_primary);
    }
  }
}
