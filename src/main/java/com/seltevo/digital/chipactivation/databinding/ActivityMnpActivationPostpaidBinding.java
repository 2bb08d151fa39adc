/*
 * Gives typed access to the views of the activity_mnp_activation_postpaid layout and to the
 * binding of its included primary toolbar. The static inflate and bind methods are the only ways
 * to obtain one; each delegates to ViewDataBinding, which builds the concrete subclass and passes
 * in views it has already located. The protected constructor stores each view in a matching public
 * final field and registers the toolbar as a contained binding. Compared with the
 * activity_mnp_activation binding, this layout adds fields such as tvContact, tvEmail, cycle and
 * tvCycle, holds tvGracia as a TextView, and has rlContent where that layout has detail.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityMnpActivationPostpaidBinding extends ViewDataBinding {
  /**
   * Both image fields are typed as ImageView, so only ImageView and View methods are available on
   * them without a cast.
   */
  @NonNull
  public final ImageView btnGooglePlay;

  @NonNull
  public final ImageView btnMiSeltevo;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final ImageView imvActiveSuccess;

  @NonNull
  public final ConstraintLayout messagePorta;

  @NonNull
  public final TextView number;

  /**
   * The only RelativeLayout in this layout, held as rlContent.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView sim;

  /**
   * The included toolbar is held as its binding object, so its own fields are reached through this
   * reference rather than by id lookup.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDNI;

  @NonNull
  public final TextView tvDNILabel;

  @NonNull
  public final TextView tvDateActivated;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFechaActive;

  /**
   * Typed as TextView here, unlike btnGracia, which is a Button in the activity_mnp_activation
   * binding.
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
   * The subclass supplies 28 views in this exact order. Any change to the list must be mirrored in
   * its casts, or a view would be stored in the wrong field or fail its cast.
   */
  protected ActivityMnpActivationPostpaidBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnGooglePlay, ImageView btnMiSeltevo, TextView cycle,
      ImageView imvActiveSuccess, ConstraintLayout messagePorta, TextView number,
      RelativeLayout rlContent, TextView sim, ToolbarPrimaryBinding toolbar,
      TextView tvConfirmTime, TextView tvContact, TextView tvCycle, TextView tvDNI, TextView tvDNILabel,
      TextView tvDateActivated, TextView tvEmail, TextView tvFechaActive, TextView tvGracia, TextView tvGreat,
      TextView tvGreatDetail, TextView tvName, TextView tvNameLabel, TextView tvNumber,
      TextView tvOperationCode, TextView tvPlanName, TextView tvSim, View vCenterVertical,
      View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnMiSeltevo = btnMiSeltevo;
    this.cycle = cycle;
    this.imvActiveSuccess = imvActiveSuccess;
    this.messagePorta = messagePorta;
    this.number = number;
    this.rlContent = rlContent;
    this.sim = sim;
    this.toolbar = toolbar;
    // Links the toolbar binding to this one so it is handled as part of this binding rather than
    // as a separate root.
    setContainedBinding(this.toolbar);
    this.tvConfirmTime = tvConfirmTime;
    this.tvContact = tvContact;
    this.tvCycle = tvCycle;
    this.tvDNI = tvDNI;
    this.tvDNILabel = tvDNILabel;
    this.tvDateActivated = tvDateActivated;
    this.tvEmail = tvEmail;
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
  public static ActivityMnpActivationPostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root, when non-null, provides layout parameters, and
    // attachToRoot decides whether the new view joins it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMnpActivationPostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_mnp_activation_postpaid through the library, which picks the
    // binding class registered for that layout id.
    return ViewDataBinding.<ActivityMnpActivationPostpaidBinding>inflateInternal(inflater, R.layout.activity_mnp_activation_postpaid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMnpActivationPostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMnpActivationPostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so XML layout parameters on the root element
    // stay unapplied until the caller places the view.
    return ViewDataBinding.<ActivityMnpActivationPostpaidBinding>inflateInternal(inflater, R.layout.activity_mnp_activation_postpaid, null, false, component);
  }

  public static ActivityMnpActivationPostpaidBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMnpActivationPostpaidBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from activity_mnp_activation_postpaid; the cast relies on
    // the library mapping that layout id to this class.
    return (ActivityMnpActivationPostpaidBinding)bind(component, view, R.layout.activity_mnp_activation_postpaid);
  }
}
