/*
 * Wires the fragment's view fields to views found by id in the inflated layout.
 * Utils.findRequiredViewAsType throws when a view is absent or of the wrong type. unbind clears
 * every field and the target reference.
 */
package com.ralvitro.acccement.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvitro.acccement.R;

public class AddressInformationFragment_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null value marks the bindings as cleared.
     */
    private AddressInformationFragment target;
    
    @UiThread
    public AddressInformationFragment_ViewBinding(AddressInformationFragment target, View source) {
        this.target = target;
        
        // Each lookup fails at bind time if the layout lacks the id, so the fragment's listeners
        // can assume their views exist right after binding.
        target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etAccountName, "field 'etAccountName'", EditText.class);
        target.etShop = Utils.findRequiredViewAsType(source, R.id.etShop, "field 'etShop'", EditText.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.etPincode, "field 'etPincode'", EditText.class);
        target.spCity = Utils.findRequiredViewAsType(source, R.id.spCity, "field 'spCity'", Spinner.class);
        target.spDistrict = Utils.findRequiredViewAsType(source, R.id.spDistrict, "field 'spDistrict'", Spinner.class);
        target.spPostOffice = Utils.findRequiredViewAsType(source, R.id.spPostOffice, "field 'spPostOffice'", Spinner.class);
        target.spState = Utils.findRequiredViewAsType(source, R.id.spState, "field 'spState'", Spinner.class);
        target.ivStoreFront = Utils.findRequiredViewAsType(source, R.id.ivStoreFront, "field 'ivStoreFront'", ImageView.class);
        target.tvImageAlert = Utils.findRequiredViewAsType(source, R.id.tvImageAlert, "field 'tvImageAlert'", TextView.class);
        target.llStoreFront = Utils.findRequiredViewAsType(source, R.id.llStoreFront, "field 'llStoreFront'", LinearLayout.class);
        target.ivVisting = Utils.findRequiredViewAsType(source, R.id.ivVisting, "field 'ivVisting'", ImageView.class);
        target.tvImageAlertStore = Utils.findRequiredViewAsType(source, R.id.tvImageAlertStore, "field 'tvImageAlertStore'", TextView.class);
        target.llVisiting = Utils.findRequiredViewAsType(source, R.id.llVisiting, "field 'llVisiting'", LinearLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        AddressInformationFragment target = this.target;
        // A second unbind throws, so the fragment must call it only once per bind, as
        // onDestroyView does.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is released before the fields are nulled, so the fragment can use none of
        // these views after its view is destroyed.
        this.target = null;
        
        target.etAccountName = null;
        target.etShop = null;
        target.etPincode = null;
        target.spCity = null;
        target.spDistrict = null;
        target.spPostOffice = null;
        target.spState = null;
        target.ivStoreFront = null;
        target.tvImageAlert = null;
        target.llStoreFront = null;
        target.ivVisting = null;
        target.tvImageAlertStore = null;
        target.llVisiting = null;
    }
}
