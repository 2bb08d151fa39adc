/*
 * Exposes the five views of the activity_conditional layout (two buttons, a RecyclerView and two
 * TextViews) as non-null final fields. Instances come from the static inflate methods or from bind
 * on an existing tree. The ViewDataBinding base class builds the concrete subclass, which fills
 * the fields through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityConditionalBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final Button btnUnderStand;

  @NonNull
  public final RecyclerView rcvListConditional;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only a subclass calls this. None of these fields is a nested binding, so unlike layouts with
   * an included toolbar there is nothing to register as contained.
   */
  protected ActivityConditionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnClose, Button btnUnderStand, RecyclerView rcvListConditional,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnUnderStand = btnUnderStand;
    this.rcvListConditional = rcvListConditional;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes the default component on; if attachToRoot is false, the caller adds the returned root
   * view.
   */
  public static ActivityConditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConditionalBinding>inflateInternal(inflater, R.layout.activity_conditional, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent by way of the null-root, non-attaching overload.
   */
  public static ActivityConditionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConditionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConditionalBinding>inflateInternal(inflater, R.layout.activity_conditional, null, false, component);
  }

  public static ActivityConditionalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConditionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base class returning the binding registered for activity_conditional
    // on view.
    return (ActivityConditionalBinding)bind(component, view, R.layout.activity_conditional);
  }
}
