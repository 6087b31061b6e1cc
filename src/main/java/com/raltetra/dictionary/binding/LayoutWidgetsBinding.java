/*
 * Abstract base that only forwards the binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package com.raltetra.dictionary.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LayoutWidgetsBinding extends ViewDataBinding {
    protected LayoutWidgetsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
