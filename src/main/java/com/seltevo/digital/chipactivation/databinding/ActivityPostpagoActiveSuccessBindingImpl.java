/*
 * Concrete binding for activity_postpago_active_success. A static table assigns each view id a
 * slot, the public constructor has the library walk the root into a 27-slot array, and the private
 * constructor casts the slots into the parent's fields. Slot 0 is the root RelativeLayout, slot 1
 * the included toolbar binding, and slots 2 to 26 the widgets and plain views. The layout has no
 * variables, so the class keeps one dirty-flag word under synchronized(this) and forwards
 * invalidation, pending checks, the lifecycle owner and execution to the toolbar child.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityPostpagoActiveSuccessBindingImpl extends ActivityPostpagoActiveSuccessBinding {

  /**
   * The include sits in the root view, slot 0, and fills slot 1 with the toolbar_primary binding;
   * hence bindings[1] is cast to ToolbarPrimaryBinding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_primary"},
        new int[] {1},
        new int[] {R.layout.toolbar_primary});
    // Assigns slots 2 to 26. For example, R.id.tvGracia maps to 2 and reaches the parent as the
    // tvGracia argument, while vSplit maps to 12 and is passed as a plain View.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvGracia, 2);
    sViewsWithIds.put(R.id.imvActiveSuccess, 3);
    sViewsWithIds.put(R.id.tvGreat, 4);
    sViewsWithIds.put(R.id.tvGreatDetail, 5);
    sViewsWithIds.put(R.id.rlContent, 6);
    sViewsWithIds.put(R.id.tvNameLabel, 7);
    sViewsWithIds.put(R.id.tvName, 8);
    sViewsWithIds.put(R.id.vCenterVertical, 9);
    sViewsWithIds.put(R.id.tvDNILabel, 10);
    sViewsWithIds.put(R.id.tvDNI, 11);
    sViewsWithIds.put(R.id.vSplit, 12);
    sViewsWithIds.put(R.id.tvPlanName, 13);
    sViewsWithIds.put(R.id.number, 14);
    sViewsWithIds.put(R.id.sim, 15);
    sViewsWithIds.put(R.id.cycle, 16);
    sViewsWithIds.put(R.id.tvDateActivated, 17);
    sViewsWithIds.put(R.id.tvNumber, 18);
    sViewsWithIds.put(R.id.tvSim, 19);
    sViewsWithIds.put(R.id.tvCycle, 20);
    sViewsWithIds.put(R.id.tvFechaActive, 21);
    sViewsWithIds.put(R.id.tvOperationCode, 22);
    sViewsWithIds.put(R.id.tvContact, 23);
    sViewsWithIds.put(R.id.tvEmail, 24);
    sViewsWithIds.put(R.id.btnMiSeltevo, 25);
    sViewsWithIds.put(R.id.btnGooglePlay, 26);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityPostpagoActiveSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 27 must equal the IncludedLayouts size and be one past the largest slot, 26; adding a view
    // id means raising both numbers.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityPostpagoActiveSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field count 1 is the toolbar binding. Each slot is cast to the type its parent field
    // declares, so a layout whose view type disagrees with the table fails here with
    // ClassCastException.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[26]
      , (android.widget.ImageView) bindings[25]
      , (android.widget.TextView) bindings[16]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[14]
      , (android.widget.RelativeLayout) bindings[6]
      , (android.widget.TextView) bindings[15]
      , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[19]
      , (android.view.View) bindings[9]
      , (android.view.View) bindings[12]
      );
    // Slot 0 holds the root RelativeLayout. Its tag is cleared, and setRootTag records this
    // binding on root so a later bind on it returns this instance.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the initial dirty state and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding Toolbar, int fieldId) {
    // fieldId 0 signals a whole-object change, which sets bit 0 (0x1) and returns true; narrower
    // changes are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags before delegating means hasPendingBindings turns false locally even while
    // the toolbar is still executing its own bindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn(Children)
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
