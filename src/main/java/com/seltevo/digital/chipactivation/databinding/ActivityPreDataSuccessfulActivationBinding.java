/*
 * Gives typed, non-null handles to the identified views of the
 * activity_pre_data_successful_activation layout and to the binding of its included toolbar. It
 * also offers static factories that inflate that layout or bind to a view already inflated from
 * it. The overloads without a component fetch DataBindingUtil's default component and forward to
 * the deprecated overloads, which pass this layout's resource id to the ViewDataBinding base. A
 * subclass builds the object, passing each view through the protected constructor in parameter
 * order.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityPreDataSuccessfulActivationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGooglePlay;

  @NonNull
  public final ImageView btnMiSeltevo;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final ImageView imvActiveSuccess;

  /**
   * Holds a binding object, not a view; the toolbar's own views are reached through its fields.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvDNI;

  @NonNull
  public final TextView tvDNILabel;

  @NonNull
  public final TextView tvFechaConfirmation;

  /**
   * Typed as Button, unlike the other tv-prefixed fields, so the view with this id must be a
   * Button or the subclass's cast fails.
   */
  @NonNull
  public final Button tvGracia;

  @NonNull
  public final TextView tvGreat;

  @NonNull
  public final TextView tvGreatDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNumb;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final View vCenterVertical;

  @NonNull
  public final View vSplit;

  /**
   * _localFieldCount sizes the base class's table of observed fields. Callers must pass the views
   * in exactly this parameter order, since every argument is stored unchanged into the field of
   * the same name.
   */
  protected ActivityPreDataSuccessfulActivationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnGooglePlay, ImageView btnMiSeltevo, RelativeLayout detail,
      ImageView imvActiveSuccess, ToolbarPrimaryBinding toolbar, TextView tvDNI, TextView tvDNILabel,
      TextView tvFechaConfirmation, Button tvGracia, TextView tvGreat, TextView tvGreatDetail,
      TextView tvName, TextView tvNameLabel, TextView tvNumb, TextView tvNumber, View vCenterVertical,
      View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnMiSeltevo = btnMiSeltevo;
    this.detail = detail;
    this.imvActiveSuccess = imvActiveSuccess;
    this.toolbar = toolbar;
    // Must come after the toolbar assignment because it reads that field; it registers the toolbar
    // binding as a child of this one.
    setContainedBinding(this.toolbar);
    this.tvDNI = tvDNI;
    this.tvDNILabel = tvDNILabel;
    this.tvFechaConfirmation = tvFechaConfirmation;
    this.tvGracia = tvGracia;
    this.tvGreat = tvGreat;
    this.tvGreatDetail = tvGreatDetail;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvNumb = tvNumb;
    this.tvNumber = tvNumber;
    this.vCenterVertical = vCenterVertical;
    this.vSplit = vSplit;
  }

  @NonNull
  public static ActivityPreDataSuccessfulActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreDataSuccessfulActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters and the
    // inflated view is not added to it.
    return ViewDataBinding.<ActivityPreDataSuccessfulActivationBinding>inflateInternal(inflater, R.layout.activity_pre_data_successful_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreDataSuccessfulActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreDataSuccessfulActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root view carries no parent layout parameters until it
    // is added to a container.
    return ViewDataBinding.<ActivityPreDataSuccessfulActivationBinding>inflateInternal(inflater, R.layout.activity_pre_data_successful_activation, null, false, component);
  }

  public static ActivityPreDataSuccessfulActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreDataSuccessfulActivationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base result is cast to this type, so view should be the root of a view inflated from
    // this layout.
    return (ActivityPreDataSuccessfulActivationBinding)bind(component, view, R.layout.activity_pre_data_successful_activation);
  }
}
