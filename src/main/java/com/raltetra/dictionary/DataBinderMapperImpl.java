package com.raltetra.dictionary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.databinding.e_2;
import androidx.databinding.j.b.a;

import com.raltetra.dictionary.binding.DetailsLayoutAltBindingImpl;
import com.raltetra.dictionary.binding.DetailsLayoutBindingImpl;
import com.raltetra.dictionary.binding.DetailsScreenBindingImpl;
import com.raltetra.dictionary.binding.DictAdapterBinding;
import com.raltetra.dictionary.binding.DictAdapterSecondBinding;
import com.raltetra.dictionary.binding.HomeScreenCoordinatorBindingImpl;
import com.raltetra.dictionary.binding.HomeScreenLinearBindingImpl;
import com.raltetra.dictionary.binding.LayoutWidgetsBinding2;
import com.raltetra.dictionary.binding.WordListItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c_2 {
    private static final int LAYOUT_ACTIVITYABOUT = 1;

    private static final int LAYOUT_ACTIVITYDICTIONARY = 2;

    private static final int LAYOUT_ACTIVITYPROCESSTEXT = 3;

    private static final int LAYOUT_DETAILSLAYOUT = 4;

    private static final int LAYOUT_DICTADAPTER = 5;

    private static final int LAYOUT_DICTADAPTERSECOND = 6;

    private static final int LAYOUT_LAYOUTWIDGETS = 7;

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
    public List<c_2> a() {
        ArrayList<c_2> result = new ArrayList<c_2>(1);
        result.add(new a());
        return result;
    }

    @Override
    public ViewDataBinding b(e_2 bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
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
                        return new LayoutWidgetsBinding2(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_widgets is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding c(e_2 bindingComponent, View[] views, int layoutId) {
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
}
