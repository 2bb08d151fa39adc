/*
 * Concrete binding for activity_advertising_prepago. The static tables give each view and the
 * included toolbar a slot, the public constructor fills all 19 slots in one walk of the tree, and
 * the private constructor passes them on in superclass order. mDirtyFlags, guarded by
 * synchronizing on this, holds the pending-rebind bits. invalidateAll and onChangeToolbar set
 * them, hasPendingBindings reads them, and executeBindings clears them before running only the
 * toolbar's bindings.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAdvertisingPrepagoBindingImpl extends ActivityAdvertisingPrepagoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: 0 is the root, 1 the included toolbar_primary layout, and 2 to 18 the views
        // mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_primary"},
            new int[] {1},
            new int[] {com.seltevo.digital.chipactivation.R.layout.toolbar_primary});
        // Maps each view id to a slot; for example R.id.tvContinue goes to slot 2 and
        // R.id.cbAdvertisingAdultViolent to slot 9, matching the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvContinue, 2);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertising, 3);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertisingContent, 4);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbAdvertisingSeltevo, 5);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertisingSeltevo, 6);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbAdvertisingThirdParty, 7);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertisingThirdParty, 8);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbAdvertisingAdultViolent, 9);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvReceiveInfo, 10);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvConditional, 11);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rltSelectLanguage, 12);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvTitleSelectLanguage, 13);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rdgLanguage, 14);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rdSpainish, 15);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rdQuechua, 16);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbCondition, 17);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvConditionPlan, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAdvertisingPrepagoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The chained call lets the slot array be built before the superclass constructor, which
        // takes its entries as arguments; it uses the same 19 as sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertisingPrepagoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is 1 observed local field, the toolbar at local id 0. Each slot is cast to its
        // parameter type, for example slot 16 to the RadioButton rdQuechua.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the root's layout tag once mapping is done; setRootTag then records this binding
        // on root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last because it invalidates toolbar and schedules a rebind that needs all fields
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) by assignment, which clears any pending toolbar bit; the
                // toolbar is instead invalidated directly below.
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
        // Reached only when all of this binding's own bits are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner as this one.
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
    /**
     * Field id 0 means every property changed: bit 0x1 is set and true is returned, so flags of 0
     * become 0x1. Other ids return false with no bit set.
     */
    private boolean onChangeToolbar(com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding Toolbar, int fieldId) {
        // field id 0 stands for "all properties changed"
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
        // Clearing before the toolbar runs means a change during that run sets a new bit instead
        // of being wiped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so every id is reported as set and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
