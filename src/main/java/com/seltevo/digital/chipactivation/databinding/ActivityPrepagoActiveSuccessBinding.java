/*
 * Gives typed, non-null handles to the views of the activity_prepago_active_success layout and to
 * its included toolbar binding, with static inflate and bind factories for that layout. The
 * overloads without a component look up DataBindingUtil's default component and delegate to the
 * deprecated overloads, which hand the layout id to ViewDataBinding. The protected constructor
 * stores twenty-one views plus the toolbar binding. Its parameter order is the contract the
 * subclass must follow.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityPrepagoActiveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGooglePlay;

  @NonNull
  public final ImageView btnMiSeltevo;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final ImageView imvActiveSuccess;

  /**
   * number and sim are separate views from tvNumber and tvSim, each with its own id and its own
   * slot in the subclass.
   */
  @NonNull
  public final TextView number;

  @NonNull
  public final TextView sim;

  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvDNI;

  @NonNull
  public final TextView tvDNILabel;

  @NonNull
  public final TextView tvDateActivated;

  @NonNull
  public final TextView tvFechaActive;

  /**
   * A TextView here, whereas the same-named field in the pre-data success binding is a Button.
   */
  @NonNull
  public final TextView tvGracia;

  @NonNull
  public final TextView tvGreat;

  @NonNull
  public final TextView tvGreatDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOperationCode;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvSim;

  @NonNull
  public final View vCenterVertical;

  @NonNull
  public final View vSplit;

  /**
   * Arguments are stored in parameter order into the matching fields. _localFieldCount goes
   * straight to the base constructor, and the subclass passes 1 for the toolbar.
   */
  protected ActivityPrepagoActiveSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnGooglePlay, ImageView btnMiSeltevo, RelativeLayout detail,
      ImageView imvActiveSuccess, TextView number, TextView sim, ToolbarPrimaryBinding toolbar,
      TextView tvDNI, TextView tvDNILabel, TextView tvDateActivated, TextView tvFechaActive,
      TextView tvGracia, TextView tvGreat, TextView tvGreatDetail, TextView tvName,
      TextView tvNameLabel, TextView tvNumber, TextView tvOperationCode, TextView tvPlanName,
      TextView tvSim, View vCenterVertical, View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnMiSeltevo = btnMiSeltevo;
    this.detail = detail;
    this.imvActiveSuccess = imvActiveSuccess;
    this.number = number;
    this.sim = sim;
    this.toolbar = toolbar;
    // Runs right after this.toolbar is set, since it links that binding to this one as a contained
    // child.
    setContainedBinding(this.toolbar);
    this.tvDNI = tvDNI;
    this.tvDNILabel = tvDNILabel;
    this.tvDateActivated = tvDateActivated;
    this.tvFechaActive = tvFechaActive;
    this.tvGracia = tvGracia;
    this.tvGreat = tvGreat;
    this.tvGreatDetail = tvGreatDetail;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvNumber = tvNumber;
    this.tvOperationCode = tvOperationCode;
    this.tvPlanName = tvPlanName;
    this.tvSim = tvSim;
    this.vCenterVertical = vCenterVertical;
    this.vSplit = vSplit;
  }

  @NonNull
  public static ActivityPrepagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrepagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; either way, a non-null root
    // can supply its layout parameters.
    return ViewDataBinding.<ActivityPrepagoActiveSuccessBinding>inflateInternal(inflater, R.layout.activity_prepago_active_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrepagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrepagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityPrepagoActiveSuccessBinding>inflateInternal(inflater, R.layout.activity_prepago_active_success, null, false, component);
  }

  public static ActivityPrepagoActiveSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrepagoActiveSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view passed in is expected to be the root of this layout; the base result is cast to
    // this binding type.
    return (ActivityPrepagoActiveSuccessBinding)bind(component, view, R.layout.activity_prepago_active_success);
  }
}
