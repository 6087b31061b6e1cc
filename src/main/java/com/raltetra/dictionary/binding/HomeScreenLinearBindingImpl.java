/*
 * Binds the home screen variant whose root is a LinearLayout, nesting two included layouts as
 * child bindings. mapBindings fills 17 slots using the include table and the id table in the
 * static block. The private constructor passes these slots to HomeScreenBinding but keeps the
 * collapsing toolbar in a private field and leaves the base collapsingToolbar and headerFrame
 * fields null. invalidateAll, executeBindings and hasPendingBindings act on this binding's
 * dirtyFlags and then on widgetsLayout and detailsLayout.
 */
package com.raltetra.dictionary.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class HomeScreenLinearBindingImpl extends HomeScreenBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout linearRoot;

    /**
     * Holds slot 1, the view that contains the layout_widgets include; the public
     * collapsingToolbar field stays null in this class.
     */
    private final CollapsingToolbarLayout collapsingBar;

    private long dirtyFlags = -1L;

    // Included layouts and the view ids mapped to their index in the bindings array
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // The details_layout include sits directly under the root in slot 0 and is bound into slot
        // 3; layout_widgets sits under slot 1 and goes to slot 2.
        includedLayouts.setIncludes(0, new String[]{"details_layout"}, new int[]{3}, new int[]{2131427379});
        includedLayouts.setIncludes(1, new String[]{"layout_widgets"}, new int[]{2}, new int[]{2131427383});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131230864, 4);
        viewsWithIds.put(2131230791, 5);
        viewsWithIds.put(2131230990, 6);
        viewsWithIds.put(2131231101, 7);
        viewsWithIds.put(2131230903, 8);
        viewsWithIds.put(2131230868, 9);
        viewsWithIds.put(2131231119, 10);
        viewsWithIds.put(2131230790, 11);
        viewsWithIds.put(2131230822, 12);
        viewsWithIds.put(2131231004, 13);
        viewsWithIds.put(2131230968, 14);
        viewsWithIds.put(2131230821, 15);
        viewsWithIds.put(2131230914, 16);
    }

    public HomeScreenLinearBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 slots: the root at 0, the toolbar at 1, the two include bindings at 2 and 3, and ids
        // 4 to 16.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, includedLayouts, viewsWithIds));
    }

    private HomeScreenLinearBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // null is passed for collapsingToolbar and headerFrame, so code written against
        // HomeScreenBinding must null-check those two fields for this class.
        super(bindingComponent, view, 2, (EditText)bindings[11], (AppBarLayout)bindings[5], (FloatingActionButton)bindings[15], (ImageButton)bindings[12], null, null, (DetailsLayoutBinding)bindings[3], (TextView)bindings[4], (EditText)bindings[9], (ImageView)bindings[8], (LayoutWidgetsBinding)bindings[2], (FrameLayout)bindings[16], (BottomNavigationView)bindings[14], (KenBurnsView)bindings[6], (RecyclerView)bindings[13], (ConstraintLayout)bindings[7], (View)bindings[10]);
        this.linearRoot = (LinearLayout)bindings[0];
        // mapBindings located both of these views by their tags, so each tag is cleared here
        // before the root tag is set.
        this.linearRoot.setTag(null);
        this.collapsingBar = (CollapsingToolbarLayout)bindings[1];
        this.collapsingBar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.widgetsLayout);
        executeBindingsOn(this.detailsLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.widgetsLayout.hasPendingBindings())
            return true;
        if (this.detailsLayout.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 sets only bit 2; all that matters to hasPendingBindings is that it is non-zero.
            this.dirtyFlags = 4L;
        }
        // The children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty too.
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
