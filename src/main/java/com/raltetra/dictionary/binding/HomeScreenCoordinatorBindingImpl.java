/*
 * Binds the home screen whose root is a CoordinatorLayout, with two included layouts that become
 * nested bindings. The static block tells mapBindings which slots host includes and which view ids
 * map to which slots; the constructors then cast the 18 slots into HomeScreenBinding fields. This
 * binding's own dirtyFlags only records that a rebind is due. executeBindings, hasPendingBindings
 * and invalidateAll each forward to widgetsLayout and detailsLayout, so the nested bindings are
 * bound, checked and invalidated together with this one.
 */
package com.raltetra.dictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HomeScreenCoordinatorBindingImpl extends HomeScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1L;

    private final CoordinatorLayout coordinatorRoot;

    // Included layouts and the view ids mapped to their index in the bindings array
    static {
        // The size 18 must match the slot count passed to mapBindings.
        includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        // The include under the view in slot 1 is bound as a layout_widgets binding into slot 3,
        // and the include under slot 2 as a details_layout binding into slot 4.
        includedLayouts.setIncludes(1, new String[]{"layout_widgets"}, new int[]{3}, new int[]{2131427383});
        includedLayouts.setIncludes(2, new String[]{"details_layout"}, new int[]{4}, new int[]{2131427379});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131230864, 5);
        viewsWithIds.put(2131230791, 6);
        viewsWithIds.put(2131230990, 7);
        viewsWithIds.put(2131231101, 8);
        viewsWithIds.put(2131230903, 9);
        viewsWithIds.put(2131230868, 10);
        viewsWithIds.put(2131231119, 11);
        viewsWithIds.put(2131230790, 12);
        viewsWithIds.put(2131230822, 13);
        viewsWithIds.put(2131231004, 14);
        viewsWithIds.put(2131230968, 15);
        viewsWithIds.put(2131230821, 16);
        viewsWithIds.put(2131230914, 17);
    }

    public HomeScreenCoordinatorBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, includedLayouts, viewsWithIds));
    }

    private HomeScreenCoordinatorBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1 and 2, the views holding the includes, become collapsingToolbar and headerFrame,
        // while slots 3 and 4 arrive as bindings rather than views.
        super(bindingComponent, view, 2, (EditText)bindings[12], (AppBarLayout)bindings[6], (FloatingActionButton)bindings[16], (ImageButton)bindings[13], (CollapsingToolbarLayout)bindings[1], (FrameLayout)bindings[2], (DetailsLayoutBinding)bindings[4], (TextView)bindings[5], (EditText)bindings[10], (ImageView)bindings[9], (LayoutWidgetsBinding)bindings[3], (FrameLayout)bindings[17], (BottomNavigationView)bindings[15], (KenBurnsView)bindings[7], (RecyclerView)bindings[14], (ConstraintLayout)bindings[8], (View)bindings[11]);
        this.collapsingToolbar.setTag(null);
        this.headerFrame.setTag(null);
        // Slot 0 is the root CoordinatorLayout, kept here because the base class has no field for
        // it.
        this.coordinatorRoot = (CoordinatorLayout)bindings[0];
        this.coordinatorRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The children are bound only after this binding's own flag is cleared and the lock
        // released, so an invalidateAll that lands while they are being bound leaves the flag set
        // and is not lost.
        executeBindingsOn(this.widgetsLayout);
        executeBindingsOn(this.detailsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        // A pending child makes the whole screen pending even when this binding's own flag is
        // zero.
        if (this.widgetsLayout.hasPendingBindings())
            return true;
        if (this.detailsLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets only bit 2; any non-zero value reads as pending.
            this.dirtyFlags = 4L;
        }
        this.widgetsLayout.invalidateAll();
        this.detailsLayout.invalidateAll();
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
