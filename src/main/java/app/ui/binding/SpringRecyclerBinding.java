/*
 * Keeps typed references to a SpringLayout root, a LinearLayout, a RecyclerView and a second
 * SpringLayout field. The constructor stores all four as given, without null checks, and getRoot
 * returns the root. rootView and springLayout share a type, so only the caller's argument order
 * decides which view each holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class SpringRecyclerBinding implements ViewBinding {
  public final SpringLayout rootView;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  public final SpringLayout springLayout;

  public SpringRecyclerBinding(SpringLayout rootView, LinearLayout linearLayout,
      RecyclerView recyclerView, SpringLayout springLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.springLayout = springLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
