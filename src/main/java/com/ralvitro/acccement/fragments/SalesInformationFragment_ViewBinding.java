/*
 * Looks up the fragment's two views by id in the inflated layout and assigns them to its fields,
 * throwing if either one is missing or has the wrong type. unbind later sets both fields back to
 * null.
 */
package com.ralvitro.acccement.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvitro.acccement.R;

public class SalesInformationFragment_ViewBinding implements Unbinder {
  private SalesInformationFragment target;

  @UiThread
  public SalesInformationFragment_ViewBinding(SalesInformationFragment target, View source) {
    this.target = target;

    target.llCompanySale = Utils.findRequiredViewAsType(source, R.id.llCompanySale, "field 'llCompanySale'", LinearLayout.class);
    target.etTotalCementSoldAll = Utils.findRequiredViewAsType(source, R.id.etTotalCementSoldAll, "field 'etTotalCementSoldAll'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesInformationFragment target = this.target;
    // A second unbind throws, since the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCompanySale = null;
    target.etTotalCementSoldAll = null;
  }
}
