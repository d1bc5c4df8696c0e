/*
 * Assigns HomeFragment's five view fields from a source view, throwing an exception that names the
 * field when any id is missing from the layout. unbind sets them back to null once; no click
 * listeners are attached here, since the fragment's taps come from banner and adapter callbacks.
 */
package com.fenbelor.painting.home.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenbelor.painting.R;
import com.fenbelor.painting.home.view.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.xbander = Utils.findRequiredViewAsType(source, R.id.xbander, "field 'xbander'", XBanner.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw IllegalStateException instead of running
    // again.
    this.target = null;

    target.xbander = null;
    target.image = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.scrollView = null;
  }
}
