/*
 * Finds each view of the customer-information layout once, fills the abstract binding's fields
 * with them, and tracks pending work in a dirty-flag word. The static tables give view ids and the
 * toolbar include fixed slots in one bindings array. The public constructor builds that array and
 * passes it to the private one, which casts each slot into its matching field. No variables are
 * bound, so the only binding work is passing invalidation, lifecycle and execution on to the
 * toolbar binding.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityCustomerInformationBindingImpl extends ActivityCustomerInformationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Thirteen slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 to 12 the views
    // with ids listed below.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    // The include sits under slot 0, the root, and its binding goes into slot 1, inflated from
    // toolbar_primary.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_primary"},
        new int[] {1},
        new int[] {R.layout.toolbar_primary});
    // Each id maps to the slot the private constructor casts, for example R.id.txtDNI goes to 12,
    // which becomes txtDNI; renumbering a slot here means changing the matching cast too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnContinue, 2);
    sViewsWithIds.put(R.id.date, 3);
    sViewsWithIds.put(R.id.edtDirectAddress, 4);
    sViewsWithIds.put(R.id.etCorreoElectronico, 5);
    sViewsWithIds.put(R.id.etNumContacto, 6);
    sViewsWithIds.put(R.id.spDepartamento, 7);
    sViewsWithIds.put(R.id.spDistrito, 8);
    sViewsWithIds.put(R.id.spProvincia, 9);
    sViewsWithIds.put(R.id.textView14, 10);
    sViewsWithIds.put(R.id.txtCompleteName, 11);
    sViewsWithIds.put(R.id.txtDNI, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks root once and returns the 13-slot array; it must exist before the superclass
   * constructor runs, so it is computed as an argument of the delegating call.
   */
  public ActivityCustomerInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ActivityCustomerInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1 because the toolbar is observed as local field 0, which
    // onFieldChange handles.
    super(bindingComponent, root, 1
      , (android.widget.Button) bindings[2]
      , (android.widget.EditText) bindings[3]
      , (android.widget.EditText) bindings[4]
      , (android.widget.EditText) bindings[5]
      , (android.widget.EditText) bindings[6]
      , (android.widget.Spinner) bindings[7]
      , (android.widget.Spinner) bindings[8]
      , (android.widget.Spinner) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag the root carried from inflation; setRootTag then points the root at this
    // binding, so a later bind on the same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks all work as pending so the first rebind pass runs executeBindings.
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
        return onChangeToolbar((ToolbarPrimaryBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarPrimaryBinding Toolbar, int fieldId) {
    // Only field id 0 sets the toolbar bit 0x1 and asks for a rebind; any other field id is
    // ignored.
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
    // Flags are cleared under the lock before the work runs, so a change that arrives during
    // execution sets new bits and causes another pass.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No view here takes a bound value, so the only work is running the toolbar's pending
    // bindings.
    executeBindingsOn(toolbar);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
