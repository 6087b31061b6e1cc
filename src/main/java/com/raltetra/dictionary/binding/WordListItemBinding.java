/*
 * Abstract holder for the four views of a word list row, set once by a subclass from its mapped
 * view array.
 */
package com.raltetra.dictionary.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WordListItemBinding extends ViewDataBinding {
    public final TextView detailText;

    public final ImageView icon;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * titleText is the first parameter but comes from slot 4 in WordListItemBindingImpl, so
     * parameter order here, not slot order, decides which view lands in each field.
     */
    protected WordListItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, ImageView icon, TextView subtitleText, TextView detailText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.icon = icon;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
