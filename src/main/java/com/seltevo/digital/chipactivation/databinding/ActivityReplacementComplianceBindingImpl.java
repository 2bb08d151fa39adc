/*
 * Fills the replacement compliance binding from its layout, which has one toolbar include and
 * eleven views found by id: a button, a checkbox, a layout, six text views and two spacer views.
 * mapBindings fills a 13-slot array from the static tables, and the private constructor casts each
 * slot into the parent fields in the parent's parameter order. The toolbar binding, held as
 * include2, is the only observed field. mDirtyFlags records its changes (0x1) and full
 * invalidations (0x2). invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to include2, so host and include refresh together.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityReplacementComplianceBindingImpl extends ActivityReplacementComplianceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 13 slots: the root in slot 0, the toolbar include in slot 1 and eleven id-mapped views in
    // slots 2 to 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include hangs directly off the root (index 0) and its binding fills slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_primary"},
        new int[] {1},
        new int[] {R.layout.toolbar_primary});
    // Ids are numbered in sequence from slot 2; adding one means extending this map, the slot
    // count and the constructor casts together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnContinue, 2);
    sViewsWithIds.put(R.id.cbConfirm, 3);
    sViewsWithIds.put(R.id.llPublicidad, 4);
    sViewsWithIds.put(R.id.tvConditional, 5);
    sViewsWithIds.put(R.id.tvConfirmRequest, 6);
    sViewsWithIds.put(R.id.tvNumber, 7);
    sViewsWithIds.put(R.id.tvPlanName, 8);
    sViewsWithIds.put(R.id.tvReplacementReason, 9);
    sViewsWithIds.put(R.id.tvSerialSim, 10);
    sViewsWithIds.put(R.id.vCenter1, 11);
    sViewsWithIds.put(R.id.vCenterVertical, 12);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityReplacementComplianceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 13 is the highest slot, 12, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityReplacementComplianceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order: the button and checkbox from slots 2 and 3
    // come before the toolbar from slot 1.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (android.widget.CheckBox) bindings[3]
      , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.view.View) bindings[11]
      , (android.view.View) bindings[12]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the mapping tag on the root RelativeLayout after it has been resolved.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation; bit 0x1 is left for toolbar field changes.
        mDirtyFlags = 0x2L;
    }
    // Without this the toolbar would keep stale bindings after its host is invalidated.
    include2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if the toolbar has any, even when this binding's own flags are clear.
    if (include2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Shares the owner with the toolbar so its observers follow the same lifecycle.
    include2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the single observer slot reserved by the field count of 1 passed in the
        // constructor.
        return onChangeInclude2((ToolbarPrimaryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeInclude2(ToolbarPrimaryBinding Include2, int fieldId) {
    // Only field id 0 sets bit 0x1 and returns true; other field ids are ignored.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears the flags before running the toolbar's bindings; nothing else is evaluated here.
    executeBindingsOn(include2);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled without storing the value.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
