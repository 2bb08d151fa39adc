/*
 * Concrete binding for activity_portability_request. A static id-to-slot table lets the library
 * fill a six-slot array from the root, and the private constructor casts those slots into the
 * parent's five fields. Slot 0 is the root ConstraintLayout, slot 1 the included toolbar binding,
 * and slots 2 to 5 the widgets. With no layout variables, the class keeps only a synchronized
 * dirty-flag word and forwards invalidation, pending checks, the lifecycle owner and execution to
 * the toolbar.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityPortabilityRequestBindingImpl extends ActivityPortabilityRequestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 6 covers the root, the toolbar and four widgets. The toolbar_primary include inside
    // slot 0 fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_primary"},
        new int[] {1},
        new int[] {R.layout.toolbar_primary});
    // Slot numbers follow this table, not the parent's argument order: btnContinue sits in slot 5
    // yet is the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cbCondition, 2);
    sViewsWithIds.put(R.id.tvCondition, 3);
    sViewsWithIds.put(R.id.textView16, 4);
    sViewsWithIds.put(R.id.btnContinue, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPortabilityRequestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 6 matches the IncludedLayouts size and is one past the highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityPortabilityRequestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Field count 1 covers only the toolbar binding, handled as local field 0 in onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[5]
      , (android.widget.CheckBox) bindings[2]
      , (android.widget.TextView) bindings[4]
      , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root so a later bind on
    // it finds this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1 (0x2), discarding any earlier bits, before invalidating the toolbar and
        // requesting a rebind.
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
    // Checked outside the lock, so a toolbar with work still counts as pending when the local
    // flags are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The toolbar child observes with the same owner as this binding.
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
    // Only a whole-object change (fieldId 0) sets bit 0; any other field id returns false and
    // schedules nothing.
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
      // Flags are reset before the toolbar runs, so a change arriving during execution sets new
      // bits instead of being wiped afterwards.
      mDirtyFlags = 0;
    }
    // executeBindingsOn(Children)
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable exists to set; any id returns true and nothing is kept.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
