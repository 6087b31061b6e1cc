/*
 * Binds a word list row with no variables: mapBindings fills five slots, the constructor casts
 * them into WordListItemBinding fields and keeps the root ConstraintLayout, and dirtyFlags tracks
 * whether a bind pass is due.
 */
package com.raltetra.dictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WordListItemBindingImpl extends WordListItemBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Non-zero means pending; -1 holds until invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    private final ConstraintLayout root;

    // Maps view ids to their index in the bindings array
    static {
        viewsWithIds.put(2131230906, 1);
        viewsWithIds.put(2131231082, 2);
        viewsWithIds.put(2131231118, 3);
        viewsWithIds.put(2131230856, 4);
    }

    public WordListItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root at 0 and the four mapped ids at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewsWithIds));
    }

    private WordListItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base parameter order of title, icon, subtitle and detail, so
        // titleText takes slot 4 while icon, subtitleText and detailText take slots 1, 2 and 3.
        super(bindingComponent, view, 0, (TextView)bindings[4], (ImageView)bindings[1], (TextView)bindings[2], (TextView)bindings[3]);
        // Kept here because no base field holds the root, and its tag is cleared because
        // mapBindings found it by that tag.
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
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
        return false;
    }
}
