/*
 * Declares the typed view references for the DNI input screen, along with static factories that
 * create or attach a binding for layout activity_input_dni. Every inflate overload that lacks a
 * component passes DataBindingUtil's default component to the deprecated overload that takes one.
 * That overload calls inflateInternal with the layout id. bind works the same way for a view that
 * already exists.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityInputDniBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText edtInputDNI;

  /**
   * Keeps the two views that the subclass pulls out of the mapped bindings array; the local field
   * count is passed to the base class to size its observer slots.
   */
  protected ActivityInputDniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, EditText edtInputDNI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.edtInputDNI = edtInputDNI;
  }

  /**
   * Inflates into root, and adds the result to root only when attachToRoot is true.
   */
  @NonNull
  public static ActivityInputDniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputDniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which implementation class is created; the result is cast to this type.
    return ViewDataBinding.<ActivityInputDniBinding>inflateInternal(inflater, R.layout.activity_input_dni, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputDniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputDniBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and does not attach, so layout params from a parent are not applied.
    return ViewDataBinding.<ActivityInputDniBinding>inflateInternal(inflater, R.layout.activity_input_dni, null, false, component);
  }

  public static ActivityInputDniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputDniBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already-inflated view and casts it to this
    // type.
    return (ActivityInputDniBinding)bind(component, view, R.layout.activity_input_dni);
  }
}
