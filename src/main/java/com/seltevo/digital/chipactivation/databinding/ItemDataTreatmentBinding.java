/*
 * Declares the typed holder for the item_data_treatment layout, with its CheckBox and TextView as
 * final fields, and offers static ways to create it. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil's default component and forwards to its deprecated
 * twin. That twin passes the layout id to ViewDataBinding, which builds the concrete binding for
 * that layout.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ItemDataTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbDataSensible;

  @NonNull
  public final TextView tvDataSensible;

  protected ItemDataTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbDataSensible, TextView tvDataSensible) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDataSensible = cbDataSensible;
    this.tvDataSensible = tvDataSensible;
  }

  @NonNull
  public static ItemDataTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters for the inflated view, and attachToRoot
    // decides whether the view is also added to it.
    return ViewDataBinding.<ItemDataTreatmentBinding>inflateInternal(inflater, R.layout.item_data_treatment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDataTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDataTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ItemDataTreatmentBinding>inflateInternal(inflater, R.layout.item_data_treatment, null, false, component);
  }

  public static ItemDataTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDataTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDataTreatmentBinding)bind(component, view, R.layout.item_data_treatment);
  }
}
