/*
 * Shows and edits a dealer's personal details form: contact fields, three dropdowns, three yes/no
 * choices and two date fields. onCreateView binds the views, fills the dropdown lists, applies
 * defaults and then overwrites them with the values loaded from Prefrences. When the fragment is
 * told it is no longer visible while its views are bound, setUserVisibleHint reads every field
 * back into a new DealerModel and stores it. The form's text, dropdown labels and "true"/"false"
 * flags make a round trip through that store. validate() runs separately and reports the first
 * missing or bad entry.
 */
package com.ralvitro.acccement.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvitro.acccement.R;
import com.ralvitro.acccement.adapters.CommonAdapter;
import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.common.UtilityMethods;
import com.ralvitro.acccement.serverrequesthandler.models.DealerModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PersonalInformationFragment extends Fragment implements DatePickerDialog.OnDateSetListener {
    Unbinder unbinder;
    private boolean mUserSeen = false;
    @BindView(R.id.spYearCurrent)
    Spinner spYearCurrent;
    @BindView(R.id.rbExistingYes)
    RadioButton rbExistingYes;
    @BindView(R.id.rbExisitingNo)
    RadioButton rbExisitingNo;
    @BindView(R.id.rgExisting)
    RadioGroup rgExisting;
    @BindView(R.id.spChannelClass)
    Spinner spChannelClass;
    @BindView(R.id.spRelationType)
    Spinner spRelationType;
    @BindView(R.id.rbYes)
    RadioButton rbYes;
    @BindView(R.id.rbNo)
    RadioButton rbNo;
    @BindView(R.id.rgSellingWaterProof)
    RadioGroup rgSellingWaterProof;
    @BindView(R.id.etContactPerson)
    EditText etContactPerson;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etGST)
    EditText etGST;
    @BindView(R.id.etSalesTax)
    EditText etSalesTax;
    @BindView(R.id.etPan)
    EditText etPan;
    @BindView(R.id.etSelectBirthday)
    EditText etSelectBirthday;
    @BindView(R.id.etAnniversary)
    EditText etAnniversary;
    @BindView(R.id.rbGBCYes)
    RadioButton rbGBCYes;
    @BindView(R.id.rbGBCNo)
    RadioButton rbGBCNo;
    /**
     * Backing lists for the three spinners. Each set* method replaces its list, and the selection
     * loops in onCreateView match stored text against these, so the adapters must be built before
     * those loops run.
     */
    List<String> yearList = new ArrayList<>();
    List<String> channelClassList = new ArrayList<>();
    List<String> relationType = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_personal_info, container, false);
        // Binding fills every @BindView field, and all view access below depends on it.
        // onDestroyView's unbind sets those fields back to null.
        unbinder = ButterKnife.bind(this, rootView);
        mUserSeen = true;
        spYearCurrent.setAdapter(setYearAdapter());
        spChannelClass.setAdapter(setChannelClass());
        spRelationType.setAdapter(setRealtionType());
        // Defaults for a fresh form are existing No, waterproof Yes and GBC No. The stored flags
        // further down override them only when they are non-empty.
        rbExisitingNo.setSelected(true);
        rbExisitingNo.setChecked(true);
        rbGBCNo.setChecked(true);
        rbGBCNo.setSelected(true);
        rbYes.setChecked(true);
        rbYes.setSelected(true);
        // Loads the snapshot that setUserVisibleHint last stored, so reopening the form shows what
        // was entered before.
        DealerModel dealerModel = Prefrences.getInstance().getPersonalInformation(getActivity());
        etContactPerson.setText(dealerModel.getContactPerson());
        etMobile.setText(dealerModel.getMobileNo());
        etGST.setText(dealerModel.getGstNo());
        etSalesTax.setText(dealerModel.getSaleTax());
        etPan.setText(dealerModel.getPanNo());

        // Selects the entry whose text equals the stored label, ignoring case; for example, a
        // saved "5-10 Yrs" selects position 2. A stored null or an unmatched label matches nothing
        // and leaves position 0, the placeholder.
        for (int i = 0; i < yearList.size(); i++) {
            if (yearList.get(i).equalsIgnoreCase(dealerModel.getYearCement())) {
                spYearCurrent.setSelection(i);
            }
        }
        // Older classification names map onto the same spinner positions as the current ones
        if (spChannelClass.getAdapter() != null && !TextUtils.isEmpty(dealerModel.getChannelClassification()))
            switch (dealerModel.getChannelClassification()) {
                // For example, a stored "Hybrid" and a stored "Wholesale and Retail" both select
                // position 3, which shows "Wholesale and Retail". Any value not listed leaves the
                // placeholder selected.
                case "Dealer":
                    spChannelClass.setSelection(1);
                    break;
                case "Sub Dealer":
                    spChannelClass.setSelection(2);
                    break;
                case "Hybrid":
                    spChannelClass.setSelection(3);
                    break;
                case "Wholesaler":
                    spChannelClass.setSelection(1);
                    break;
                case "Retailer":
                    spChannelClass.setSelection(2);
                    break;
                case "Wholesale and Retail":
                    spChannelClass.setSelection(3);
                    break;
            }
        for (int i = 0; i < relationType.size(); i++) {
            if (relationType.get(i).equalsIgnoreCase(dealerModel.getRelationType())) {
                spRelationType.setSelection(i);
            }
        }
        // Flags are saved as "true" or "false". Any other non-empty value selects No, and an empty
        // value keeps the default set above.
        if (!TextUtils.isEmpty(dealerModel.getAccSap())) {
            if (dealerModel.getAccSap().equalsIgnoreCase("true")) {
                rbExistingYes.setChecked(true);
                rbExistingYes.setSelected(true);
            } else {
                rbExisitingNo.setChecked(true);
                rbExisitingNo.setSelected(true);
            }
        }
        if (!TextUtils.isEmpty(dealerModel.getSellingWaterProof())) {
            if (dealerModel.getSellingWaterProof().equalsIgnoreCase("true")) {
                rbYes.setChecked(true);
                rbYes.setSelected(true);
            } else {
                rbNo.setChecked(true);
                rbNo.setSelected(true);
            }
        }
        if (!TextUtils.isEmpty(dealerModel.getSellGBCProducts())) {
            if (dealerModel.getSellGBCProducts().equalsIgnoreCase("true")) {
                rbGBCYes.setChecked(true);
                rbGBCYes.setSelected(true);
            } else {
                rbGBCNo.setChecked(true);
                rbGBCNo.setSelected(true);
            }
        }

        etAnniversary.setText(dealerModel.getAnniversary());
        etSelectBirthday.setText(dealerModel.getBirthday());
        // Each date field opens its picker from two listeners. The first tap focuses the field and
        // fires the focus listener, while taps on an already-focused field arrive as clicks.
        etAnniversary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    openAnniversaryPicker();
            }
        });
        etAnniversary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAnniversaryPicker();
            }
        });

        etSelectBirthday.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    openBirthdayPicker();
            }
        });

        etSelectBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openBirthdayPicker();
            }
        });
        return rootView;
    }

    /**
     * Opens a picker that starts at today, with an upper bound of the current moment, so future
     * dates can't be picked. The chosen date is written as year-month-day without zero padding,
     * with the month shifted up from the picker's 0-based value. For example, 5 March 1990 arrives
     * as monthOfYear 2 and becomes "1990-3-5".
     */
    public void openBirthdayPicker() {
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String date = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                etSelectBirthday.setText(date);
            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.DAY_OF_MONTH, 0);
        maxCal.add(Calendar.MONTH, 00);
        datePickerDialog.setMaxDate(maxCal);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Works like openBirthdayPicker, using the same format and today's cap, but writes into the
     * anniversary field.
     */
    public void openAnniversaryPicker() {
        final Calendar myCalendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String date = "" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                etAnniversary.setText(date);
            }

        }, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH));
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.DAY_OF_MONTH, 0);
        maxCal.add(Calendar.MONTH, 00);
        datePickerDialog.setMaxDate(maxCal);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUserSeen = false;
    }

    /**
     * Both pickers pass their own anonymous listeners, so their chosen dates go to those listeners
     * and not to this method.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Replaces yearList on every call. Index 0 is a placeholder that validate() treats as
     * nothing chosen.
     */
    public CommonAdapter setYearAdapter() {
        yearList = new ArrayList<>();
        yearList.add("Select Year");
        yearList.add("0-5 Yrs");
        yearList.add("5-10 Yrs");
        yearList.add("10+ Yrs");
        // The adapter shows these labels. Their text is what setUserVisibleHint stores and what
        // onCreateView matches on reload.
        return new CommonAdapter(getActivity(), yearList);
    }

    /**
     * Index 0 is the placeholder that validate() rejects. The other three labels are the positions
     * 1-3 that the switch in onCreateView selects for stored values.
     */
    public CommonAdapter setChannelClass() {
        channelClassList = new ArrayList<>();
        channelClassList.add("Select Channel Classification");
        channelClassList.add("Wholesaler");
        channelClassList.add("Retailer");
        channelClassList.add("Wholesale and Retail");
        return new CommonAdapter(getActivity(), channelClassList);
    }

    /**
     * Follows the same pattern, with four choices after the placeholder at index 0. validate()
     * checks this spinner first among the three.
     */
    public CommonAdapter setRealtionType() {
        relationType = new ArrayList<>();
        relationType.add("Select Relation Type");
        relationType.add("ACC Privileged");
        relationType.add("Non ACC Privileged");
        relationType.add("ACC Multibrand");
        relationType.add("Non ACC Multibrand");
        return new CommonAdapter(getActivity(), relationType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field to null. setUserVisibleHint and validate check a field for null
        // to detect this state, and a second unbind on the same binding would throw.
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Saves only when the fragment becomes hidden, and only while views are bound. etMobile is
        // null before onCreateView binds and after onDestroyView unbinds, so an unbound fragment
        // stores nothing.
        if (!isVisibleToUser) {
            if (etMobile != null) {
                DealerModel personalInformationObj = new DealerModel();
                personalInformationObj.setContactPerson(etContactPerson.getText().toString());
                personalInformationObj.setMobileNo(etMobile.getText().toString());
                personalInformationObj.setGstNo(etGST.getText().toString());
                personalInformationObj.setSaleTax(etSalesTax.getText().toString());
                personalInformationObj.setPanNo(etPan.getText().toString());
                // Stores the shown label, so an unchosen spinner saves its placeholder text, such
                // as "Select Year", which matches index 0 again on reload.
                personalInformationObj.setYearCement(spYearCurrent.getSelectedItem().toString());
                // Concatenating with an empty string turns the Editable into a String.
                personalInformationObj.setBirthday(etSelectBirthday.getText() + "");
                personalInformationObj.setAnniversary(etAnniversary.getText() + "");
                // Existing and waterproof are read from their RadioGroups. The GBC buttons have no
                // bound group, so whether the Yes button is checked is read.
                if (rgExisting.getCheckedRadioButtonId() == R.id.rbExistingYes) {
                    personalInformationObj.setAccSap("true");
                } else {
                    personalInformationObj.setAccSap("false");
                }
                if (rbGBCYes.isChecked()) {
                    personalInformationObj.setSellGBCProducts("true");
                } else {
                    personalInformationObj.setSellGBCProducts("false");
                }
                if (rgSellingWaterProof.getCheckedRadioButtonId() == R.id.rbYes) {
                    personalInformationObj.setSellingWaterProof("true");
                } else {
                    personalInformationObj.setSellingWaterProof("false");
                }
                personalInformationObj.setChannelClassification(spChannelClass.getSelectedItem().toString());
                personalInformationObj.setRelationType(spRelationType.getSelectedItem().toString());
                // Hands the whole snapshot to Prefrences, and onCreateView reads it back through
                // getPersonalInformation.
                Prefrences.getInstance().storePersonalInformation(getActivity(), personalInformationObj);
                Log.e("testing visiblity", "" + isVisibleToUser);
            }
        }


    }

    /**
     * Checks in a fixed order and returns false at the first failure: contact person, mobile
     * presence, length and first digit, then the relation type, years and channel spinners. Text
     * fields get an inline error, while spinner failures show a toast. When views aren't bound and
     * etContactPerson is null, it returns true without checking anything.
     */
    public boolean validate() {
        if (etContactPerson != null) {
            if (TextUtils.isEmpty(etContactPerson.getText())) {
                etContactPerson.setError("Enter Contact Person");
                return false;
            }

            if (TextUtils.isEmpty(etMobile.getText())) {
                etMobile.setError("Enter Mobile No.");
                return false;
            }

            // Length must be exactly 10 characters, so "987654321", with 9 characters, fails here.
            if (etMobile.getText().toString().length() != 10) {
                etMobile.setError("Incorrect Mobile No.");
                return false;
            } else {
                // A mobile number starting with 0-5 is rejected
                String firstDigit = String.valueOf(etMobile.getText().toString().charAt(0));
                // For example, "9876543210" passes because 9 matches none of these branches, while
                // "4123456789" fails.
                if (firstDigit.equalsIgnoreCase("1")) {
                    etMobile.setError("Incorrect Mobile No.");
                    return false;
                } else if (firstDigit.equalsIgnoreCase("2")) {
                    etMobile.setError("Incorrect Mobile No.");
                    return false;
                } else if (firstDigit.equalsIgnoreCase("3")) {
                    etMobile.setError("Incorrect Mobile No.");
                    return false;
                } else if (firstDigit.equalsIgnoreCase("4")) {
                    etMobile.setError("Incorrect Mobile No.");
                    return false;
                } else if (firstDigit.equalsIgnoreCase("5")) {
                    etMobile.setError("Incorrect Mobile No.");
                    return false;
                } else if (firstDigit.equalsIgnoreCase("0")) {
                    etMobile.setError("Incorrect Mobile No.");
                    return false;
                }
            }


            // Position 0 is the placeholder that each set* method puts first in its list.
            if (spRelationType.getSelectedItemPosition() == 0) {
                UtilityMethods.showToast(getActivity(), "Select Relationship Type");
                return false;
            }

            if (spYearCurrent.getSelectedItemPosition() == 0) {
                UtilityMethods.showToast(getActivity(), "Select years on cement business");
                return false;
            }

            if (spChannelClass.getSelectedItemPosition() == 0) {
                UtilityMethods.showToast(getActivity(), "Select Channel Classification Type");
                return false;
            }


        }
        return true;
    }
}
