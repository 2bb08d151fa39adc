/*
 * Exposes typed, non-null references to the views of the activity_customer_information layout, so
 * a screen can read the customer form and fill it without findViewById lookups. Callers get an
 * instance from one of the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with this one layout id, and a concrete subclass fills
 * the fields. The toolbar is a binding for an included layout rather than a plain view, and it is
 * registered as contained so its work runs together with this binding.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityCustomerInformationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final EditText date;

  @NonNull
  public final EditText edtDirectAddress;

  @NonNull
  public final EditText etCorreoElectronico;

  @NonNull
  public final EditText etNumContacto;

  @NonNull
  public final Spinner spDepartamento;

  @NonNull
  public final Spinner spDistrito;

  @NonNull
  public final Spinner spProvincia;

  @NonNull
  public final TextView textView14;

  /**
   * Child binding of the included toolbar layout, not a View; its own views are reached through
   * it, and the constructor registers it as contained.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView txtCompleteName;

  @NonNull
  public final TextView txtDNI;

  /**
   * Only stores views that a subclass has already located in the inflated tree; _localFieldCount
   * tells ViewDataBinding how many observable fields to track.
   */
  protected ActivityCustomerInformationBinding(Object _bindingComponent, View _root, int
      _localFieldCount, Button btnContinue, EditText date, EditText edtDirectAddress, EditText
      etCorreoElectronico, EditText etNumContacto, Spinner spDepartamento, Spinner spDistrito,
      Spinner spProvincia, TextView textView14, ToolbarPrimaryBinding toolbar, TextView
      txtCompleteName, TextView txtDNI) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.date = date;
    this.edtDirectAddress = edtDirectAddress;
    this.etCorreoElectronico = etCorreoElectronico;
    this.etNumContacto = etNumContacto;
    this.spDepartamento = spDepartamento;
    this.spDistrito = spDistrito;
    this.spProvincia = spProvincia;
    this.textView14 = textView14;
    this.toolbar = toolbar;
    // setContainedBinding makes this binding the toolbar's parent, so rebind requests raised by
    // the toolbar are routed through this binding instead of being scheduled on their own.
    setContainedBinding(this.toolbar);
    this.txtCompleteName = txtCompleteName;
    this.txtDNI = txtDNI;
  }

  /**
   * Uses whatever default DataBindingComponent was set through DataBindingUtil, which can be null
   * when none was set.
   */
  @NonNull
  public static ActivityCustomerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the new tree is not added to
    // it.
    return ViewDataBinding.<ActivityCustomerInformationBinding>inflateInternal(inflater, R.layout.activity_customer_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container and is left
    // unattached.
    return ViewDataBinding.<ActivityCustomerInformationBinding>inflateInternal(inflater, R.layout.activity_customer_information, null, false, component);
  }

  /**
   * Expects the root view inflated from activity_customer_information, for example one that an
   * activity set as its content view.
   */
  public static ActivityCustomerInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being keyed by this layout id, so the binding returned is of
    // this layout's type.
    return (ActivityCustomerInformationBinding)bind(component, view, R.layout.activity_customer_information);
  }
}
