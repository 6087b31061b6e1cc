/*
 * Wires a details screen into a DetailsScreenBinding and keeps a dirty flag for the binding
 * framework. mapBindings walks the inflated tree into a 21-slot array: slot 0 holds the root and
 * slots 1 to 20 hold the views whose ids appear in the static table. The private constructor casts
 * those slots into the base class fields. invalidateAll raises the flag and requests a rebind,
 * executeBindings lowers it, and hasPendingBindings reads it, all under synchronized (this).
 */
package com.raltetra.dictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailsScreenBindingImpl extends DetailsScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * -1 is non-zero, so hasPendingBindings returns true even before invalidateAll sets the flag
     * to 1.
     */
    private long dirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        viewsWithIds.put(2131230807, 1);
        viewsWithIds.put(2131230831, 2);
        viewsWithIds.put(2131231087, 3);
        viewsWithIds.put(2131230875, 4);
        viewsWithIds.put(2131230897, 5);
        viewsWithIds.put(2131231131, 6);
        viewsWithIds.put(2131230893, 7);
        viewsWithIds.put(2131230851, 8);
        viewsWithIds.put(2131230855, 9);
        viewsWithIds.put(2131231019, 10);
        viewsWithIds.put(2131231080, 11);
        viewsWithIds.put(2131231122, 12);
        viewsWithIds.put(2131230998, 13);
        viewsWithIds.put(2131230852, 14);
        viewsWithIds.put(2131231002, 15);
        viewsWithIds.put(2131231120, 16);
        viewsWithIds.put(2131231083, 17);
        viewsWithIds.put(2131231123, 18);
        viewsWithIds.put(2131230866, 19);
        viewsWithIds.put(2131230907, 20);
    }

    public DetailsScreenBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 21 slots: the root at slot 0 plus 20 mapped ids, the largest index being 20.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includes, viewsWithIds));
    }

    private DetailsScreenBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is passed as adContainer and must be a FrameLayout. Slot 20 becomes
        // openDictionaryIcon and slot 1 becomes cardView, so changing an index in the static table
        // changes which field receives that view.
        super(bindingComponent, view, 0, (CardView)bindings[1], (ConstraintLayout)bindings[2], (ImageButton)bindings[8], (TextView)bindings[14], (TextView)bindings[9], (TextView)bindings[19], (ImageButton)bindings[4], (LinearLayout)bindings[7], (HorizontalScrollView)bindings[5], (ImageView)bindings[20], (ProgressBar)bindings[13], (TextView)bindings[15], (FrameLayout)bindings[0], (NestedScrollView)bindings[10], (TextView)bindings[11], (TextView)bindings[17], (EditText)bindings[3], (View)bindings[16], (View)bindings[12], (View)bindings[18], (LinearLayout)bindings[6]);
        // Clears the tag by which mapBindings found the root.
        this.adContainer.setTag(null);
        setRootTag(view);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are never acted on, so no observed field can trigger a rebind.
        return false;
    }
}
