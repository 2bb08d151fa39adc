/*
 * Gives typed, non-null handles to the views of the activity_replacement_compliance layout,
 * including a Button, a CheckBox and an included toolbar binding stored as include2. It also
 * offers static inflate and bind factories for that layout. The overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads that pass the layout id
 * to ViewDataBinding. A subclass supplies the views through the protected constructor, in its
 * parameter order.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityReplacementComplianceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbConfirm;

  /**
   * Named include2 rather than toolbar, but it holds a ToolbarPrimaryBinding, the same type the
   * success bindings call toolbar.
   */
  @NonNull
  public final ToolbarPrimaryBinding include2;

  @NonNull
  public final LinearLayout llPublicidad;

  @NonNull
  public final TextView tvConditional;

  @NonNull
  public final TextView tvConfirmRequest;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvReplacementReason;

  @NonNull
  public final TextView tvSerialSim;

  @NonNull
  public final View vCenter1;

  @NonNull
  public final View vCenterVertical;

  /**
   * Each argument lands in the same-named field; include2 is the only binding rather than a view.
   * _localFieldCount is passed to the base untouched.
   */
  protected ActivityReplacementComplianceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, CheckBox cbConfirm, ToolbarPrimaryBinding include2,
      LinearLayout llPublicidad, TextView tvConditional, TextView tvConfirmRequest,
      TextView tvNumber, TextView tvPlanName, TextView tvReplacementReason, TextView tvSerialSim,
      View vCenter1, View vCenterVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbConfirm = cbConfirm;
    this.include2 = include2;
    // Must follow the include2 assignment; it links that binding to this one as its contained
    // child.
    setContainedBinding(this.include2);
    this.llPublicidad = llPublicidad;
    this.tvConditional = tvConditional;
    this.tvConfirmRequest = tvConfirmRequest;
    this.tvNumber = tvNumber;
    this.tvPlanName = tvPlanName;
    this.tvReplacementReason = tvReplacementReason;
    this.tvSerialSim = tvSerialSim;
    this.vCenter1 = vCenter1;
    this.vCenterVertical = vCenterVertical;
  }

  @NonNull
  public static ActivityReplacementComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReplacementComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when attachToRoot is true the inflated view is added to root.
    return ViewDataBinding.<ActivityReplacementComplianceBinding>inflateInternal(inflater, R.layout.activity_replacement_compliance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplacementComplianceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReplacementComplianceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityReplacementComplianceBinding>inflateInternal(inflater, R.layout.activity_replacement_compliance, null, false, component);
  }

  public static ActivityReplacementComplianceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplacementComplianceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout id, so view should come from this layout.
    return (ActivityReplacementComplianceBinding)bind(component, view, R.layout.activity_replacement_compliance);
  }
}
