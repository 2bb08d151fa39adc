/*
 * Binding type for the activity_simple_scanner layout. It has no view fields, only static entry
 * points that inflate the layout or bind a tree that already exists. Each overload without a
 * component forwards DataBindingUtil.getDefaultComponent() to the deprecated overload, which
 * passes R.layout.activity_simple_scanner to ViewDataBinding.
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

public abstract class ActivitySimpleScannerBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this. _localFieldCount is the number of observed fields they track.
   */
  protected ActivitySimpleScannerBinding(Object _bindingComponent, View _root, int _localFieldCount)
      {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. The tree joins root only when attachToRoot is true, otherwise root only
    // lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleScannerBinding>inflateInternal(inflater, R.layout.activity_simple_scanner, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleScannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the inflated tree is returned detached.
    return ViewDataBinding.<ActivitySimpleScannerBinding>inflateInternal(inflater, R.layout.activity_simple_scanner, null, false, component);
  }

  public static ActivitySimpleScannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleScannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_simple_scanner.
    return (ActivitySimpleScannerBinding)bind(component, view, R.layout.activity_simple_scanner);
  }
}
