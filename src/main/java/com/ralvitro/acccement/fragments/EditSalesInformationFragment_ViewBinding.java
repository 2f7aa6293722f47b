/*
 * Wires the fragment's two view fields to the inflated layout and clears them again. The
 * fragment's ButterKnife.bind call in onCreateView creates this object, and onDestroyView calls
 * unbind.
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

public class EditSalesInformationFragment_ViewBinding implements Unbinder {
    private EditSalesInformationFragment target;

    @UiThread
    public EditSalesInformationFragment_ViewBinding(EditSalesInformationFragment target, View source) {
        this.target = target;

        target.llCompanySale = Utils.findRequiredViewAsType(source, R.id.llCompanySale, "field 'llCompanySale'", LinearLayout.class);
        target.etTotalCementSoldAll = Utils.findRequiredViewAsType(source, R.id.etTotalCementSoldAll, "field 'etTotalCementSoldAll'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditSalesInformationFragment target = this.target;
        // A second unbind throws instead of silently passing, because target is cleared on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCompanySale = null;
        target.etTotalCementSoldAll = null;
    }
}
