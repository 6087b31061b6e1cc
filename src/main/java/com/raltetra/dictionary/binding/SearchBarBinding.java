/*
 * Declares the search bar binding, with its views as public final fields and a protected Word held
 * for the layout. Static inflate helpers build a binding from the layout through
 * ViewDataBinding.inflateInternal. inflate forwards to the deprecated overload with
 * DataBindingUtil's default component, and subclasses supply setDetails.
 */
package com.raltetra.dictionary.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetra.dictionary.model.Word;

public abstract class SearchBarBinding extends ViewDataBinding {
    public final ImageButton backButton;

    public final ConstraintLayout container;

    /**
     * Written only by subclasses, as nothing in this class assigns it.
     */
    protected Word details;

    public final ImageButton searchButton;

    public final TextView subtitleText;

    public final TextView titleText;

    protected SearchBarBinding(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, ConstraintLayout container, ImageButton searchButton, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.searchButton = searchButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Deprecated
    public static SearchBarBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The generic return value is cast to SearchBarBinding, so this fails at runtime if the
        // inflated layout yields a different binding class.
        return ViewDataBinding.inflateInternal(inflater, 2131427380, root, attachToRoot, component);
    }

    public static SearchBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setDetails(Word details);
}
