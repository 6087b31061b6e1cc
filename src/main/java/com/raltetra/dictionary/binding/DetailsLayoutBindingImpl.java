/*
 * Holds the view references of a details layout and runs a bind pass that writes nothing to the
 * views. Construction happens in two steps: mapBindings fills a 20-element array from the inflated
 * tree, then the private constructor casts the elements and hands them to DetailsLayoutBinding in
 * that class's parameter order. dirtyFlags is the only mutable state, guarded by synchronized
 * (this), and it links invalidateAll, executeBindings and hasPendingBindings.
 */
package com.raltetra.dictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsLayoutBindingImpl extends DetailsLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Any non-zero value means a bind is pending; -1 covers the window before invalidateAll first
     * sets it to 1.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        viewsWithIds.put(2131230893, 1);
        viewsWithIds.put(2131230851, 2);
        viewsWithIds.put(2131230855, 3);
        viewsWithIds.put(2131230875, 4);
        viewsWithIds.put(2131231019, 5);
        viewsWithIds.put(2131230829, 6);
        viewsWithIds.put(2131231121, 7);
        viewsWithIds.put(2131230837, 8);
        viewsWithIds.put(2131231034, 9);
        viewsWithIds.put(2131231080, 10);
        viewsWithIds.put(2131231122, 11);
        viewsWithIds.put(2131230852, 12);
        viewsWithIds.put(2131231120, 13);
        viewsWithIds.put(2131231002, 14);
        viewsWithIds.put(2131230998, 15);
        viewsWithIds.put(2131231083, 16);
        viewsWithIds.put(2131231123, 17);
        viewsWithIds.put(2131230866, 18);
        viewsWithIds.put(2131230785, 19);
    }

    public DetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 20 must exceed 19, the largest index in viewsWithIds, or the array has no room
        // for that view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, includes, viewsWithIds));
    }

    private DetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // during construction, for example if the view in slot 15 is not a ProgressBar.
        super(bindingComponent, view, 0, (LinearLayout)bindings[0], (FrameLayout)bindings[19], (LinearLayout)bindings[6], (ImageButton)bindings[8], (ImageButton)bindings[2], (TextView)bindings[12], (TextView)bindings[3], (TextView)bindings[18], (ImageButton)bindings[4], (LinearLayout)bindings[1], (ProgressBar)bindings[15], (TextView)bindings[14], (NestedScrollView)bindings[5], (ImageButton)bindings[9], (TextView)bindings[10], (TextView)bindings[16], (View)bindings[13], (View)bindings[7], (View)bindings[11], (View)bindings[17]);
        this.wordLayout.setTag(null);
        setRootTag(view);
        // Sets the flag and schedules the first bind pass for this new binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so false tells the caller the id was not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
