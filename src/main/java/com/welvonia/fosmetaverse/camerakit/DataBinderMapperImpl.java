/*
 * Maps two activity layouts to their data binding classes and back. A caller passes a layout
 * resource id to getDataBinder. The method first translates that id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local constant, then checks the root view's tag before it
 * builds the matching binding. getLayoutId does the reverse lookup from a tag string to a layout
 * id. collectDependencies returns one further mapper from the androidx base adapters package.
 */
package com.welvonia.fosmetaverse.camerakit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welvonia.fosmetaverse.camerakit.databinding.ActivityLocalocrBindingImpl;
import com.welvonia.fosmetaverse.camerakit.databinding.ActivityScanocrBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOCALOCR = 1;

  private static final int LAYOUT_ACTIVITYSCANOCR = 2;

  /**
   * Keys are layout resource ids and values are the local constants. SparseIntArray.get returns 0
   * for an unknown key, so the constants start at 1 to keep 0 free as the "not found" result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_localocr, LAYOUT_ACTIVITYLOCALOCR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scanocr, LAYOUT_ACTIVITYSCANOCR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A value of 0 means the layout is not one of the two registered here, and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOCALOCR: {
          // The tag must match exactly, including the _0 suffix. A known layout with any other tag
          // throws instead of returning null.
          if ("layout/activity_localocr_0".equals(tag)) {
            return new ActivityLocalocrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_localocr is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANOCR: {
          if ("layout/activity_scanocr_0".equals(tag)) {
            return new ActivityScanocrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scanocr is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No cases are listed, so a registered layout whose first view has a non-null tag still
      // returns null. A null tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same as a null tag. For example, "layout/activity_localocr_0"
    // yields R.layout.activity_localocr.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Any id other than 0 is absent from the array, so the method returns null for it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only id 0 is registered, mapped to the name "_all".
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_localocr_0", R.layout.activity_localocr);
      sKeys.put("layout/activity_scanocr_0", R.layout.activity_scanocr);
    }
  }
}
