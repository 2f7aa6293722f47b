/*
 * Binds each annotated view field of EditDealerActivity by looking its id up under a root view,
 * and unbind sets the same fields back to null. ButterKnife.bind in onCreate creates it with the
 * activity's decor view as the root.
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

public class EditDealerActivity_ViewBinding implements Unbinder {
  private EditDealerActivity target;

  @UiThread
  public EditDealerActivity_ViewBinding(EditDealerActivity target) {
    // The window's decor view serves as the root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDealerActivity_ViewBinding(EditDealerActivity target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted field name identifies
    // the failing binding in the error.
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
    EditDealerActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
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
