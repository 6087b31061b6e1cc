/*
 * Collects the views of the home screen as public final fields set once by a subclass constructor,
 * including two nested layouts held as their own bindings. The constructor stores detailsLayout
 * and widgetsLayout and registers each with setContainedBinding so the child is linked to this
 * binding as its container. It declares no variables.
 */
package com.raltetra.dictionary.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class HomeScreenBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final KenBurnsView backgroundImage;

    public final BottomNavigationView bottomNav;

    public final ConstraintLayout contentLayout;

    public final FrameLayout contentFrame;

    /**
     * Null in HomeScreenLinearBindingImpl, which passes null for this field and for headerFrame,
     * so callers must check before use.
     */
    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout headerFrame;

    public final View divider;

    /**
     * A nested binding rather than a view; its views are reached through it, as in
     * detailsLayout.wordText.
     */
    public final DetailsLayoutBinding detailsLayout;

    public final FloatingActionButton fab;

    public final ImageButton menuButton;

    public final ImageView logoImage;

    public final EditText searchInput;

    public final EditText secondaryInput;

    public final TextView titleText;

    public final LayoutWidgetsBinding widgetsLayout;

    public final RecyclerView recyclerView;

    /**
     * Parameter order matches neither field order nor slot order, and each subclass must pass its
     * slots in exactly this order.
     */
    protected HomeScreenBinding(Object bindingComponent, View root, int localFieldCount, EditText searchInput, AppBarLayout appBar, FloatingActionButton fab, ImageButton menuButton, CollapsingToolbarLayout collapsingToolbar, FrameLayout headerFrame, DetailsLayoutBinding detailsLayout, TextView titleText, EditText secondaryInput, ImageView logoImage, LayoutWidgetsBinding widgetsLayout, FrameLayout contentFrame, BottomNavigationView bottomNav, KenBurnsView backgroundImage, RecyclerView recyclerView, ConstraintLayout contentLayout, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = searchInput;
        this.appBar = appBar;
        this.fab = fab;
        this.menuButton = menuButton;
        this.collapsingToolbar = collapsingToolbar;
        this.headerFrame = headerFrame;
        this.detailsLayout = detailsLayout;
        // Registered right after assignment, so the child is linked to this binding before the
        // subclass constructor invalidates it.
        setContainedBinding(detailsLayout);
        this.titleText = titleText;
        this.secondaryInput = secondaryInput;
        this.logoImage = logoImage;
        this.widgetsLayout = widgetsLayout;
        setContainedBinding(widgetsLayout);
        this.contentFrame = contentFrame;
        this.bottomNav = bottomNav;
        this.backgroundImage = backgroundImage;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }
}
