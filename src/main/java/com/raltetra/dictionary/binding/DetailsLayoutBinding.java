/*
 * Declares the views of a details layout as public final fields that a subclass fills once in the
 * constructor, so callers reach each view directly from the binding. The class is abstract and has
 * no inflate helpers. A subclass maps the inflated tree into an array and passes each element in
 * the constructor's parameter order, which is not the field declaration order. It holds no bound
 * variables, and it hands the observed local field count straight to ViewDataBinding.
 */
package com.raltetra.dictionary.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsLayoutBinding extends ViewDataBinding {
    public final ImageButton closeButton;

    public final NestedScrollView contentScroll;

    public final TextView definitionText;

    public final LinearLayout examplesLayout;

    public final TextView errorText;

    public final ImageButton favoriteButton;

    public final FrameLayout imageFrame;

    public final ProgressBar loadingBar;

    public final LinearLayout meaningLayout;

    public final TextView phoneticText;

    public final ImageButton playButton;

    /**
     * The four separators are typed as plain View, so only View methods apply to them.
     */
    public final View separatorFour;

    public final View separatorOne;

    public final View separatorThree;

    public final View separatorTwo;

    public final ImageButton shareButton;

    public final TextView translationText;

    public final TextView typeText;

    public final LinearLayout wordLayout;

    public final TextView wordText;

    /**
     * Each argument is stored in the field of the same name. A subclass that passes two views of
     * the same type in the wrong order swaps them with no error, since only the subclass casts
     * check types.
     */
    protected DetailsLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout wordLayout, FrameLayout imageFrame, LinearLayout meaningLayout, ImageButton playButton, ImageButton favoriteButton, TextView wordText, TextView phoneticText, TextView typeText, ImageButton shareButton, LinearLayout examplesLayout, ProgressBar loadingBar, TextView errorText, NestedScrollView contentScroll, ImageButton closeButton, TextView definitionText, TextView translationText, View separatorOne, View separatorTwo, View separatorThree, View separatorFour) {
        super(bindingComponent, root, localFieldCount);
        this.wordLayout = wordLayout;
        this.imageFrame = imageFrame;
        this.meaningLayout = meaningLayout;
        this.playButton = playButton;
        this.favoriteButton = favoriteButton;
        this.wordText = wordText;
        this.phoneticText = phoneticText;
        this.typeText = typeText;
        this.shareButton = shareButton;
        this.examplesLayout = examplesLayout;
        this.loadingBar = loadingBar;
        this.errorText = errorText;
        this.contentScroll = contentScroll;
        this.closeButton = closeButton;
        this.definitionText = definitionText;
        this.translationText = translationText;
        this.separatorOne = separatorOne;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
        this.separatorFour = separatorFour;
    }
}
