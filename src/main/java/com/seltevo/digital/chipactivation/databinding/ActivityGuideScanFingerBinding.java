/*
 * Exposes typed references to the views of the activity_guide_scan_finger layout: left and right
 * capture buttons, two images, a content text and the included toolbar. Instances come from static
 * inflate and bind factories, which all pass this layout id to ViewDataBinding. A concrete
 * subclass locates the views, and the constructor stores them and registers the toolbar as a
 * contained child binding.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityGuideScanFingerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCaptureLeft;

  @NonNull
  public final Button btnCaptureRight;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final ImageView imvleft;

  /**
   * Child binding for the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores views already located by a subclass; the toolbar alone needs registration as a child.
   */
  protected ActivityGuideScanFingerBinding(Object _bindingComponent, View _root, int
      _localFieldCount, Button btnCaptureLeft, Button btnCaptureRight, ImageView imvRight, ImageView
      imvleft, ToolbarPrimaryBinding toolbar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCaptureLeft = btnCaptureLeft;
    this.btnCaptureRight = btnCaptureRight;
    this.imvRight = imvRight;
    this.imvleft = imvleft;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's parent, so the toolbar's rebind requests travel through it.
    setContainedBinding(this.toolbar);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityGuideScanFingerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScanFingerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout params; the tree is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivityGuideScanFingerBinding>inflateInternal(inflater, R.layout.activity_guide_scan_finger, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideScanFingerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScanFingerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, without parent layout params.
    return ViewDataBinding.<ActivityGuideScanFingerBinding>inflateInternal(inflater, R.layout.activity_guide_scan_finger, null, false, component);
  }

  /**
   * Meant for the root view of an already inflated activity_guide_scan_finger tree.
   */
  public static ActivityGuideScanFingerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideScanFingerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looking up by this layout id is what keeps the cast valid.
    return (ActivityGuideScanFingerBinding)bind(component, view, R.layout.activity_guide_scan_finger);
  }
}
