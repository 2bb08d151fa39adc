/*
 * Concrete binding for activity_mnp_activation that walks the inflated tree once into a 25-slot
 * array and passes each slot, cast to its type, to the abstract parent. Slot 0 is the root
 * ConstraintLayout, slot 1 the included toolbar binding, and slots 2 to 24 come from the id table.
 * No variables are bound, so the dirty flags record only a full invalidation and toolbar changes.
 * A binding pass clears them and flushes the toolbar, and pending, invalidation and lifecycle
 * calls are all forwarded to the toolbar as well.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityMnpActivationBindingImpl extends ActivityMnpActivationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 25 matches the array size in mapBindings below. The include entry places the
        // toolbar_primary binding found under slot 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_primary"},
            new int[] {1},
            new int[] {R.layout.toolbar_primary});
        // The id-to-slot table; slots 0 and 1 are taken by the root and the toolbar, so numbering
        // starts at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGracia, 2);
        sViewsWithIds.put(R.id.imvActiveSuccess, 3);
        sViewsWithIds.put(R.id.tvGreat, 4);
        sViewsWithIds.put(R.id.tvGreatDetail, 5);
        sViewsWithIds.put(R.id.messagePorta, 6);
        sViewsWithIds.put(R.id.tvConfirmTime, 7);
        sViewsWithIds.put(R.id.detail, 8);
        sViewsWithIds.put(R.id.tvNameLabel, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.vCenterVertical, 11);
        sViewsWithIds.put(R.id.tvDNILabel, 12);
        sViewsWithIds.put(R.id.tvDNI, 13);
        sViewsWithIds.put(R.id.vSplit, 14);
        sViewsWithIds.put(R.id.tvPlanName, 15);
        sViewsWithIds.put(R.id.number, 16);
        sViewsWithIds.put(R.id.sim, 17);
        sViewsWithIds.put(R.id.tvDateActivated, 18);
        sViewsWithIds.put(R.id.tvNumber, 19);
        sViewsWithIds.put(R.id.tvSim, 20);
        sViewsWithIds.put(R.id.tvFechaActive, 21);
        sViewsWithIds.put(R.id.tvOperationCode, 22);
        sViewsWithIds.put(R.id.btnMiSeltevo, 23);
        sViewsWithIds.put(R.id.btnGooglePlay, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMnpActivationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityMnpActivationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed local field count, with the toolbar as field 0. The casts follow
        // the parent's parameter order, not slot order; for example, the first argument is
        // bindings[24] because R.id.btnGooglePlay was put at 24.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag used during mapping, then setRootTag records this binding on root
        // so bind(view) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the mDirtyFlags initializer has set all bits, replacing them with 0x2 and
        // scheduling the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation flag with no variable behind it; the toolbar is
                // invalidated separately just after.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when any own flag is set or when the toolbar still has work of its own.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so nothing is stored and every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included toolbar observes the same lifecycle as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar registered by the parent constructor; other local
                // ids return false.
                return onChangeToolbar((com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding Toolbar, int fieldId) {
        // Only field id 0 of the toolbar sets 0x1 and reports the change as consumed.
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
            // Flags are cleared under the lock first, so an update during the pass dirties the
            // binding again instead of being lost.
            mDirtyFlags = 0;
        }
        // The toolbar is the only thing rebound; no view of this layout has a bound expression.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
