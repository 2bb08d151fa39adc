/*
 * Concrete binding for activity_populated_center. A static table maps each view id to a slot, the
 * public constructor has the library walk the root into a 19-slot array, and the private
 * constructor casts those slots into the parent's fields. Slot 0 is the root ConstraintLayout,
 * slot 1 the included toolbar binding, and slots 2 to 18 the widgets with ids. The layout declares
 * no variables, so binding work is a single dirty-flag word guarded by synchronized(this), plus
 * forwarding invalidation, pending checks, the lifecycle owner and execution to the toolbar child.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityPopulatedCenterBindingImpl extends ActivityPopulatedCenterBinding {

  /**
   * Describes the single include: inside the view at slot 0, the toolbar_primary layout fills slot
   * 1. That is why bindings[1] is cast to ToolbarPrimaryBinding below.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots. For example, R.id.btnContinue maps to 2, so bindings[2] is cast to
   * Button and passed as the first view argument. Any new id needs a slot below 19 and a matching
   * cast.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_primary"},
        new int[] {1},
        new int[] {R.layout.toolbar_primary});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnContinue, 2);
    sViewsWithIds.put(R.id.cardView3, 3);
    sViewsWithIds.put(R.id.constraintLayout2, 4);
    sViewsWithIds.put(R.id.txtDepartamento, 5);
    sViewsWithIds.put(R.id.spDepartamento, 6);
    sViewsWithIds.put(R.id.imageView5, 7);
    sViewsWithIds.put(R.id.txtProvincia, 8);
    sViewsWithIds.put(R.id.spProvincia, 9);
    sViewsWithIds.put(R.id.txtDistrito, 10);
    sViewsWithIds.put(R.id.spDistrito, 11);
    sViewsWithIds.put(R.id.txtCentroPoblado, 12);
    sViewsWithIds.put(R.id.spCentroPoblado, 13);
    sViewsWithIds.put(R.id.msgIndicator, 14);
    sViewsWithIds.put(R.id.ivCoverage, 15);
    sViewsWithIds.put(R.id.txtMessageIndicator, 16);
    sViewsWithIds.put(R.id.cbCentroPoblado1, 17);
    sViewsWithIds.put(R.id.cbCentroPoblado2, 18);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityPopulatedCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 19 here must equal the IncludedLayouts size and exceed the highest slot, 18, or the
    // bindings array could not hold every mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ActivityPopulatedCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts locally observed fields; only field 0, the toolbar binding, exists and is
    // handled in onFieldChange. Arguments follow the parent constructor's order, not slot order.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (androidx.cardview.widget.CardView) bindings[3]
      , (android.widget.CheckBox) bindings[17]
      , (android.widget.CheckBox) bindings[18]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[15]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.Spinner) bindings[13]
      , (android.widget.Spinner) bindings[6]
      , (android.widget.Spinner) bindings[11]
      , (android.widget.Spinner) bindings[9]
      , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag after mapping. setRootTag then records this binding on the root, so a
    // later bind on the same view returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty and schedules the first rebind.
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
    // The contained toolbar binding receives the same owner, so both bindings observe with one
    // lifecycle.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding; any other id is ignored and reported as no change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding Toolbar, int fieldId) {
    // fieldId 0 means the whole object changed. It sets bit 0 (0x1) and returns true so a rebind
    // follows; changes to individual fields return false.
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
      // Flags are cleared first, since no local expression reads them. The only work is running
      // the toolbar's pending bindings.
      mDirtyFlags = 0;
    }
    // executeBindingsOn(Children)
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so nothing is stored and every id is answered with true.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
