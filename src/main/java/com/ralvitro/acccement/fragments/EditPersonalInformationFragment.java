/*
 * Shows an editable form of a dealer's personal details, pre-filled from the DealerModel held by
 * Prefrences, and writes the form back to Prefrences when the fragment stops being visible.
 * onCreateView binds the views, builds the three spinner adapters, applies default radio choices
 * and then overrides them with the stored values. The birthday and anniversary fields open a date
 * picker whose latest selectable day is today. setUserVisibleHint reads every widget into a new
 * DealerModel and stores it, and validate checks the required fields one at a time, stopping at
 * the first failure. Both of these run only while views are bound; outside that period etMobile
 * and etContactPerson are null, and both methods test for that.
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

public class EditPersonalInformationFragment extends Fragment {

    /**
     * Set to true when the view is created and back to false in onDestroy.
     */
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
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; once released,
     * the bound view fields are null again.
     */
    Unbinder unbinder;

    /**
     * Each of these is replaced, not filled in place, by its set…Adapter method, so the field and
     * the adapter hold the same list; onCreateView searches these lists to find spinner positions.
     */
    List<String> yearList = new ArrayList<>();
    List<String> channelClassList = new ArrayList<>();
    List<String> relationType = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapters are built before any lookup below, because setYearAdapter,
        // setChannelClass and setRealtionType are what fill yearList, channelClassList and
        // relationType. Before that, the lists are empty and no saved value would match.
        View view = inflater.inflate(R.layout.fragment_personal_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        mUserSeen = true;
        spYearCurrent.setAdapter(setYearAdapter());
        spChannelClass.setAdapter(setChannelClass());
        spRelationType.setAdapter(setRealtionType());

        // Defaults are existing "No", water proof "Yes" and GBC "No". The stored values further
        // down override each default only when the stored string is non-empty.
        rbExisitingNo.setSelected(true);
        rbExisitingNo.setChecked(true);

        rbYes.setChecked(true);
        rbYes.setSelected(true);

        rbGBCNo.setChecked(true);
        rbGBCNo.setSelected(true);

        // The result is dereferenced directly, so a model must come back here even before anything
        // has been saved.
        DealerModel editPersonalInformation = Prefrences.getInstance().getEditPersonalInformation(getActivity());

        etContactPerson.setText(editPersonalInformation.getContactPerson());
        etMobile.setText(editPersonalInformation.getMobileNo());
        etGST.setText(editPersonalInformation.getGstNo());
        etSalesTax.setText(editPersonalInformation.getSaleTax());
        etPan.setText(editPersonalInformation.getPanNo());

        // Matches ignoring case, so a stored "5-10 yrs" selects index 2. If no entry matches, for
        // example a null stored value, the spinner stays at 0, the placeholder that validate
        // rejects.
        for (int i = 0; i < yearList.size(); i++) {
            if (yearList.get(i).equalsIgnoreCase(editPersonalInformation.getYearCement())) {
                spYearCurrent.setSelection(i);
            }
        }

        // Selection is by fixed position rather than list lookup: "Wholesaler", "Retailer" and
        // "Wholesale and Retail" go to 1, 2 and 3, their places in channelClassList. "Dealer",
        // "Sub Dealer" and "Hybrid" select those same positions. Unlike the year and relation
        // lookups, the switch compares case-sensitively, and any other string leaves position 0.
        if (spChannelClass.getAdapter() != null && !TextUtils.isEmpty(editPersonalInformation.getChannelClassification())) {
            switch (editPersonalInformation.getChannelClassification()) {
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
        }

        // Same lookup as for the year; a stored placeholder "Select Relation Type" matches index
        // 0.
        for (int i = 0; i < relationType.size(); i++) {
            if (relationType.get(i).equalsIgnoreCase(editPersonalInformation.getRelationType())) {
                spRelationType.setSelection(i);
            }
        }

        // "true" in any case selects Yes and any other non-empty text selects No. The same rule
        // applies to the water-proof and GBC groups below.
        if (!TextUtils.isEmpty(editPersonalInformation.getAccSap())) {
            if (editPersonalInformation.getAccSap().equalsIgnoreCase("true")) {
                rbExistingYes.setChecked(true);
                rbExistingYes.setSelected(true);
            } else {
                rbExisitingNo.setChecked(true);
                rbExisitingNo.setSelected(true);
            }
        }

        if (!TextUtils.isEmpty(editPersonalInformation.getSellingWaterProof())) {
            if (editPersonalInformation.getSellingWaterProof().equalsIgnoreCase("true")) {
                rbYes.setChecked(true);
                rbYes.setSelected(true);
            } else {
                rbNo.setChecked(true);
                rbNo.setSelected(true);
            }
        }

        etAnniversary.setText(editPersonalInformation.getAnniversary());
        etSelectBirthday.setText(editPersonalInformation.getBirthday());

        if (!TextUtils.isEmpty(editPersonalInformation.getSellGBCProducts())) {
            if (editPersonalInformation.getSellGBCProducts().equalsIgnoreCase("true")) {
                rbGBCYes.setChecked(true);
                rbGBCYes.setSelected(true);
            } else {
                rbGBCNo.setChecked(true);
                rbGBCNo.setSelected(true);
            }
        }

        // While the field already has focus, only the click listener fires, so the picker opens
        // both on the tap that gives focus and on later taps.
        etAnniversary.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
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
            public void onFocusChange(View view, boolean hasFocus) {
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
        return view;
    }

    /**
     * Opens a picker that starts on today and writes the chosen day into etSelectBirthday.
     */
    public void openBirthdayPicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                String date;
                // monthOfYear is 0-based, hence the +1. Parts are not zero-padded: monthOfYear 0
                // and dayOfMonth 7 give "<year>-1-7".
                date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                etSelectBirthday.setText(date);
            }
        },
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.DAY_OF_MONTH, 0);
        maxCal.add(Calendar.MONTH, 0);
        // maxCal still holds the current moment, since both adds are by zero. This makes today
        // the latest selectable day.
        datePickerDialog.setMaxDate(maxCal);
        // Uses the activity's platform FragmentManager with a fixed tag, so the fragment must be
        // attached to an activity when this is called.
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Same as openBirthdayPicker, except that the chosen day goes into etAnniversary; both zero
     * adds leave today as the latest selectable day.
     */
    public void openAnniversaryPicker() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        String date;
                        date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        etAnniversary.setText(date);
                    }
                },
                now.get(Calendar.YEAR), // Initial year selection
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        Calendar maxCal = Calendar.getInstance();
        maxCal.add(Calendar.DAY_OF_MONTH, 0);
        maxCal.add(Calendar.MONTH, 0);
        datePickerDialog.setMaxDate(maxCal);
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the true set in onCreateView.
        mUserSeen = false;
    }


    /**
     * Replaces yearList with a new list whose position 0 is a placeholder. validate treats
     * that position as "nothing chosen".
     */
    public CommonAdapter setYearAdapter() {
        yearList = new ArrayList<>();
        yearList.add("Select Year");
        yearList.add("0-5 Yrs");
        yearList.add("5-10 Yrs");
        yearList.add("10+ Yrs");

        return new CommonAdapter(getActivity(), yearList);
    }

    /**
     * Positions 1 to 3 are the indexes hard-coded in onCreateView's switch, so reordering this
     * list changes which entry a stored value selects.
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
     * Placeholder at 0, then four relation types; onCreateView matches stored text against these
     * entries ignoring case.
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
        // Clears every bound view field; unbinding twice throws, and this runs once for each view
        // onCreateView bound.
        unbinder.unbind();
    }

    /**
     * Saves only when the fragment is becoming hidden and views are bound; the etMobile check
     * skips the save before onCreateView and after onDestroyView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && etMobile != null) {
            DealerModel dealerModel = new DealerModel();
            dealerModel.setContactPerson(etContactPerson.getText().toString());
            dealerModel.setMobileNo(etMobile.getText().toString());
            dealerModel.setGstNo(etGST.getText().toString());
            dealerModel.setSaleTax(etSalesTax.getText().toString());
            dealerModel.setPanNo(etPan.getText().toString());
            // Stores the displayed text, so an unchosen spinner saves "Select Year"; the lookup in
            // onCreateView maps that back to position 0.
            dealerModel.setYearCement(spYearCurrent.getSelectedItem().toString());
            // Appending "" turns the Editable into a String, as toString does for the fields
            // above.
            dealerModel.setBirthday(etSelectBirthday.getText() + "");
            dealerModel.setAnniversary(etAnniversary.getText() + "");
            // GBC is read from whether the Yes button is checked, while the other two groups are
            // read through their RadioGroup's checked id.
            if (rbGBCYes.isChecked()) {
                dealerModel.setSellGBCProducts("true");
            } else {
                dealerModel.setSellGBCProducts("false");
            }
            // Any checked id other than rbExistingYes, including none (-1), saves "false".
            if (rgExisting.getCheckedRadioButtonId() == R.id.rbExistingYes) {
                dealerModel.setAccSap("true");
            } else {
                dealerModel.setAccSap("false");
            }

            if (rgSellingWaterProof.getCheckedRadioButtonId() == R.id.rbYes) {
                dealerModel.setSellingWaterProof("true");
            } else {
                dealerModel.setSellingWaterProof("false");
            }

            // Saves the displayed label, for example "Retailer", which the switch in onCreateView
            // maps back to position 2.
            dealerModel.setChannelClassification(spChannelClass.getSelectedItem().toString());
            dealerModel.setRelationType(spRelationType.getSelectedItem().toString());
            // Replaces the stored model with this snapshot, so the next onCreateView pre-fills
            // from it.
            Prefrences.getInstance().storeEditPersonalInformation(getActivity(), dealerModel);
            Log.e("testing visiblity", isVisibleToUser + "");
        }
    }

    /**
     * Returns true with no checks when views aren't bound. Otherwise the checks run in this order:
     * contact person, mobile, relation type, channel classification, years. The first failure
     * shows its message and returns false; text fields report through setError and spinners
     * through a toast.
     */
    public boolean validate() {
        if (etContactPerson != null) {
            if (TextUtils.isEmpty(etContactPerson.getText())) {
                etContactPerson.setError("Enter Contact Person");
                return false;
            } else if (TextUtils.isEmpty(etMobile.getText())) {
                etMobile.setError("Enter Mobile No.");
                return false;
            } else {
                // charAt(0) is reached only after the empty check above, so the text has at least
                // one character. Only that first character is tested: "5…" is rejected and "9…"
                // passes.
                String digit = String.valueOf(etMobile.getText().toString().charAt(0));
                if (digit.equalsIgnoreCase("1") ||
                        digit.equalsIgnoreCase("2") ||
                        digit.equalsIgnoreCase("3") ||
                        digit.equalsIgnoreCase("4") ||
                        digit.equalsIgnoreCase("5") ||
                        digit.equalsIgnoreCase("0")) {
                    etMobile.setError("Incorrect Mobile No.");
                    return false;
                }
            }
            // Position 0 is the placeholder each set…Adapter method puts first.
            if (spRelationType.getSelectedItemPosition() == 0) {
                UtilityMethods.showToast(getActivity(), "Select Relationship Type");
                return false;
            }
            if (spChannelClass.getSelectedItemPosition() == 0) {
                UtilityMethods.showToast(getActivity(), "Select Channel Classification Type");
                return false;
            }
            if (spYearCurrent.getSelectedItemPosition() == 0) {
                UtilityMethods.showToast(getActivity(), "Select years on cement business");
                return false;
            }
        }
        return true;
    }
}
