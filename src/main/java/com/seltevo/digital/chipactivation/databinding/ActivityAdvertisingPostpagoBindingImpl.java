/*
 * Concrete binding for activity_advertising_postpago. Static tables place each view and the
 * included toolbar in a numbered slot, the public constructor fills those slots in one walk of the
 * view tree, and the private constructor hands them to the superclass fields. Rebind state is one
 * long of dirty bits, mDirtyFlags, guarded by synchronizing on this. invalidateAll and
 * onChangeToolbar set bits, hasPendingBindings reads them, and executeBindings clears them and
 * then runs only the toolbar's bindings.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAdvertisingPostpagoBindingImpl extends ActivityAdvertisingPostpagoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 slots in all: 0 is the root, 1 the included toolbar, and 2 to 28 the views mapped
        // below. The include entry puts the toolbar_primary layout into slot 1 under the root.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_primary"},
            new int[] {1},
            new int[] {com.seltevo.digital.chipactivation.R.layout.toolbar_primary});
        // Maps each view id to its slot index; for example R.id.btnContinue lands in slot 2, which
        // the private constructor casts to TextView for btnContinue.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.btnContinue, 2);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.llPublicidad, 3);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.vCenterVertical, 4);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvPlanName, 5);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.vCenter1, 6);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvModality, 7);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.vCenter2, 8);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvTypeConnection, 9);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.vCenter3, 10);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvSerialSim, 11);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvNumber, 12);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertising, 13);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertisingContent, 14);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbAdvertisingSeltevo, 15);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertisingSeltevo, 16);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbAdvertisingThirdParty, 17);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvAdvertisingThirdParty, 18);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbAdvertisingAdultViolent, 19);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvReceiveInfo, 20);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvConditional, 21);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rltSelectLanguage, 22);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvTitleSelectLanguage, 23);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rdgLanguage, 24);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rdSpainish, 25);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.rdQuechua, 26);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.cbCondition, 27);
        sViewsWithIds.put(com.seltevo.digital.chipactivation.R.id.tvConditionPlan, 28);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityAdvertisingPostpagoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array has to exist before the superclass constructor runs, because its entries
        // are that constructor's arguments, hence the chained call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityAdvertisingPostpagoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the toolbar, which is local id 0 in
        // onFieldChange. Each slot is cast to the matching parameter type, for example slot 19 to
        // the CheckBox cbAdvertisingAdultViolent.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag then stores this
        // binding on root so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last because it touches toolbar and schedules a rebind, which needs every field
        // already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing: 0x2 is flag 1 in the mapping below, so a pending 0x1
                // is dropped, while the toolbar is invalidated directly on the next line.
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
        // Checked outside the lock, and only when this binding's own bits are all clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Without forwarding, the included toolbar binding would have no lifecycle owner of its
        // own.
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
     * Only field id 0 counts as a change: it sets bit 0x1 and returns true, so after an
     * invalidateAll the flags go from 0x2 to 0x3. Any other field id returns false and sets
     * nothing.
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
        synchronized(this) {
            // Cleared before the toolbar runs, so a change that arrives meanwhile sets a fresh bit
            // and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variable fields here, so every variableId is reported as set and nothing is
        // stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
