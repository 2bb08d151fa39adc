/*
 * Exposes typed references to the views of the activity_mnp_activation layout, including the
 * binding of its included primary toolbar, for screens that fill them in directly. Instances come
 * only from the static inflate and bind entry points, which delegate to ViewDataBinding. That
 * class creates the concrete subclass and feeds the views it has located into the protected
 * constructor in a fixed order. Apart from linking the toolbar as a contained binding, the class
 * only stores the references it is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityMnpActivationBinding extends ViewDataBinding {
  /**
   * btnGooglePlay and btnMiSeltevo are typed as ImageView, so only ImageView and View methods are
   * available on them without a cast.
   */
  @NonNull
  public final ImageView btnGooglePlay;

  /**
   * The only view here typed as Button.
   */
  @NonNull
  public final Button btnGracia;

  @NonNull
  public final ImageView btnMiSeltevo;

  @NonNull
  public final RelativeLayout detail;

  @NonNull
  public final ImageView imvActiveSuccess;

  /**
   * A ConstraintLayout group, so callers can show or hide its children together through this one
   * reference.
   */
  @NonNull
  public final ConstraintLayout messagePorta;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView sim;

  /**
   * The included toolbar's binding is kept here instead of its root view, so its own fields are
   * reachable through this reference.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvDNI;

  @NonNull
  public final TextView tvDNILabel;

  @NonNull
  public final TextView tvDateActivated;

  @NonNull
  public final TextView tvFechaActive;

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
   * Arguments arrive in the fixed order the subclass casts them. Adding or reordering a parameter
   * requires the same change to those casts, or views land in the wrong fields.
   */
  protected ActivityMnpActivationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnGooglePlay, Button btnGracia, ImageView btnMiSeltevo, RelativeLayout detail,
      ImageView imvActiveSuccess, ConstraintLayout messagePorta, TextView number, TextView sim,
      ToolbarPrimaryBinding toolbar, TextView tvConfirmTime, TextView tvDNI, TextView tvDNILabel,
      TextView tvDateActivated, TextView tvFechaActive, TextView tvGreat, TextView tvGreatDetail,
      TextView tvName, TextView tvNameLabel, TextView tvNumber, TextView tvOperationCode,
      TextView tvPlanName, TextView tvSim, View vCenterVertical, View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnGracia = btnGracia;
    this.btnMiSeltevo = btnMiSeltevo;
    this.detail = detail;
    this.imvActiveSuccess = imvActiveSuccess;
    this.messagePorta = messagePorta;
    this.number = number;
    this.sim = sim;
    this.toolbar = toolbar;
    // Marks the toolbar as a child of this binding so the library treats it as part of this
    // binding rather than as a separate root.
    setContainedBinding(this.toolbar);
    this.tvConfirmTime = tvConfirmTime;
    this.tvDNI = tvDNI;
    this.tvDNILabel = tvDNILabel;
    this.tvDateActivated = tvDateActivated;
    this.tvFechaActive = tvFechaActive;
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
  public static ActivityMnpActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the shared default component; the parent, if given, supplies layout parameters, and
    // attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMnpActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_mnp_activation and returns the binding the library creates for
    // that layout id.
    return ViewDataBinding.<ActivityMnpActivationBinding>inflateInternal(inflater, R.layout.activity_mnp_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMnpActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMnpActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, XML layout parameters on the root element are not
    // applied until the view is placed in a container.
    return ViewDataBinding.<ActivityMnpActivationBinding>inflateInternal(inflater, R.layout.activity_mnp_activation, null, false, component);
  }

  public static ActivityMnpActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMnpActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_mnp_activation; the library
    // resolves the binding class from that layout id.
    return (ActivityMnpActivationBinding)bind(component, view, R.layout.activity_mnp_activation);
  }
}
