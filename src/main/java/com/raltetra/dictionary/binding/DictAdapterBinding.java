/*
 * Binds a Word to a list row, putting its headword in the title view and its definition in the
 * subtitle. Setters record what changed in a dirty bitmask under the object's lock and then
 * request a rebind. executeBindings later takes and clears that mask and writes both texts when a
 * relevant bit is set.
 */
package com.raltetra.dictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltetra.dictionary.BR;
import com.raltetra.dictionary.model.Word;

public class DictAdapterBinding extends SearchBarBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    /**
     * Bit 0x1 marks changed details and 0x2 a full invalidation; starting at -1 sets every bit, so
     * the first pass always binds.
     */
    private long dirtyFlags = -1L;

    public DictAdapterBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings gathers the layout's three views into the array read below, in the order
        // container, title, subtitle.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds));
    }

    // The list item has no back or search button
    private DictAdapterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, null, (ConstraintLayout)bindings[0], null, (TextView)bindings[1], (TextView)bindings[2]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setDetails(Word details) {
        this.details = details;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.details);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and zeroed in one locked step, so a setDetails arriving mid-bind
            // sets a fresh bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Word details = this.details;
        CharSequence detailsKeyWord = null;
        String detailsDefinition = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // With null details both views receive null text, which clears the row.
            if (details != null) {
                detailsKeyWord = details.keyWord;
                detailsDefinition = details.definition;
            }
            TextViewBindingAdapter.setText(this.titleText, detailsKeyWord);
            TextViewBindingAdapter.setText(this.subtitleText, detailsDefinition);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending 0x1, but 0x2 alone passes the 0x3 test and rebinds
            // everything.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.details == variableId) {
            setDetails((Word)variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
