/*
 * Exposes typed references to the views of the activity_guide_scanner_serial layout: a scan
 * button, a manual-entry text and an included toolbar held in the include2 field. Instances come
 * from static inflate and bind factories, all of which pass this layout id to ViewDataBinding. A
 * concrete subclass supplies the views, and the constructor registers the include as a contained
 * child binding.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityGuideScannerSerialBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScanSerial;

  /**
   * Child binding for the included toolbar; the field takes its name include2 from the include's
   * id, not from the toolbar layout.
   */
  @NonNull
  public final ToolbarPrimaryBinding include2;

  @NonNull
  public final TextView tvScanManual;

  /**
   * Stores the located views; include2 alone needs extra registration.
   */
  protected ActivityGuideScannerSerialBinding(Object _bindingComponent, View _root, int
      _localFieldCount, Button btnScanSerial, ToolbarPrimaryBinding include2, TextView tvScanManual)
      {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScanSerial = btnScanSerial;
    this.include2 = include2;
    // Makes this binding the parent of include2, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.include2);
    this.tvScanManual = tvScanManual;
  }

  @NonNull
  public static ActivityGuideScannerSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScannerSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only provides layout params unless attachToRoot is true.
    return ViewDataBinding.<ActivityGuideScannerSerialBinding>inflateInternal(inflater, R.layout.activity_guide_scanner_serial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideScannerSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScannerSerialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root stays detached.
    return ViewDataBinding.<ActivityGuideScannerSerialBinding>inflateInternal(inflater, R.layout.activity_guide_scanner_serial, null, false, component);
  }

  /**
   * Expects the root view of an inflated activity_guide_scanner_serial tree.
   */
  public static ActivityGuideScannerSerialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideScannerSerialBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, which keeps the cast valid.
    return (ActivityGuideScannerSerialBinding)bind(component, view, R.layout.activity_guide_scanner_serial);
  }
}
