/*
 * Declares the typed holder for the toolbar_primary layout, with its Toolbar and title TextView as
 * final fields, and offers static ways to inflate or bind it. Overloads without a component
 * argument fetch DataBindingUtil's default component and forward to deprecated twins that take the
 * component as an Object. Those twins hand the layout id to ViewDataBinding, which builds the
 * concrete binding for that layout.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ToolbarPrimaryBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarPrimary;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Subclasses supply the two views already looked up and cast. The fields are final, so they stay
   * fixed for the life of the binding.
   */
  protected ToolbarPrimaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarPrimary, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarPrimary = toolbarPrimary;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarPrimaryBinding>inflateInternal(inflater, R.layout.toolbar_primary, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarPrimaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ToolbarPrimaryBinding>inflateInternal(inflater, R.layout.toolbar_primary, null, false, component);
  }

  /**
   * view must be the root of a toolbar_primary layout for the cast in the overload below to hold.
   */
  public static ToolbarPrimaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarPrimaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarPrimaryBinding)bind(component, view, R.layout.toolbar_primary);
  }
}
