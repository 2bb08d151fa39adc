/*
 * Declares the typed view references for the order list screen, including its button, two relative
 * layouts, RecyclerView, scroll container and two text views. Static factories create or attach a
 * binding for layout activity_order_list. The non-deprecated inflate overloads and bind fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call inflateInternal, or bind, with the layout id. The concrete subclass supplies the views,
 * already cast, through the protected constructor.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.seltevo.digital.chipactivation.R;

/**
 * Callers reach the views through these final fields; the instance itself is built by the
 * implementation class.
 */
public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final RelativeLayout rltError;

  @NonNull
  public final RelativeLayout rltSerialView;

  /**
   * The list view is exposed as is; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final NestedScrollView scrOrderList;

  @NonNull
  public final TextView tvChooseOrder;

  @NonNull
  public final TextView txtNameCustomer;

  /**
   * Each parameter is stored as given; the order here fixes the order in which the subclass must
   * pass its mapped slots.
   */
  protected ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue, RelativeLayout rltError, RelativeLayout rltSerialView, RecyclerView
      rvOrders, NestedScrollView scrOrderList, TextView tvChooseOrder, TextView txtNameCustomer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.rltError = rltError;
    this.rltSerialView = rltSerialView;
    this.rvOrders = rvOrders;
    this.scrOrderList = scrOrderList;
    this.tvChooseOrder = tvChooseOrder;
    this.txtNameCustomer = txtNameCustomer;
  }

  /**
   * Attaches the inflated view to root only when attachToRoot is true, and uses the default
   * component.
   */
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses which concrete binding is created, and the result is cast to this
    // type.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, layout params from a parent are not applied to the
    // root.
    return ViewDataBinding.<ActivityOrderListBinding>inflateInternal(inflater, R.layout.activity_order_list, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout activity_order_list on the given view and casts it to this
    // type.
    return (ActivityOrderListBinding)bind(component, view, R.layout.activity_order_list);
  }
}
