/*
 * Builds the concrete binding for the pre-data success layout: mapBindings walks the inflated tree
 * into an 18-slot array, and each slot is cast and handed to the abstract parent's constructor.
 * With no variables to bind, the only dirty state is two bits: one for a full invalidation and one
 * for a change reported by the included toolbar. executeBindings clears the bits and then runs the
 * toolbar's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also forward
 * to the toolbar.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seltevo.digital.chipactivation.R;

public class ActivityPreDataSuccessfulActivationBindingImpl extends ActivityPreDataSuccessfulActivationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 18 slots: 0 is the root layout, 1 the included toolbar, and 2 through 17 the sixteen
        // identified views mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        // Slot 0 includes toolbar_primary at slot 1, so bindings[1] holds a ToolbarPrimaryBinding
        // rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_primary"},
            new int[] {1},
            new int[] {com.seltevo.digital.chipactivation.R.layout.toolbar_primary});
        // Each view id maps to a slot. For example, tvGracia goes to slot 2, which the private
        // constructor reads back as bindings[2] and casts to Button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGracia, 2);
        sViewsWithIds.put(R.id.imvActiveSuccess, 3);
        sViewsWithIds.put(R.id.tvGreat, 4);
        sViewsWithIds.put(R.id.tvGreatDetail, 5);
        sViewsWithIds.put(R.id.detail, 6);
        sViewsWithIds.put(R.id.tvNameLabel, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.vCenterVertical, 9);
        sViewsWithIds.put(R.id.tvDNILabel, 10);
        sViewsWithIds.put(R.id.tvDNI, 11);
        sViewsWithIds.put(R.id.vSplit, 12);
        sViewsWithIds.put(R.id.tvNumb, 13);
        sViewsWithIds.put(R.id.tvNumber, 14);
        sViewsWithIds.put(R.id.tvFechaConfirmation, 15);
        sViewsWithIds.put(R.id.btnMiSeltevo, 16);
        sViewsWithIds.put(R.id.btnGooglePlay, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPreDataSuccessfulActivationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityPreDataSuccessfulActivationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts observed local fields: only the toolbar, whose field id 0 is the case
        // onFieldChange handles. Arguments follow the parent's parameter order, not slot order:
        // btnGooglePlay comes first yet reads slot 17.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root layout's tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last because it calls toolbar.invalidateAll, which needs the toolbar field already
        // set by the parent constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so only flag 1 remains; the toolbar bit is not
                // needed because the toolbar itself is invalidated next.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The toolbar is asked only when this binding's own flags are all clear.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so the value is ignored and every id is reported as
        // handled.
        return true;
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
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    // A toolbar-wide change sets flag 0 (0x1); any other field id returns false
                    // and leaves the flags unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the toolbar rebinds, so a change it reports during
            // executeBindingsOn sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
