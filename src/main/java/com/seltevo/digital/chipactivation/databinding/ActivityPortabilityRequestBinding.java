/*
 * Holds typed references to the activity_portability_request layout's continue button, a checkbox,
 * two text views and the included toolbar binding. Static factories either inflate that layout or
 * bind to a view already inflated from it. Each factory ends in a library call keyed on
 * R.layout.activity_portability_request, and the overloads without a component use
 * DataBindingUtil's default. Construction stores each reference once and registers the toolbar
 * binding as a contained child.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityPortabilityRequestBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CheckBox cbCondition;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView tvCondition;

  /**
   * View arguments are stored unchanged; the subclass's casts decide which inflated view each
   * field receives.
   */
  protected ActivityPortabilityRequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnContinue, CheckBox cbCondition, TextView textView16,
      ToolbarPrimaryBinding toolbar, TextView tvCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cbCondition = cbCondition;
    this.textView16 = textView16;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a child so its rebind requests go through this binding. It
    // must run after this.toolbar is set.
    setContainedBinding(this.toolbar);
    this.tvCondition = tvCondition;
  }

  @NonNull
  public static ActivityPortabilityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortabilityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast through the type argument relies on this layout mapping to this binding class.
    return ViewDataBinding.<ActivityPortabilityRequestBinding>inflateInternal(inflater, R.layout.activity_portability_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPortabilityRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller attaches getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPortabilityRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPortabilityRequestBinding>inflateInternal(inflater, R.layout.activity_portability_request, null, false, component);
  }

  public static ActivityPortabilityRequestBinding bind(@NonNull View view) {
    // The view must come from activity_portability_request for the lookup by layout id to yield
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPortabilityRequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityPortabilityRequestBinding)bind(component, view, R.layout.activity_portability_request);
  }
}
