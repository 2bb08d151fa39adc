/*
 * Exposes the views of the activity_advertising_postpago layout as typed, non-null final fields,
 * so callers use widgets directly instead of finding them by id. An instance comes from a static
 * inflate method, which builds a new view tree from the layout, or from bind, which wraps a tree
 * that already exists. Both paths end in the ViewDataBinding base class, which creates the
 * concrete subclass and passes the found views into the protected constructor. The toolbar field
 * holds a nested binding for an included layout rather than a plain view.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityAdvertisingPostpagoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final CheckBox cbAdvertisingAdultViolent;

  @NonNull
  public final CheckBox cbAdvertisingSeltevo;

  @NonNull
  public final CheckBox cbAdvertisingThirdParty;

  @NonNull
  public final CheckBox cbCondition;

  @NonNull
  public final LinearLayout llPublicidad;

  @NonNull
  public final RadioButton rdQuechua;

  @NonNull
  public final RadioButton rdSpainish;

  @NonNull
  public final RadioGroup rdgLanguage;

  @NonNull
  public final RelativeLayout rltSelectLanguage;

  /**
   * A binding, not a view, so once the constructor registers it, its own bindings run as part of
   * this one.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvAdvertising;

  @NonNull
  public final TextView tvAdvertisingSeltevo;

  @NonNull
  public final TextView tvAdvertisingContent;

  @NonNull
  public final TextView tvAdvertisingThirdParty;

  @NonNull
  public final TextView tvConditionPlan;

  @NonNull
  public final TextView tvConditional;

  @NonNull
  public final TextView tvModality;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvReceiveInfo;

  @NonNull
  public final TextView tvSerialSim;

  @NonNull
  public final TextView tvTitleSelectLanguage;

  @NonNull
  public final TextView tvTypeConnection;

  @NonNull
  public final View vCenter1;

  @NonNull
  public final View vCenter2;

  @NonNull
  public final View vCenter3;

  @NonNull
  public final View vCenterVertical;

  /**
   * Only a subclass calls this, with the views in exactly this parameter order; a swapped argument
   * of the same type would go into the wrong field with no error. _localFieldCount tells the base
   * class how many observed fields the subclass tracks.
   */
  protected ActivityAdvertisingPostpagoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnContinue, CheckBox cbAdvertisingAdultViolent, CheckBox cbAdvertisingSeltevo,
      CheckBox cbAdvertisingThirdParty, CheckBox cbCondition, LinearLayout llPublicidad,
      RadioButton rdQuechua, RadioButton rdSpainish, RadioGroup rdgLanguage,
      RelativeLayout rltSelectLanguage, ToolbarPrimaryBinding toolbar, TextView tvAdvertising,
      TextView tvAdvertisingSeltevo, TextView tvAdvertisingContent, TextView tvAdvertisingThirdParty,
      TextView tvConditionPlan, TextView tvConditional, TextView tvModality, TextView tvNumber,
      TextView tvPlanName, TextView tvReceiveInfo, TextView tvSerialSim,
      TextView tvTitleSelectLanguage, TextView tvTypeConnection, View vCenter1, View vCenter2,
      View vCenter3, View vCenterVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbAdvertisingAdultViolent = cbAdvertisingAdultViolent;
    this.cbAdvertisingSeltevo = cbAdvertisingSeltevo;
    this.cbAdvertisingThirdParty = cbAdvertisingThirdParty;
    this.cbCondition = cbCondition;
    this.llPublicidad = llPublicidad;
    this.rdQuechua = rdQuechua;
    this.rdSpainish = rdSpainish;
    this.rdgLanguage = rdgLanguage;
    this.rltSelectLanguage = rltSelectLanguage;
    this.toolbar = toolbar;
    // Marks the toolbar binding as contained in this one, so a rebind the toolbar requests is
    // routed up to this binding instead of being scheduled separately.
    setContainedBinding(this.toolbar);
    this.tvAdvertising = tvAdvertising;
    this.tvAdvertisingSeltevo = tvAdvertisingSeltevo;
    this.tvAdvertisingContent = tvAdvertisingContent;
    this.tvAdvertisingThirdParty = tvAdvertisingThirdParty;
    this.tvConditionPlan = tvConditionPlan;
    this.tvConditional = tvConditional;
    this.tvModality = tvModality;
    this.tvNumber = tvNumber;
    this.tvPlanName = tvPlanName;
    this.tvReceiveInfo = tvReceiveInfo;
    this.tvSerialSim = tvSerialSim;
    this.tvTitleSelectLanguage = tvTitleSelectLanguage;
    this.tvTypeConnection = tvTypeConnection;
    this.vCenter1 = vCenter1;
    this.vCenter2 = vCenter2;
    this.vCenter3 = vCenter3;
    this.vCenterVertical = vCenterVertical;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  public static ActivityAdvertisingPostpagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingPostpagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates this layout id and returns the binding instance set up for it;
    // component may be null.
    return ViewDataBinding.<ActivityAdvertisingPostpagoBinding>inflateInternal(inflater, R.layout.activity_advertising_postpago, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: the two-argument path passes a null root and false for attachToRoot.
   */
  public static ActivityAdvertisingPostpagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingPostpagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisingPostpagoBinding>inflateInternal(inflater, R.layout.activity_advertising_postpago, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, such as an activity's content view.
   */
  public static ActivityAdvertisingPostpagoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingPostpagoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Asks the base class for the binding registered for this layout id on the given view; the
    // cast relies on that layout mapping to a subclass of this class.
    return (ActivityAdvertisingPostpagoBinding)bind(component, view, R.layout.activity_advertising_postpago);
  }
}
