// Stand-in for androidx.databinding.ViewDataBinding (the data-binding runtime is not served): maps a layout's views by id and its includes by their "layout/<name>_0" tag.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    private final View mRoot;
    private ViewDataBinding mContainingBinding;

    /**
     * Only the root is kept; unlike the library, the binding component and the local field count
     * are ignored, so no field observers are set up.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    // No layout observes LiveData, so the owner is not kept.
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }

    // Bindings run at once; an included binding leaves the run to the binding that contains it.
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
        } else if (hasPendingBindings()) {
            executeBindings();
        }
    }

    // Nothing reads a binding back from its root view.
    protected void setRootTag(View view) {
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.mContainingBinding = this;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /**
     * Unlike the library, which walks the whole tree and also fills views tagged binding_<n>, this
     * stub fills only three things: slot 0 with the root, included bindings found by their
     * layout/<name>_0 tag, and views looked up by id. An untagged view without an id stays null.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (includes != null) {
            for (int i = 0; i < includes.layouts.length; i++) {
                if (includes.layouts[i] == null || !(bindings[i] instanceof View)) {
                    continue;
                }
                for (int j = 0; j < includes.layouts[i].length; j++) {
                    View included = findTagged((View) bindings[i], "layout/" + includes.layouts[i][j] + "_0");
                    if (included != null) {
                        bindings[includes.indexes[i][j]] = DataBindingUtil.bind(component, included, includes.layoutIds[i][j]);
                    }
                }
            }
        }
        if (viewsWithIds != null) {
            for (int k = 0; k < viewsWithIds.size(); k++) {
                int index = viewsWithIds.valueAt(k);
                if (bindings[index] == null) {
                    bindings[index] = root.findViewById(viewsWithIds.keyAt(k));
                }
            }
        }
        return bindings;
    }

    private static View findTagged(View view, String tag) {
        if (tag.equals(view.getTag())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findTagged(group.getChildAt(i), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
