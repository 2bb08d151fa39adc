/*
 * Gives typed access to the views of the activity_verify_code layout: a button, a text input, a
 * text view and the included toolbar's binding. It also provides static entry points that inflate
 * the layout or bind a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which hand
 * R.layout.activity_verify_code to ViewDataBinding. A subclass sets all four final fields through
 * the protected constructor.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVerifyCode;

  /**
   * This is the EditText with id code, so its text is read from here.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView reenviar;

  /**
   * This is the included toolbar_primary layout's own binding, not a view.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  protected ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnVerifyCode, EditText code, TextView reenviar, ToolbarPrimaryBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyCode = btnVerifyCode;
    this.code = code;
    this.reenviar = reenviar;
    this.toolbar = toolbar;
    // Records this binding as the toolbar binding's container, so the two are rebound together.
    setContainedBinding(this.toolbar);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the tree is added to root. Otherwise root, which may be null, only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment, the inflated tree is returned detached.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  public static ActivityVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of activity_verify_code.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
