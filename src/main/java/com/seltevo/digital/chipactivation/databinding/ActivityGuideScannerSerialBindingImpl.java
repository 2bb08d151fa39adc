/*
 * Connects the scanner-serial guide screen's layout to typed view references, including a nested
 * toolbar binding whose refresh cycle is tied to this one. The static tables tell mapBindings
 * which slot each view and the included toolbar go into, and the private constructor casts those
 * slots into the parent fields. mDirtyFlags is the shared state: invalidateAll and toolbar changes
 * set bits in it. executeBindings clears it and then runs the toolbar's own bindings. Every public
 * method that changes binding state also forwards to include2, so the toolbar never falls out of
 * step with its host.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityGuideScannerSerialBindingImpl extends ActivityGuideScannerSerialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 4 must equal the slot count given to mapBindings below: slot 0 is the root, slot 1
    // the toolbar and slots 2 and 3 the two id-mapped views.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Declares that the root (index 0) holds a toolbar_primary include whose binding goes into
    // slot 1; changing this index breaks the cast of bindings[1] in the private constructor.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_primary"},
        new int[] {1},
        new int[] {R.layout.toolbar_primary});
    // Views found by id are placed into the listed slots, after the root and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnScanSerial, 2);
    sViewsWithIds.put(R.id.tvScanManual, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityGuideScannerSerialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root view tree and fills a 4-entry array by the tables above, so the
    // private constructor can pick views by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityGuideScannerSerialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer id 0 for the included toolbar, which is the id
    // onFieldChange switches on.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapping used on the root layout, so the tag no longer marks this view as
    // unbound.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after field initializers, so it replaces the all-ones starting value of mDirtyFlags
    // with 0x2 and schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means "everything invalid"; bit 0x1 is kept for toolbar changes and is set in
        // onChangeInclude2.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the toolbar too, so a full refresh reaches both layouts.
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
    // Pending work in the included toolbar counts as pending work here, even when this binding's
    // own flags are clear.
    if (include2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the toolbar observes with the same lifecycle as its host.
    include2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeInclude2((ToolbarPrimaryBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 from the toolbar sets bit 0x1 and returns true; any other field id returns
   * false without marking this binding dirty.
   */
  private boolean onChangeInclude2(ToolbarPrimaryBinding Include2, int fieldId) {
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
    // There are no expressions of its own to evaluate, so a bind only clears the flags and then
    // runs the toolbar's pending bindings.
    executeBindingsOn(include2);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ignores the value and reports success for every variable id.
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
