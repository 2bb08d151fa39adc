/*
 * Gives typed access to the views of the activity_replacement_successful layout and static ways to
 * inflate that layout or attach to a tree that is already inflated. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which
 * hand the layout id to ViewDataBinding. A concrete subclass sets every final field once, through
 * the protected constructor, before any caller receives the binding.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityReplacementSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnGooglePlay;

  @NonNull
  public final ImageView btnMiSeltevo;

  /**
   * This is the nested binding of the included toolbar_primary layout, not a plain view, so the
   * toolbar's own views are reached through it.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvDNI;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFechaReplacement;

  @NonNull
  public final TextView tvGracia;

  @NonNull
  public final TextView tvGreatDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSerialSim;

  /**
   * The subclass supplies the views in this parameter order. _localFieldCount is the number of
   * observed fields that the subclass tracks.
   */
  protected ActivityReplacementSuccessfulBinding(Object _bindingComponent, View _root, int
      _localFieldCount, ImageView btnGooglePlay, ImageView btnMiSeltevo, ToolbarPrimaryBinding
      toolbar, TextView tvDNI, TextView tvEmail, TextView tvFechaReplacement, TextView tvGracia,
      TextView tvGreatDetail, TextView tvName, TextView tvNumber, TextView tvSerialSim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGooglePlay = btnGooglePlay;
    this.btnMiSeltevo = btnMiSeltevo;
    this.toolbar = toolbar;
    // Records this binding as the toolbar binding's container, so the included binding is rebound
    // through this one and not on its own.
    setContainedBinding(this.toolbar);
    this.tvDNI = tvDNI;
    this.tvEmail = tvEmail;
    this.tvFechaReplacement = tvFechaReplacement;
    this.tvGracia = tvGracia;
    this.tvGreatDetail = tvGreatDetail;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSerialSim = tvSerialSim;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root. When it is false, root only
   * supplies layout parameters. root may be null.
   */
  @NonNull
  public static ActivityReplacementSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplacementSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // component passes through unchanged and may be null. The layout id selects which binding
    // class ViewDataBinding builds.
    return ViewDataBinding.<ActivityReplacementSuccessfulBinding>inflateInternal(inflater, R.layout.activity_replacement_successful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReplacementSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReplacementSuccessfulBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityReplacementSuccessfulBinding>inflateInternal(inflater, R.layout.activity_replacement_successful, null, false, component);
  }

  /**
   * Use this for a view tree inflated elsewhere, for example one already set as content.
   */
  public static ActivityReplacementSuccessfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReplacementSuccessfulBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_replacement_successful, because bind
    // resolves the binding class from the layout id it is given.
    return (ActivityReplacementSuccessfulBinding)bind(component, view, R.layout.activity_replacement_successful);
  }
}
