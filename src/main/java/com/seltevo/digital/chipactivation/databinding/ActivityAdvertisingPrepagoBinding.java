/*
 * Exposes the views of the activity_advertising_prepago layout as typed, non-null final fields.
 * Instances come from the static inflate methods, which build a new tree from the layout, or from
 * bind on an existing tree. The ViewDataBinding base class creates the concrete subclass, which
 * fills the fields through the protected constructor. toolbar is a nested binding for an included
 * layout and is tied to this one in the constructor.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityAdvertisingPrepagoBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAdvertisingAdultViolent;

  @NonNull
  public final CheckBox cbAdvertisingSeltevo;

  @NonNull
  public final CheckBox cbAdvertisingThirdParty;

  @NonNull
  public final CheckBox cbCondition;

  @NonNull
  public final RadioButton rdQuechua;

  @NonNull
  public final RadioButton rdSpainish;

  @NonNull
  public final RadioGroup rdgLanguage;

  @NonNull
  public final RelativeLayout rltSelectLanguage;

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
  public final TextView tvContinue;

  @NonNull
  public final TextView tvReceiveInfo;

  @NonNull
  public final TextView tvTitleSelectLanguage;

  /**
   * Only a subclass calls this. Arguments are stored in parameter order, so two views of the same
   * type swapped by a caller would land in each other's fields unnoticed.
   */
  protected ActivityAdvertisingPrepagoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAdvertisingAdultViolent, CheckBox cbAdvertisingSeltevo,
      CheckBox cbAdvertisingThirdParty, CheckBox cbCondition, RadioButton rdQuechua,
      RadioButton rdSpainish, RadioGroup rdgLanguage, RelativeLayout rltSelectLanguage,
      ToolbarPrimaryBinding toolbar, TextView tvAdvertising, TextView tvAdvertisingSeltevo,
      TextView tvAdvertisingContent, TextView tvAdvertisingThirdParty, TextView tvConditionPlan,
      TextView tvConditional, TextView tvContinue, TextView tvReceiveInfo,
      TextView tvTitleSelectLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAdvertisingAdultViolent = cbAdvertisingAdultViolent;
    this.cbAdvertisingSeltevo = cbAdvertisingSeltevo;
    this.cbAdvertisingThirdParty = cbAdvertisingThirdParty;
    this.cbCondition = cbCondition;
    this.rdQuechua = rdQuechua;
    this.rdSpainish = rdSpainish;
    this.rdgLanguage = rdgLanguage;
    this.rltSelectLanguage = rltSelectLanguage;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one, so its rebind requests are routed here rather than
    // scheduled on their own.
    setContainedBinding(this.toolbar);
    this.tvAdvertising = tvAdvertising;
    this.tvAdvertisingSeltevo = tvAdvertisingSeltevo;
    this.tvAdvertisingContent = tvAdvertisingContent;
    this.tvAdvertisingThirdParty = tvAdvertisingThirdParty;
    this.tvConditionPlan = tvConditionPlan;
    this.tvConditional = tvConditional;
    this.tvContinue = tvContinue;
    this.tvReceiveInfo = tvReceiveInfo;
    this.tvTitleSelectLanguage = tvTitleSelectLanguage;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters.
   */
  public static ActivityAdvertisingPrepagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingPrepagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation of this layout id is left to the base class, which hands back the matching binding
    // instance; a null component is passed through as is.
    return ViewDataBinding.<ActivityAdvertisingPrepagoBinding>inflateInternal(inflater, R.layout.activity_advertising_prepago, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, via the two-argument path that passes a null root and false for
   * attachToRoot.
   */
  public static ActivityAdvertisingPrepagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingPrepagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdvertisingPrepagoBinding>inflateInternal(inflater, R.layout.activity_advertising_prepago, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityAdvertisingPrepagoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdvertisingPrepagoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for this layout id on
    // view.
    return (ActivityAdvertisingPrepagoBinding)bind(component, view, R.layout.activity_advertising_prepago);
  }
}
