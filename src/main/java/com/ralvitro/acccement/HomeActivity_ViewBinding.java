/*
 * Binds the home screen's two buttons and its code field by id under the given root, throwing an
 * exception that names the field when one is missing, and sets them back to null on unbind.
 */
package com.ralvitro.acccement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without an explicit root, the lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.btnAddDealer = Utils.findRequiredViewAsType(source, R.id.btnAddDealer, "field 'btnAddDealer'", Button.class);
    target.etDealerCode = Utils.findRequiredViewAsType(source, R.id.etDealerCode, "field 'etDealerCode'", EditText.class);
    target.btnEditDealer = Utils.findRequiredViewAsType(source, R.id.btnEditDealer, "field 'btnEditDealer'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddDealer = null;
    target.etDealerCode = null;
    target.btnEditDealer = null;
  }
}
