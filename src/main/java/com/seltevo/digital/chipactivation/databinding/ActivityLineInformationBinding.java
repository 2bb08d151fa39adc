/*
 * Holds typed references to every id-bearing view in the activity_line_information layout, plus
 * the binding of its included toolbar. The static entry points either inflate that layout or
 * attach to a view that is already inflated. Both routes go through ViewDataBinding, which creates
 * the concrete subclass, maps the view tree, and passes the located views into the protected
 * constructor here. Callers then read the public final fields; nothing in this class sets text or
 * listeners.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityLineInformationBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  /**
   * This is the binding of the included toolbar_primary layout, not a plain view, so it carries
   * its own pending-binding state alongside this one.
   */
  @NonNull
  public final ToolbarPrimaryBinding include2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvPortNumber;

  @NonNull
  public final TextView tvSerialSim;

  @NonNull
  public final TextView tvTypeConnection;

  @NonNull
  public final View view2;

  /**
   * Receives views that the subclass has already located. The parameter order must match the
   * subclass's positional casts exactly, or a view would be stored in the wrong field or fail its
   * cast.
   */
  protected ActivityLineInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ToolbarPrimaryBinding include2, TextView textView, TextView textView16,
      TextView textView2, TextView textView4, TextView textView6, TextView textView8,
      TextView tvContent, TextView tvContinue, TextView tvLine, TextView tvPlan,
      TextView tvPortNumber, TextView tvSerialSim, TextView tvTypeConnection, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.include2 = include2;
    // Registers the toolbar as a child binding so the library treats it as part of this binding
    // rather than as a separate root.
    setContainedBinding(this.include2);
    this.textView = textView;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView4 = textView4;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
    this.tvLine = tvLine;
    this.tvPlan = tvPlan;
    this.tvPortNumber = tvPortNumber;
    this.tvSerialSim = tvSerialSim;
    this.tvTypeConnection = tvTypeConnection;
    this.view2 = view2;
  }

  @NonNull
  public static ActivityLineInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component. With attachToRoot false, the parent only supplies
    // layout parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLineInformationBinding>inflateInternal(inflater, R.layout.activity_line_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLineInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLineInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the XML layout parameters of the root element are not
    // applied until the caller adds the view to a container.
    return ViewDataBinding.<ActivityLineInformationBinding>inflateInternal(inflater, R.layout.activity_line_information, null, false, component);
  }

  public static ActivityLineInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_line_information. The library finds or creates the binding
    // for that layout id, and the cast assumes the id maps to this class.
    return (ActivityLineInformationBinding)bind(component, view, R.layout.activity_line_information);
  }
}
