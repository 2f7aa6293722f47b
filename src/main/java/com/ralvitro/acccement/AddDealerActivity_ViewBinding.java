/*
 * Sets and clears the view fields of an AddDealerActivity. The constructor looks up each of the
 * eight ids under the given root view and assigns it to the matching field, and unbind sets them
 * all back to null. findRequiredViewAsType throws an exception naming the field when an id is
 * missing or belongs to a view of another type.
 */
package com.ralvitro.acccement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvitro.acccement.common.CustomViewPager;

public class AddDealerActivity_ViewBinding implements Unbinder {
  private AddDealerActivity target;

  @UiThread
  public AddDealerActivity_ViewBinding(AddDealerActivity target) {
    // Without an explicit root, the lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDealerActivity_ViewBinding(AddDealerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.lltoolbar = Utils.findRequiredViewAsType(source, R.id.lltoolbar, "field 'lltoolbar'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.llBottom, "field 'llBottom'", RelativeLayout.class);
    target.tvPrevious = Utils.findRequiredViewAsType(source, R.id.tvPrevious, "field 'tvPrevious'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDealerActivity target = this.target;
    // Only one unbind is allowed; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so after unbind this object no longer
    // holds the activity.
    this.target = null;

    target.ivBack = null;
    target.lltoolbar = null;
    target.viewPager = null;
    target.llBottom = null;
    target.tvPrevious = null;
    target.tvNext = null;
    target.tvSubmit = null;
    target.tvTitle = null;
  }
}
