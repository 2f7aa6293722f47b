/*
 * Connects each annotated view field of EditPersonalInformationFragment to the view with the
 * matching id in the inflated layout, and clears those fields again on unbind. The fragment's
 * unbinder field holds an instance of this class from onCreateView until onDestroyView.
 */
package com.ralvitro.acccement.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvitro.acccement.R;

public class EditPersonalInformationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
     */
    private EditPersonalInformationFragment target;

    /**
     * findRequiredViewAsType looks up each id in source and casts the view to the given class. It
     * throws if the view is missing or of another type, and the quoted field name goes into the
     * message. All eighteen annotated fields are set here.
     */
    @UiThread
    public EditPersonalInformationFragment_ViewBinding(EditPersonalInformationFragment target, View source) {
        this.target = target;

        target.spYearCurrent = Utils.findRequiredViewAsType(source, R.id.spYearCurrent, "field 'spYearCurrent'", Spinner.class);
        target.rbExistingYes = Utils.findRequiredViewAsType(source, R.id.rbExistingYes, "field 'rbExistingYes'", RadioButton.class);
        target.rbExisitingNo = Utils.findRequiredViewAsType(source, R.id.rbExisitingNo, "field 'rbExisitingNo'", RadioButton.class);
        target.rgExisting = Utils.findRequiredViewAsType(source, R.id.rgExisting, "field 'rgExisting'", RadioGroup.class);
        target.spChannelClass = Utils.findRequiredViewAsType(source, R.id.spChannelClass, "field 'spChannelClass'", Spinner.class);
        target.spRelationType = Utils.findRequiredViewAsType(source, R.id.spRelationType, "field 'spRelationType'", Spinner.class);
        target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", RadioButton.class);
        target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", RadioButton.class);
        target.rgSellingWaterProof = Utils.findRequiredViewAsType(source, R.id.rgSellingWaterProof, "field 'rgSellingWaterProof'", RadioGroup.class);
        target.etContactPerson = Utils.findRequiredViewAsType(source, R.id.etContactPerson, "field 'etContactPerson'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.etMobile, "field 'etMobile'", EditText.class);
        target.etGST = Utils.findRequiredViewAsType(source, R.id.etGST, "field 'etGST'", EditText.class);
        target.etSalesTax = Utils.findRequiredViewAsType(source, R.id.etSalesTax, "field 'etSalesTax'", EditText.class);
        target.etPan = Utils.findRequiredViewAsType(source, R.id.etPan, "field 'etPan'", EditText.class);
        target.etSelectBirthday = Utils.findRequiredViewAsType(source, R.id.etSelectBirthday, "field 'etSelectBirthday'", EditText.class);
        target.etAnniversary = Utils.findRequiredViewAsType(source, R.id.etAnniversary, "field 'etAnniversary'", EditText.class);
        target.rbGBCYes = Utils.findRequiredViewAsType(source, R.id.rbGBCYes, "field 'rbGBCYes'", RadioButton.class);
        target.rbGBCNo = Utils.findRequiredViewAsType(source, R.id.rbGBCNo, "field 'rbGBCNo'", RadioButton.class);
    }

    /**
     * A second call throws because target was already cleared. Nulling the fields is what lets the
     * fragment's etMobile and etContactPerson null checks detect unbound views.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Kept in a local so this.target can be cleared before the fields are nulled.
        EditPersonalInformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spYearCurrent = null;
        target.rbExistingYes = null;
        target.rbExisitingNo = null;
        target.rgExisting = null;
        target.spChannelClass = null;
        target.spRelationType = null;
        target.rbYes = null;
        target.rbNo = null;
        target.rgSellingWaterProof = null;
        target.etContactPerson = null;
        target.etMobile = null;
        target.etGST = null;
        target.etSalesTax = null;
        target.etPan = null;
        target.etSelectBirthday = null;
        target.etAnniversary = null;
        target.rbGBCYes = null;
        target.rbGBCNo = null;
    }
}
