/*
 * Exposes the views of a details screen as public final fields that a subclass sets once from its
 * mapped view array, so calling code reads views straight from the binding. It is abstract and
 * declares no variables and no inflate helpers. It passes the root view and the observed field
 * count to ViewDataBinding before any field is set.
 */
package com.raltetra.dictionary.binding;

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
import androidx.databinding.ViewDataBinding;

public abstract class DetailsScreenBinding extends ViewDataBinding {
    /**
     * DetailsScreenBindingImpl fills this field with the root view from slot 0, cast to
     * FrameLayout, so it refers to the whole screen.
     */
    public final FrameLayout adContainer;

    public final ConstraintLayout container;

    public final CardView cardView;

    public final NestedScrollView scrollView;

    public final ImageButton speakButton;

    public final ImageButton closeButton;

    public final TextView headerText;

    public final ProgressBar progressBar;

    public final TextView definitionText;

    public final EditText searchInput;

    public final TextView exampleText;

    public final HorizontalScrollView tagsScroll;

    public final ImageView openDictionaryIcon;

    public final LinearLayout tagsLayout;

    public final TextView titleText;

    /**
     * dividerTop, dividerMiddle and dividerBottom are plain View instances, so only View methods
     * apply to them.
     */
    public final View dividerMiddle;

    public final TextView subtitleText;

    public final LinearLayout footerLayout;

    public final TextView englishDefinitionText;

    public final View dividerBottom;

    public final View dividerTop;

    /**
     * Parameters follow the order the subclass passes slots rather than field order; for example,
     * cardView comes first while adContainer is thirteenth. If a subclass swaps two views of the
     * same type, they are stored in the wrong fields without any error.
     */
    protected DetailsScreenBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ConstraintLayout container, ImageButton speakButton, TextView titleText, TextView subtitleText, TextView headerText, ImageButton closeButton, LinearLayout tagsLayout, HorizontalScrollView tagsScroll, ImageView openDictionaryIcon, ProgressBar progressBar, TextView englishDefinitionText, FrameLayout adContainer, NestedScrollView scrollView, TextView definitionText, TextView exampleText, EditText searchInput, View dividerTop, View dividerMiddle, View dividerBottom, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.container = container;
        this.speakButton = speakButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.closeButton = closeButton;
        this.tagsLayout = tagsLayout;
        this.tagsScroll = tagsScroll;
        this.openDictionaryIcon = openDictionaryIcon;
        this.progressBar = progressBar;
        this.englishDefinitionText = englishDefinitionText;
        this.adContainer = adContainer;
        this.scrollView = scrollView;
        this.definitionText = definitionText;
        this.exampleText = exampleText;
        this.searchInput = searchInput;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
        this.footerLayout = footerLayout;
    }
}
