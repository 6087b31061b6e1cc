/*
 * A data binding for a layout with no variables and no observed fields: every bind, invalidate and
 * field-change call does nothing and reports false.
 */
package com.raltetra.dictionary.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

// The binding of layout layout_widgets, which has no views or variables to bind
public class LayoutWidgetsBindingImpl extends LayoutWidgetsBinding {
    public LayoutWidgetsBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The 0 tells ViewDataBinding there are no local observable fields to track.
        super(bindingComponent, view, 0);
        view.setTag(null);
        // Records this binding on the root view, so DataBindingUtil.getBinding can find it from
        // the view.
        setRootTag(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells callers that no variable id, BR.details included, is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
