/*
 * Holds typed references to the views of the activity_populated_center layout and offers static
 * factories that either inflate that layout or bind to a view already inflated from it. The views
 * include four spinners, four text views named after them, two checkboxes, a message indicator, a
 * continue button and an included toolbar binding. A subclass constructor fills every field once.
 * The toolbar binding is registered as a contained child, so its updates pass through this
 * binding. Each factory ends in a library call keyed on R.layout.activity_populated_center, and
 * the overloads without a component argument use DataBindingUtil's default component.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityPopulatedCenterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CheckBox cbCentroPoblado1;

  @NonNull
  public final CheckBox cbCentroPoblado2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivCoverage;

  @NonNull
  public final ConstraintLayout msgIndicator;

  @NonNull
  public final Spinner spCentroPoblado;

  @NonNull
  public final Spinner spDepartamento;

  @NonNull
  public final Spinner spDistrito;

  @NonNull
  public final Spinner spProvincia;

  /**
   * A nested binding rather than a view; the toolbar's own widgets and root are reached through
   * its fields and getRoot().
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  @NonNull
  public final TextView txtCentroPoblado;

  @NonNull
  public final TextView txtDepartamento;

  @NonNull
  public final TextView txtDistrito;

  @NonNull
  public final TextView txtMessageIndicator;

  @NonNull
  public final TextView txtProvincia;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Each view argument is
   * stored as given, so the subclass alone decides which inflated view lands in which field.
   */
  protected ActivityPopulatedCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, CardView cardView3, CheckBox cbCentroPoblado1, CheckBox cbCentroPoblado2,
      ConstraintLayout constraintLayout2, ImageView imageView5, ImageView ivCoverage,
      ConstraintLayout msgIndicator, Spinner spCentroPoblado, Spinner spDepartamento, Spinner spDistrito,
      Spinner spProvincia, ToolbarPrimaryBinding toolbar, TextView txtCentroPoblado,
      TextView txtDepartamento, TextView txtDistrito, TextView txtMessageIndicator, TextView txtProvincia) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.cardView3 = cardView3;
    this.cbCentroPoblado1 = cbCentroPoblado1;
    this.cbCentroPoblado2 = cbCentroPoblado2;
    this.constraintLayout2 = constraintLayout2;
    this.imageView5 = imageView5;
    this.ivCoverage = ivCoverage;
    this.msgIndicator = msgIndicator;
    this.spCentroPoblado = spCentroPoblado;
    this.spDepartamento = spDepartamento;
    this.spDistrito = spDistrito;
    this.spProvincia = spProvincia;
    this.toolbar = toolbar;
    // Makes the toolbar binding a child of this one, so the child's rebind requests are routed
    // through this binding instead of being scheduled alone. It has to run after this.toolbar is
    // assigned, because it reads that field.
    setContainedBinding(this.toolbar);
    this.txtCentroPoblado = txtCentroPoblado;
    this.txtDepartamento = txtDepartamento;
    this.txtDistrito = txtDistrito;
    this.txtMessageIndicator = txtMessageIndicator;
    this.txtProvincia = txtProvincia;
  }

  @NonNull
  public static ActivityPopulatedCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null. With attachToRoot false, the parent only supplies layout
    // parameters and the returned root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopulatedCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding the library creates for
    // it. The type argument assumes this layout maps to this class.
    return ViewDataBinding.<ActivityPopulatedCenterBinding>inflateInternal(inflater, R.layout.activity_populated_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPopulatedCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller attaches
    // binding.getRoot() itself, for example with setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPopulatedCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPopulatedCenterBinding>inflateInternal(inflater, R.layout.activity_populated_center, null, false, component);
  }

  public static ActivityPopulatedCenterBinding bind(@NonNull View view) {
    // Expects the root of a hierarchy inflated from activity_populated_center, so that the lookup
    // by layout id finds this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPopulatedCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves a ViewDataBinding for the view and layout id; the cast narrows
    // it to this type.
    return (ActivityPopulatedCenterBinding)bind(component, view, R.layout.activity_populated_center);
  }
}
