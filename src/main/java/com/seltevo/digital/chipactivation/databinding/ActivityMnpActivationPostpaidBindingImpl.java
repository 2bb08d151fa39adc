/*
 * Fills the postpaid MNP activation result screen's binding from its layout, which holds a toolbar
 * include and 27 views found by id. mapBindings fills a 29-slot array from the static tables, and
 * the private constructor casts each slot into the parent's fields in the order of the parent's
 * constructor. The toolbar binding is the only observed field. Its changes, invalidations, pending
 * state and lifecycle owner are kept in step with this binding through the shared mDirtyFlags and
 * forwarded calls. executeBindings clears the flags and then runs the toolbar's bindings.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityMnpActivationPostpaidBindingImpl extends ActivityMnpActivationPostpaidBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 29 slots: slot 0 is the root, slot 1 the toolbar include and slots 2 to 28 the 27 id-mapped
    // views; the size must match the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(29);
    // The include sits directly under the root (index 0) and its binding lands in slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_primary"},
        new int[] {1},
        new int[] {R.layout.toolbar_primary});
    // Ids are numbered in sequence from slot 2 onward; adding a view means extending this map, the
    // slot count and the constructor casts together.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnGooglePlay, 2);
    sViewsWithIds.put(R.id.btnMiSeltevo, 3);
    sViewsWithIds.put(R.id.cycle, 4);
    sViewsWithIds.put(R.id.imvActiveSuccess, 5);
    sViewsWithIds.put(R.id.messagePorta, 6);
    sViewsWithIds.put(R.id.number, 7);
    sViewsWithIds.put(R.id.rlContent, 8);
    sViewsWithIds.put(R.id.sim, 9);
    sViewsWithIds.put(R.id.tvConfirmTime, 10);
    sViewsWithIds.put(R.id.tvContact, 11);
    sViewsWithIds.put(R.id.tvCycle, 12);
    sViewsWithIds.put(R.id.tvDNI, 13);
    sViewsWithIds.put(R.id.tvDNILabel, 14);
    sViewsWithIds.put(R.id.tvDateActivated, 15);
    sViewsWithIds.put(R.id.tvEmail, 16);
    sViewsWithIds.put(R.id.tvFechaActive, 17);
    sViewsWithIds.put(R.id.tvGracia, 18);
    sViewsWithIds.put(R.id.tvGreat, 19);
    sViewsWithIds.put(R.id.tvGreatDetail, 20);
    sViewsWithIds.put(R.id.tvName, 21);
    sViewsWithIds.put(R.id.tvNameLabel, 22);
    sViewsWithIds.put(R.id.tvNumber, 23);
    sViewsWithIds.put(R.id.tvOperationCode, 24);
    sViewsWithIds.put(R.id.tvPlanName, 25);
    sViewsWithIds.put(R.id.tvSim, 26);
    sViewsWithIds.put(R.id.vCenterVertical, 27);
    sViewsWithIds.put(R.id.vSplit, 28);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityMnpActivationPostpaidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 29 must cover the highest slot used, 28, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ActivityMnpActivationPostpaidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor's parameter order, not slot order: slot 1, the
    // toolbar, is passed ninth, after the ImageView, TextView and layout views in slots 2 to 9.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.RelativeLayout) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.view.View) bindings[27]
      , (android.view.View) bindings[28]
      );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tag mapping left on the root RelativeLayout.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial flags with 0x2 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation; 0x1 is reserved for toolbar field changes.
        mDirtyFlags = 0x2L;
    }
    // Without this the toolbar would keep stale bindings after a full invalidation of its host.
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
    // Reports pending work if the toolbar has any, even when this binding's flags are zero.
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Shares the owner with the toolbar so its observers follow the same lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field id 0 is the toolbar slot reserved by the field count of 1 in the
        // constructor.
        return onChangeToolbar((ToolbarPrimaryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarPrimaryBinding Toolbar, int fieldId) {
    // Only field id 0 marks bit 0x1; other toolbar field ids are not treated as changes.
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
    // Clears the flags before running the toolbar's bindings, as there are no expressions of its
    // own.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every variable id as handled and does not keep the value.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
