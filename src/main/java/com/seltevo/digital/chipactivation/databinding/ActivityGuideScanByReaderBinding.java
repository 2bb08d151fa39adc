/*
 * Exposes typed references to the views of the activity_guide_scan_by_reader layout: a continue
 * button, three images, a content text and the included toolbar. Static inflate and bind factories
 * create instances, each passing this layout id to ViewDataBinding. A concrete subclass locates
 * the views and passes them to the constructor. The toolbar is a child binding registered as
 * contained, so its pending work is driven through this binding.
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

public abstract class ActivityGuideScanByReaderBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ImageView imvFinger;

  @NonNull
  public final ImageView imvRight;

  @NonNull
  public final ImageView imvleft;

  /**
   * Binding of the included toolbar layout rather than a View; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores views already found by a subclass; only the toolbar needs extra registration.
   */
  protected ActivityGuideScanByReaderBinding(Object _bindingComponent, View _root, int
      _localFieldCount, Button btnContinue, ImageView imvFinger, ImageView imvRight, ImageView
      imvleft, ToolbarPrimaryBinding toolbar, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.imvFinger = imvFinger;
    this.imvRight = imvRight;
    this.imvleft = imvleft;
    this.toolbar = toolbar;
    // Makes this binding the toolbar's parent, so a rebind requested by the toolbar goes through
    // this binding.
    setContainedBinding(this.toolbar);
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityGuideScanByReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default DataBindingComponent, which is null if none was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScanByReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout params.
    return ViewDataBinding.<ActivityGuideScanByReaderBinding>inflateInternal(inflater, R.layout.activity_guide_scan_by_reader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGuideScanByReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGuideScanByReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root stays detached and has no container layout params.
    return ViewDataBinding.<ActivityGuideScanByReaderBinding>inflateInternal(inflater, R.layout.activity_guide_scan_by_reader, null, false, component);
  }

  /**
   * Intended for the root view already inflated from activity_guide_scan_by_reader.
   */
  public static ActivityGuideScanByReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuideScanByReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound because the lookup is made with this layout id.
    return (ActivityGuideScanByReaderBinding)bind(component, view, R.layout.activity_guide_scan_by_reader);
  }
}
