/*
 * Maps seven layouts to their data-binding classes. getDataBinder turns an R.layout id into a
 * small local constant through layoutIds. It then checks that the root view's tag equals the
 * expected "layout/<name>_0" string and builds the matching binding. getLayoutId does the reverse
 * lookup, from tag to resource id, and convertBrIdToString turns variable ids into names.
 * collectDependencies adds the base adapters mapper as a second mapper.
 */
package com.caldetra.guvenlekal;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding3.ArchBindingImpl;
import app.binding3.QRDetailBinding;
import app.binding3.QRGenerateBinding;
import app.binding3.QrCheckItemBinding;
import app.binding3.QrListBindingImpl;
import app.binding3.QrListItemBinding;
import app.binding3.QrResultBindingImpl;

import tr.gov.saglik.hayatevesigar.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * means this mapper does not handle the layout.
   */
  private static final int LAYOUT_FRAGMENTQRCODEGENERATOR = 1;

  private static final int LAYOUT_FRAGMENTQRDETAIL = 2;

  private static final int LAYOUT_FRAGMENTQRLIST = 3;

  private static final int LAYOUT_FRAGMENTQRRESULT = 4;

  private static final int LAYOUT_ITEMQRLIST = 5;

  private static final int LAYOUT_ITEMQRLISTREMOVE = 6;

  private static final int LAYOUT_ITEMRECYCLER = 7;

  /**
   * Turns R.layout resource ids, which are large generated ints, into the small constants above so
   * the switch can use them.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.fragment_qr_code_generator, LAYOUT_FRAGMENTQRCODEGENERATOR);
    layoutIds.put(R.layout.fragment_qr_detail, LAYOUT_FRAGMENTQRDETAIL);
    layoutIds.put(R.layout.fragment_qr_list, LAYOUT_FRAGMENTQRLIST);
    layoutIds.put(R.layout.fragment_qr_result, LAYOUT_FRAGMENTQRRESULT);
    layoutIds.put(R.layout.item_qr_list, LAYOUT_ITEMQRLIST);
    layoutIds.put(R.layout.item_qr_list_remove, LAYOUT_ITEMQRLISTREMOVE);
    layoutIds.put(R.layout.item_recycler, LAYOUT_ITEMRECYCLER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets the data-binding framework also consult the library's base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unknown resource id gives 0 and falls through to the final return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The tag is the only check that the view really was inflated from this layout. A view
        // without a tag is rejected before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTQRCODEGENERATOR: {
          // A tag that does not match exactly throws IllegalArgumentException instead of returning
          // null, so a mismatched view fails loudly.
          if ("layout/fragment_qr_code_generator_0".equals(tag)) {
            return new QRGenerateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_code_generator is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRDETAIL: {
          if ("layout/fragment_qr_detail_0".equals(tag)) {
            return new QRDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRLIST: {
          if ("layout/fragment_qr_list_0".equals(tag)) {
            return new QrListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQRRESULT: {
          if ("layout/fragment_qr_result_0".equals(tag)) {
            return new QrResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQRLIST: {
          if ("layout/item_qr_list_0".equals(tag)) {
            return new QrListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qr_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQRLISTREMOVE: {
          if ("layout/item_qr_list_remove_0".equals(tag)) {
            return new QrCheckItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_qr_list_remove is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLER: {
          if ("layout/item_recycler_0".equals(tag)) {
            return new ArchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root layouts arrive as an array; a null or empty array has no root view to inspect.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Here only the tag of the first view is checked. No binding is built on this path, so this
    // overload returns null whenever it does not throw.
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
    // A tag missing from the table maps to 0, the same "not handled" value that getDataBinder
    // uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 4.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    /**
     * The variable ids that the bindings of this mapper handle in setVariable.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Entry 0, "_all", stands for every variable at once rather than a single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "lifecycleOwner");
      sKeys.put(3, "extra");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Inverse of layoutIds, keyed by tag: getLayoutId uses it to turn the string tag on an inflated
   * root view back into its R.layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/fragment_qr_code_generator_0", R.layout.fragment_qr_code_generator);
      sKeys.put("layout/fragment_qr_detail_0", R.layout.fragment_qr_detail);
      sKeys.put("layout/fragment_qr_list_0", R.layout.fragment_qr_list);
      sKeys.put("layout/fragment_qr_result_0", R.layout.fragment_qr_result);
      sKeys.put("layout/item_qr_list_0", R.layout.item_qr_list);
      sKeys.put("layout/item_qr_list_remove_0", R.layout.item_qr_list_remove);
      sKeys.put("layout/item_recycler_0", R.layout.item_recycler);
    }
  }
}
