/*
 * Holds typed references to the activity_postpago_active_success layout. These are image views, a
 * RelativeLayout content block, many text views, two plain Views and the included toolbar binding.
 * Static factories either inflate that layout or bind to a view already inflated from it, all
 * ending in library calls keyed on R.layout.activity_postpago_active_success. The overloads
 * without a component use DataBindingUtil's default. Construction stores each reference once and
 * registers the toolbar binding as a contained child, so the toolbar's rebinds pass through this
 * binding.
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

public abstract class ActivityPostpagoActiveSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGooglePlay;

  @NonNull
  public final ImageView btnMiSeltevo;

  @NonNull
  public final TextView cycle;

  @NonNull
  public final ImageView imvActiveSuccess;

  @NonNull
  public final TextView number;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView sim;

  /**
   * A nested binding rather than a view; the toolbar's widgets and getRoot() are reached through
   * it.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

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

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View vCenterVertical;

  @NonNull
  public final View vSplit;

  /**
   * Parameters come sorted by field name, which differs from the slot order the subclass maps them
   * from. Swapping two arguments of the same type would compile and attach the wrong views to the
   * fields.
   */
  protected ActivityPostpagoActiveSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnGooglePlay, ImageView btnMiSeltevo, TextView cycle,
      ImageView imvActiveSuccess, TextView number, RelativeLayout rlContent, TextView sim,
      ToolbarPrimaryBinding toolbar, TextView tvContact, TextView tvCycle, TextView tvDNI,
      TextView tvDNILabel, TextView tvDateActivated, TextView tvEmail, TextView tvFechaActive,
      TextView tvGracia, TextView tvGreat, TextView tvGreatDetail, TextView tvName,
      TextView tvNameLabel, TextView tvNumber, TextView tvOperationCode, TextView tvPlanName,
      TextView tvSim, View vCenterVertical, View vSplit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnMiSeltevo = btnMiSeltevo;
    this.cycle = cycle;
    this.imvActiveSuccess = imvActiveSuccess;
    this.number = number;
    this.rlContent = rlContent;
    this.sim = sim;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one, so its rebind requests go through this
    // binding. It needs this.toolbar already assigned.
    setContainedBinding(this.toolbar);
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
  public static ActivityPostpagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout parameters and the root stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostpagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id; the type argument assumes this layout maps to
    // this class.
    return ViewDataBinding.<ActivityPostpagoActiveSuccessBinding>inflateInternal(inflater, R.layout.activity_postpago_active_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostpagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must attach binding.getRoot(), for example through
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostpagoActiveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostpagoActiveSuccessBinding>inflateInternal(inflater, R.layout.activity_postpago_active_success, null, false, component);
  }

  public static ActivityPostpagoActiveSuccessBinding bind(@NonNull View view) {
    // The view must be the root of an activity_postpago_active_success hierarchy for the lookup by
    // layout id to yield this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostpagoActiveSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding; the cast narrows it to this class.
    return (ActivityPostpagoActiveSuccessBinding)bind(component, view, R.layout.activity_postpago_active_success);
  }
}
