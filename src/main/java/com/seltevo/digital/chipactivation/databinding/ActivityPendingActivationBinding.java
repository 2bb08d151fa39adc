/*
 * Declares the typed references for the pending activation screen: a button and a nested toolbar
 * binding. Static factories create or attach a binding for layout activity_pending_activation. The
 * constructor registers the toolbar as a contained binding, which ties it into this binding's
 * refresh cycle. Overloads without a component pass DataBindingUtil's default one to the
 * deprecated overloads, and these call inflateInternal, or bind, with the layout id.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public abstract class ActivityPendingActivationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEntendido;

  /**
   * This is a nested binding for the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarPrimaryBinding toolbar;

  /**
   * The local field count passed here reserves an observer slot for the toolbar in the subclass.
   */
  protected ActivityPendingActivationBinding(Object _bindingComponent, View _root, int
      _localFieldCount, Button btnEntendido, ToolbarPrimaryBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEntendido = btnEntendido;
    this.toolbar = toolbar;
    // Registers the toolbar binding as a child of this one; the fields must be assigned first,
    // since this uses this.toolbar.
    setContainedBinding(this.toolbar);
  }

  /**
   * Attaches to root only when attachToRoot is true, and uses the default component.
   */
  @NonNull
  public static ActivityPendingActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding is created, and the result is cast to this
    // type.
    return ViewDataBinding.<ActivityPendingActivationBinding>inflateInternal(inflater, R.layout.activity_pending_activation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPendingActivationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return ViewDataBinding.<ActivityPendingActivationBinding>inflateInternal(inflater, R.layout.activity_pending_activation, null, false, component);
  }

  public static ActivityPendingActivationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPendingActivationBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout activity_pending_activation on the given view and casts it.
    return (ActivityPendingActivationBinding)bind(component, view, R.layout.activity_pending_activation);
  }
}
