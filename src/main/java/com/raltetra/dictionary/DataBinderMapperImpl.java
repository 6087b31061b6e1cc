/*
 * Resolves inflated layouts to their data-binding classes. A layout resource id is first turned
 * into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag, which names
 * the layout folder variant, then picks the binding class. getLayoutId runs the other way, from
 * tag string to resource id, and convertBrIdToString turns binding-field ids into names. Both of
 * those read nested lookup classes whose tables fill on first use. Layouts missing from the table
 * give null.
 */
package com.raltetra.dictionary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetra.dictionary.binding.DetailsLayoutAltBindingImpl;
import com.raltetra.dictionary.binding.DetailsLayoutBindingImpl;
import com.raltetra.dictionary.binding.DetailsScreenBindingImpl;
import com.raltetra.dictionary.binding.DictAdapterBinding;
import com.raltetra.dictionary.binding.DictAdapterSecondBinding;
import com.raltetra.dictionary.binding.HomeScreenCoordinatorBindingImpl;
import com.raltetra.dictionary.binding.HomeScreenLinearBindingImpl;
import com.raltetra.dictionary.binding.LayoutWidgetsBindingImpl;
import com.raltetra.dictionary.binding.WordListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
     * always means an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYDICTIONARY = 2;

    private static final int LAYOUT_ACTIVITYPROCESSTEXT = 3;

    private static final int LAYOUT_DETAILSLAYOUT = 4;

    private static final int LAYOUT_DICTADAPTER = 5;

    private static final int LAYOUT_DICTADAPTERSECOND = 6;

    private static final int LAYOUT_LAYOUTWIDGETS = 7;

    /**
     * Capacity 7 matches the seven layouts put in the static block below; keys are R.layout ids
     * and values are the constants above.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dictionary, LAYOUT_ACTIVITYDICTIONARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_process_text, LAYOUT_ACTIVITYPROCESSTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.details_layout, LAYOUT_DETAILSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dict_adapter, LAYOUT_DICTADAPTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dict_adapter_second, LAYOUT_DICTADAPTERSECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_widgets, LAYOUT_LAYOUTWIDGETS);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds exactly one mapper, the data-binding base adapters mapper, as this
        // mapper's only dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unlisted layoutId yields 0, which skips the switch and ends in the null return at the
        // bottom.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read before the switch because every case compares it against layout-path
            // strings; a view without a tag raises RuntimeException instead.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYABOUT: {
                    if ("layout/activity_about_0".equals(tag)) {
                        return new WordListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYDICTIONARY: {
                    // activity_dictionary has two variants: the plain folder tag gives
                    // HomeScreenCoordinatorBindingImpl and the layout-normal-land tag gives
                    // HomeScreenLinearBindingImpl; any other tag throws IllegalArgumentException.
                    if ("layout/activity_dictionary_0".equals(tag)) {
                        return new HomeScreenCoordinatorBindingImpl(bindingComponent, view);
                    }
                    if ("layout-normal-land/activity_dictionary_0".equals(tag)) {
                        return new HomeScreenLinearBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_dictionary is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYPROCESSTEXT: {
                    if ("layout/activity_process_text_0".equals(tag)) {
                        return new DetailsScreenBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_process_text is invalid. Received: " + tag);
                }
                case  LAYOUT_DETAILSLAYOUT: {
                    // details_layout also has two variants chosen by tag; the two tags are
                    // distinct strings, so the order of these tests does not change the result.
                    if ("layout-normal-land/details_layout_0".equals(tag)) {
                        return new DetailsLayoutAltBindingImpl(bindingComponent, view);
                    }
                    if ("layout/details_layout_0".equals(tag)) {
                        return new DetailsLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for details_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_DICTADAPTER: {
                    if ("layout/dict_adapter_0".equals(tag)) {
                        return new DictAdapterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dict_adapter is invalid. Received: " + tag);
                }
                case  LAYOUT_DICTADAPTERSECOND: {
                    if ("layout/dict_adapter_second_0".equals(tag)) {
                        return new DictAdapterSecondBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dict_adapter_second is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTWIDGETS: {
                    if ("layout/layout_widgets_0".equals(tag)) {
                        return new LayoutWidgetsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_widgets is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is never read
        // out of range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag missing from the table.
        if (tag == null) {
            return 0;
        }
        // Several tags can share one resource id, e.g. both activity_dictionary tags map to
        // R.layout.activity_dictionary; getDataBinder uses the tag itself to tell those variants
        // apart.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id not put in InnerBrLookup.
        return InnerBrLookup.sKeys.get(localId);
    }

    /**
     * Holder class: Java runs its static block only when sKeys is first touched, so this table is
     * built on the first convertBrIdToString call.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.details, "details");
        }
    }

    /**
     * Holds nine tags for seven layouts, because activity_dictionary and details_layout each have
     * two folder variants; like InnerBrLookup it is filled on first use.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_about_0", R.layout.activity_about);
            sKeys.put("layout/activity_dictionary_0", R.layout.activity_dictionary);
            sKeys.put("layout-normal-land/activity_dictionary_0", R.layout.activity_dictionary);
            sKeys.put("layout/activity_process_text_0", R.layout.activity_process_text);
            sKeys.put("layout-normal-land/details_layout_0", R.layout.details_layout);
            sKeys.put("layout/details_layout_0", R.layout.details_layout);
            sKeys.put("layout/dict_adapter_0", R.layout.dict_adapter);
            sKeys.put("layout/dict_adapter_second_0", R.layout.dict_adapter_second);
            sKeys.put("layout/layout_widgets_0", R.layout.layout_widgets);
        }
    }
}
