/*
 * Binding type for the activity_scan_finger_from_reader layout. It holds no view fields and only
 * offers ways to inflate that layout or attach to a tree that is already inflated. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to their deprecated twins, which
 * give R.layout.activity_scan_finger_from_reader to ViewDataBinding.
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

public abstract class ActivityScanFingerFromReaderBinding extends ViewDataBinding {
  /**
   * Only a subclass builds this. _localFieldCount is the number of observed fields that subclass
   * tracks.
   */
  protected ActivityScanFingerFromReaderBinding(Object _bindingComponent, View _root, int
      _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityScanFingerFromReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the new tree is added to root. Otherwise root, which may be null,
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFingerFromReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityScanFingerFromReaderBinding>inflateInternal(inflater, R.layout.activity_scan_finger_from_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanFingerFromReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanFingerFromReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false for attach leaves the tree detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityScanFingerFromReaderBinding>inflateInternal(inflater, R.layout.activity_scan_finger_from_reader, null, false, component);
  }

  public static ActivityScanFingerFromReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanFingerFromReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of this layout.
    return (ActivityScanFingerFromReaderBinding)bind(component, view, R.layout.activity_scan_finger_from_reader);
  }
}
