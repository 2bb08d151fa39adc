/*
 * Gives typed access to the activity_view_plan_term layout's close button, acknowledgement button
 * and web view, plus static entry points that inflate the layout or attach to a tree that already
 * exists. Overloads with no component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads, which give R.layout.activity_view_plan_term to ViewDataBinding. There is no included
 * layout, so no contained binding is registered. A subclass sets the three final fields through
 * the protected constructor.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityViewPlanTermBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnUnderStand;

  /**
   * The WebView with id webTerms, exposed directly so its content is loaded through this field.
   */
  @NonNull
  public final WebView webTerms;

  /**
   * Parameters follow the field order. _localFieldCount is the number of observed fields the
   * subclass tracks.
   */
  protected ActivityViewPlanTermBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, Button btnUnderStand, WebView webTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUnderStand = btnUnderStand;
    this.webTerms = webTerms;
  }

  @NonNull
  public static ActivityViewPlanTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root may be null. It receives the tree only when attachToRoot is true, otherwise it only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPlanTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityViewPlanTermBinding>inflateInternal(inflater, R.layout.activity_view_plan_term, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewPlanTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityViewPlanTermBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the inflated tree is returned detached.
    return ViewDataBinding.<ActivityViewPlanTermBinding>inflateInternal(inflater, R.layout.activity_view_plan_term, null, false, component);
  }

  public static ActivityViewPlanTermBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewPlanTermBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_view_plan_term.
    return (ActivityViewPlanTermBinding)bind(component, view, R.layout.activity_view_plan_term);
  }
}
