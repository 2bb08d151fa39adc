/*
 * Gives typed access to the close button, the confirm button and the content text of the
 * activity_data_treatment layout. Instances come from the static inflate and bind factories, and
 * each of them passes this layout id to ViewDataBinding. A concrete subclass supplies the located
 * views to the constructor, which only stores them.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityDataTreatmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnUnderStand;

  @NonNull
  public final TextView tvContent;

  /**
   * There are no included layouts here, so unlike screens with a toolbar no child binding needs
   * contained registration.
   */
  protected ActivityDataTreatmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, Button btnUnderStand, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUnderStand = btnUnderStand;
    this.tvContent = tvContent;
  }

  /**
   * Delegates using the default component so that callers don't have to supply one.
   */
  @NonNull
  public static ActivityDataTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only provides layout params unless attachToRoot is true, in which case the tree is
    // added to it.
    return ViewDataBinding.<ActivityDataTreatmentBinding>inflateInternal(inflater, R.layout.activity_data_treatment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataTreatmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is not attached and gets no container layout
    // params.
    return ViewDataBinding.<ActivityDataTreatmentBinding>inflateInternal(inflater, R.layout.activity_data_treatment, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated activity_data_treatment tree.
   */
  public static ActivityDataTreatmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataTreatmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by this layout id, which is what makes the cast hold.
    return (ActivityDataTreatmentBinding)bind(component, view, R.layout.activity_data_treatment);
  }
}
