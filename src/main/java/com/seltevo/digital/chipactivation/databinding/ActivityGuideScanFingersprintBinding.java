/*
 * Wraps the activity_guide_scan_fingersprint layout in a binding that exposes no views, since the
 * layout has no views with ids for it to hold. Instances are created through the static inflate
 * and bind factories, each passing this layout id to ViewDataBinding.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityGuideScanFingersprintBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; there are no fields to fill.
   */
  protected ActivityGuideScanFingersprintBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityGuideScanFingersprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScanFingersprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params.
    return ViewDataBinding.<ActivityGuideScanFingersprintBinding>inflateInternal(inflater, R.layout.activity_guide_scan_fingersprint, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideScanFingersprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScanFingersprintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout params.
    return ViewDataBinding.<ActivityGuideScanFingersprintBinding>inflateInternal(inflater, R.layout.activity_guide_scan_fingersprint, null, false, component);
  }

  /**
   * The view given should be the root of this layout's inflated tree.
   */
  public static ActivityGuideScanFingersprintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideScanFingersprintBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this layout id.
    return (ActivityGuideScanFingersprintBinding)bind(component, view, R.layout.activity_guide_scan_fingersprint);
  }
}
