/*
 * Concrete binding for activity_line_information that walks the inflated tree once and fills a
 * 17-slot array. It hands those slots to the abstract parent as typed fields: slot 0 is the root
 * ConstraintLayout, slot 1 the included toolbar binding, and slots 2 to 16 come from the id table.
 * The layout binds no variables, so the dirty flags track only a full invalidation and changes
 * reported by the toolbar. Each binding pass clears the flags and runs the toolbar's own pending
 * bindings.
 */
package com.seltevo.digital.chipactivation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.seltevo.digital.chipactivation.R;

public class ActivityLineInformationBindingImpl extends ActivityLineInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 17 to match the binding array. The include entry records that the view at slot 0
        // contains toolbar_primary, whose binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_primary"},
            new int[] {1},
            new int[] {R.layout.toolbar_primary});
        // Maps view ids to array slots; for example, R.id.tvContinue lands in slot 2, which the
        // private constructor passes as the tvContinue argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvContinue, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.tvPlan, 5);
        sViewsWithIds.put(R.id.textView4, 6);
        sViewsWithIds.put(R.id.tvTypeConnection, 7);
        sViewsWithIds.put(R.id.textView6, 8);
        sViewsWithIds.put(R.id.tvPortNumber, 9);
        sViewsWithIds.put(R.id.textView8, 10);
        sViewsWithIds.put(R.id.tvLine, 11);
        sViewsWithIds.put(R.id.textView2, 12);
        sViewsWithIds.put(R.id.tvSerialSim, 13);
        sViewsWithIds.put(R.id.view2, 14);
        sViewsWithIds.put(R.id.textView16, 15);
        sViewsWithIds.put(R.id.tvContent, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityLineInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityLineInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the toolbar being field 0. Each cast picks
        // its slot from the table above, in the parent's parameter order; for example, bindings[3]
        // is the guideline because R.id.guideline was put at 3.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag that the mapping step used. setRootTag then stores this binding on
        // root so a later bind(view) can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer ran just after super, so this replaces its all-ones value
        // with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it and only marks a full invalidation; the toolbar is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        include2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any own flag is set or the toolbar has unflushed bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so nothing is stored and every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude2((com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude2(com.seltevo.digital.chipactivation.databinding.ToolbarPrimaryBinding Include2, int fieldId) {
        // Only field id 0 from the toolbar sets 0x1 and returns true; other ids leave the flags
        // unchanged.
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
            // Flags are cleared under the lock before the work runs, so a change arriving during
            // the pass sets them again and is picked up later.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include2);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include2
        flag 1 (0x2L): null
    flag mapping end*/
}
