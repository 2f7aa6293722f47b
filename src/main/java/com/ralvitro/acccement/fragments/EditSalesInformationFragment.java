/*
 * Shows one collapsible row per cement brand for a dealer and turns the figures entered in those
 * rows into sale records. getBrands loads the brand list from the local content provider, or, if
 * the provider holds no brands, asks the server and receives the list in apiSuccess, which stores
 * it locally. Both paths end in addView, which inflates the rows in brand-list order, prefills
 * them from the dealer's saved sales and attaches watchers that derive wholesale and colour each
 * brand label. The label colour is the shared state: green marks a completed row, and validate and
 * getData read the colour back to decide which rows count.
 */
package com.ralvitro.acccement.fragments;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvitro.acccement.R;
import com.ralvitro.acccement.adapters.CommonAdapter;
import com.ralvitro.acccement.common.UtilityMethods;
import com.ralvitro.acccement.localDatabseFields.Fields;
import com.ralvitro.acccement.provider.StubProvider;
import com.ralvitro.acccement.serverrequesthandler.DispatchGetResponse;
import com.ralvitro.acccement.serverrequesthandler.ErrorDto;
import com.ralvitro.acccement.serverrequesthandler.GetDispatchs;
import com.ralvitro.acccement.serverrequesthandler.ResponseTypes;
import com.ralvitro.acccement.serverrequesthandler.models.BrandModel;
import com.ralvitro.acccement.serverrequesthandler.models.FinalDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.SaleModel;
import com.ralvitro.acccement.syncadapter.SyncAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GetDispatchs so the brand request started in getBrands reports back through
 * apiSuccess, apiError or error on this same instance.
 */
public class EditSalesInformationFragment extends Fragment implements GetDispatchs {


    /**
     * Holds one inflated row per brand, in the same order as brandModelList; it is null once
     * onDestroyView has unbound the view.
     */
    @BindView(R.id.llCompanySale)
    public LinearLayout llCompanySale;
    /**
     * A single page-wide total that addView prefills and getData copies into every sale model.
     */
    @BindView(R.id.etTotalCementSoldAll)
    EditText etTotalCementSoldAll;
    Unbinder unbinder;
    /**
     * Reused by getData, which clears it on each call and returns this same list instance.
     */
    List<SaleModel> salesList = new ArrayList<>();
    /**
     * Index i here must match child i of llCompanySale, because getData pairs them by position.
     */
    List<BrandModel> brandModelList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Dereferences the bound layout, so it can only be called while the view exists.
     */
    public int getChildCount() {
        return llCompanySale.getChildCount();
    }

    /**
     * Any index at or past the row count yields null rather than an exception.
     */
    public View getAllView(int index) {

        if (index < llCompanySale.getChildCount()) {
            return llCompanySale.getChildAt(index);
        }
        return null;
    }

    /**
     * Position 0 is a prompt: getData stores an empty channel for it, and validate treats it as
     * nothing chosen. Positions 1 to 3 are the ones addView selects when prefilling.
     */
    public CommonAdapter setChannelTypeAdapter() {
        List<String> list = new ArrayList<>();
        list.add("Select Channel Type");
        list.add("Wholesaler");
        list.add("Retailer");
        list.add("Wholesale and Retail");
        return new CommonAdapter(getActivity(), list);
    }

    /**
     * Position 0 is a prompt and the real choices start at 1.
     */
    public CommonAdapter setShareListAdapter() {
        List<String> list = new ArrayList<>();
        list.add("Select Share of Sale");
        list.add("Retail");
        list.add("Wholesale");
        return new CommonAdapter(getActivity(), list);
    }

    /**
     * Builds one SaleModel per green row, reading row i's widgets and brand i's id and name. For
     * example, with three brands where only the second label is green, the result holds one model
     * with the second brand's id. Supply answers are stored as the strings "true" or "false".
     */
    public List<SaleModel> getData() {
        salesList.clear();
        // Loops over the brand count, not the child count, so the rows must already have been
        // built by addView for the current list.
        for (int i = 0; i < brandModelList.size(); i++) {
            View view = llCompanySale.getChildAt(i);
            TextView tvCompanyName = view.findViewById(R.id.tvCompanyName);
            // Only a plain colour background can be compared with the green resource; a row with
            // any other background is left out.
            if (tvCompanyName.getBackground() instanceof ColorDrawable) {
                if (((ColorDrawable) tvCompanyName.getBackground()).getColor() == getResources().getColor(R.color.colorGreen)) {
                    Spinner spChannelType = view.findViewById(R.id.spChannelType);
                    EditText etSubDealer = view.findViewById(R.id.etSubDealer);
                    EditText etTotalTons = view.findViewById(R.id.etTotalTons);
                    EditText etRetailerSale = view.findViewById(R.id.etRetailerSale);
                    EditText etWholeSale = view.findViewById(R.id.etWholeSale);
                    EditText etPremium = view.findViewById(R.id.etPremium);

                    RadioButton rbRoadYes = view.findViewById(R.id.rbRoadYes);
                    RadioButton rbGodownYes = view.findViewById(R.id.rbGodownYes);

                    SaleModel model = new SaleModel();
                    model.setBrand_id(brandModelList.get(i).getId());
                    model.setCompanyName(brandModelList.get(i).getBrand());
                    int channelTypePos = spChannelType.getSelectedItemPosition();


                    if (rbRoadYes.isChecked()) {
                        model.setSupplyByRoad("true");
                    } else {
                        model.setSupplyByRoad("false");
                    }

                    if (rbGodownYes.isChecked()) {
                        model.setSupplyLocalGodown("true");
                    } else {
                        model.setSupplyLocalGodown("false");
                    }

                    // Position 0 is the prompt, so it is stored as an empty channel type.
                    if (channelTypePos > 0) {
                        model.setChannelType(spChannelType.getSelectedItem().toString());
                    } else {
                        model.setChannelType("");
                    }


                    model.setNoDealerRetailerNetwork(etSubDealer.getText().toString());
                    model.setTotalTons(etTotalTons.getText().toString());
                    model.setRetailSale(etRetailerSale.getText().toString());
                    // The same page-wide total goes into every model.
                    model.setCementSold(etTotalCementSoldAll.getText().toString());
                    model.setWholeSale(etWholeSale.getText().toString());
                    model.setPremiumBrandSale(etPremium.getText().toString());
                    salesList.add(model);
                }
            }
        }
        return salesList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets both bound fields to null, which is why apiSuccess checks llCompanySale before
        // rebuilding.
        unbinder.unbind();
    }

    /**
     * Set by getBrands and read by addView for prefilling, so getBrands must run before addView.
     */
    FinalDealerModel finalDealerModel;

    /**
     * Takes one of two paths. If the provider already holds brands, it reads them through a cursor
     * and builds the rows at once. Otherwise, when the network is available, it sends a BRAND_LIST
     * request whose result arrives in apiSuccess. Without a network it only shows a toast and
     * builds no rows.
     */
    public void getBrands(FinalDealerModel dealerModel) {
        finalDealerModel = dealerModel;
        Log.e("TeetHint", "" + getUserVisibleHint());
        StubProvider.FeedDatabase feedDatabase = new StubProvider.FeedDatabase(getActivity());
        if (feedDatabase.getBrandListCount() > 0) {
            if (getActivity() != null) {
                // The cursor is read by the column names brandId and brandName, which are the same
                // keys that apiSuccess inserts.
                Cursor cursor = getActivity().getContentResolver().query(Fields.Entry.CONTENT_BRAND_LIST, SyncAdapter.BRAND_PROJECTION, null, null, null);
                // Cleared before reading, so repeated calls replace the list instead of appending
                // duplicates.
                brandModelList.clear();
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        int idIndex = cursor.getColumnIndex("brandId");
                        int nameIndex = cursor.getColumnIndex("brandName");
                        BrandModel model = new BrandModel();
                        model.setBrand(cursor.getString(nameIndex));
                        model.setId(cursor.getString(idIndex));
                        brandModelList.add(model);
                    }
                    if (brandModelList.size() > 0) {
                        // Rows are built only when at least one brand was read; an empty cursor
                        // leaves the previous rows in place.
                        addView();
                    }

                }
                // The cursor is closed whether or not it held rows.
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else {
            if (UtilityMethods.isNetworkAvailable(getActivity())) {
                UtilityMethods.showProgressDialog(getActivity(), null, "Please Wait...");
                // The response is delivered to this fragment's apiSuccess, apiError or error.
                DispatchGetResponse.disptatchRequest(this, ResponseTypes.BRAND_LIST, null, null, getActivity());
            } else {
                UtilityMethods.showToast(getActivity(), "No Internet Connection");
            }
        }
    }

    /**
     * Stores each received brand in the local provider, so the next getBrands call takes the local
     * path instead of the network. An empty or null list leaves the current rows untouched, and the
     * rows are rebuilt only while the page's views are bound.
     */
    @Override
    public void apiSuccess(Object object, ResponseTypes responseType) {
        switch (responseType) {
            case BRAND_LIST:
                // The BRAND_LIST response is expected to carry a List of BrandModel; the cast is
                // unchecked.
                List<BrandModel> list = (List<BrandModel>) object;
                if (list != null && list.size() > 0) {
                    brandModelList.clear();
                    brandModelList.addAll(list);
                    if (brandModelList.size() > 0) {
                        for (BrandModel model : brandModelList) {
                            ContentValues values = new ContentValues();
                            values.put("brandId", model.getId());
                            values.put("brandName", model.getBrand());
                            // While the fragment is detached the inserts are skipped, but the
                            // in-memory list has still been replaced.
                            if (getActivity() != null)
                                getActivity().getContentResolver().insert(Fields.Entry.CONTENT_BRAND_LIST, values);
                        }
                    }
                    if (llCompanySale != null) {
                        addView();
                    }
                }
                break;
        }
    }

    /**
     * Only reports the message; the brand list and the rows stay as they were.
     */
    @Override
    public void apiError(ErrorDto error) {
        if (getActivity() != null) {
            UtilityMethods.showToast(getActivity(), error.getMessage());
        }
    }

    /**
     * Like apiError, this only shows a toast, and only while the fragment is attached.
     */
    @Override
    public void error(String errorMsg) {
        if (getActivity() != null) {
            UtilityMethods.showToast(getActivity(), errorMsg);
        }
    }

    /**
     * Rebuilds every row from brandModelList. Each row starts with No selected for both supply
     * questions, is prefilled from the dealer's saved sales whose brand id matches, and then gets
     * its listeners. It needs finalDealerModel to be set and the view to be bound.
     */
    public void addView() {
        // Removing all rows first keeps repeated calls from stacking duplicates, but it also
        // discards anything typed into the old rows.
        llCompanySale.removeAllViews();
        List<SaleModel> list = new ArrayList<>();
        boolean checkValue = false;
        // With no saved sales, every row stays at its defaults and no label is coloured here.
        if (finalDealerModel.getSale() != null) {
            list = finalDealerModel.getSale();
            checkValue = true;
        }
        for (int i = 0; i < brandModelList.size(); i++) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.custom_company_name, null);
            TextView tvCompanyName = v.findViewById(R.id.tvCompanyName);
            LinearLayout llRoot = v.findViewById(R.id.llRoot);
            tvCompanyName.setText(brandModelList.get(i).getBrand());
            Spinner spChannelType = v.findViewById(R.id.spChannelType);
            spChannelType.setAdapter(setChannelTypeAdapter());

            EditText etSubDealer = v.findViewById(R.id.etSubDealer);
            EditText etTotalTons = v.findViewById(R.id.etTotalTons);
            EditText etRetailerSale = v.findViewById(R.id.etRetailerSale);
            EditText etWholeSale = v.findViewById(R.id.etWholeSale);
            EditText etPremium = v.findViewById(R.id.etPremium);


            RadioButton rbRoadYes = v.findViewById(R.id.rbRoadYes);
            RadioButton rbRoadNo = v.findViewById(R.id.rbRoadNo);
            RadioButton rbGodownYes = v.findViewById(R.id.rbGodownYes);
            RadioButton rbGodownNo = v.findViewById(R.id.rbGodownNo);

            // Defaults to No for both questions; the prefill below overrides them when a saved
            // value exists.
            rbGodownNo.setSelected(true);
            rbGodownNo.setChecked(true);
            rbRoadNo.setChecked(true);
            rbRoadNo.setSelected(true);

            // Wholesale cannot be typed; it is only filled by the retail watcher or by the
            // prefill.
            etWholeSale.setKeyListener(null);
            // Copied to a local so the click listener can compare it with the other rows' indexes.
            int position = i;
            tvCompanyName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (llRoot.getVisibility() == View.GONE) {
                        llRoot.setVisibility(View.VISIBLE);
                        // Only one brand section is expanded at a time
                        for (int j = 0; j < llCompanySale.getChildCount(); j++) {
                            if (j != position) {
                                LinearLayout linearLayout = llCompanySale.getChildAt(j).findViewById(R.id.llRoot);
                                if (linearLayout.getVisibility() == View.VISIBLE)
                                    linearLayout.setVisibility(View.GONE);
                            }
                        }
                    } else
                        llRoot.setVisibility(View.GONE);
                }
            });

            if (checkValue) {

                // Every saved sale is checked, so if two sales share a brand id the later one's
                // values win.
                for (int j = 0; j < list.size(); j++) {
                    SaleModel model = list.get(j);
                    // Matching ignores case; each saved sale must carry a non-null brand id.
                    if (model.getBrand_id().equalsIgnoreCase(brandModelList.get(i).getId())) {

                        String typeChannel = model.getChannelType();
                        if (!TextUtils.isEmpty(typeChannel)) {
                            if (spChannelType.getAdapter() != null) {
                                // Maps the saved label to the adapter position. For example,
                                // "Retailer" selects position 2, and an unknown label leaves the
                                // prompt at 0.
                                if (typeChannel.equalsIgnoreCase("Wholesaler"))
                                    spChannelType.setSelection(1);
                                else if (typeChannel.equalsIgnoreCase("Retailer"))
                                    spChannelType.setSelection(2);
                                else if (typeChannel.equalsIgnoreCase("Wholesale and Retail"))
                                    spChannelType.setSelection(3);


                                // The labels "Dealer" and "Sub Dealer" map to the same positions 1
                                // and 2.
                                if (typeChannel.equalsIgnoreCase("Dealer"))
                                    spChannelType.setSelection(1);
                                else if (typeChannel.equalsIgnoreCase("Sub Dealer"))
                                    spChannelType.setSelection(2);
                            }

                        }

                        // An empty saved value keeps the No default.
                        if (!TextUtils.isEmpty(model.getSupplyByRoad())) {
                            if (model.getSupplyByRoad().equalsIgnoreCase("true")) {
                                rbRoadYes.setChecked(true);
                                rbRoadYes.setSelected(true);
                            } else {
                                rbRoadNo.setChecked(true);
                                rbRoadNo.setSelected(true);
                            }
                        }

                        if (!TextUtils.isEmpty(model.getSupplyLocalGodown())) {
                            if (model.getSupplyLocalGodown().equalsIgnoreCase("true")) {
                                rbGodownYes.setChecked(true);
                                rbGodownYes.setSelected(true);
                            } else {
                                rbGodownNo.setChecked(true);
                                rbGodownNo.setSelected(true);
                            }
                        }


                        // These setText calls run before the watchers are attached below, so
                        // prefilling does not trigger them; that is why the label is coloured
                        // directly a few lines down.
                        etTotalTons.setText(model.getTotalTons());
                        etRetailerSale.setText(model.getRetailSale());
                        etWholeSale.setText(model.getWholeSale());
                        etPremium.setText(model.getPremiumBrandSale());
                        etSubDealer.setText(model.getNoDealerRetailerNetwork());
                        // The shared total is overwritten by each matching sale, so the last match
                        // processed wins.
                        etTotalCementSoldAll.setText(model.getCementSold());
                        // Colours a prefilled row green only when channel, total, wholesale and
                        // retail are all saved; sub-dealer count and premium are not needed.
                        if (!TextUtils.isEmpty(typeChannel) && !TextUtils.isEmpty(model.getTotalTons())
                                && !TextUtils.isEmpty(model.getWholeSale()) && !TextUtils.isEmpty(model.getRetailSale())) {
                            tvCompanyName.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        }

                    }

                }
            }


            // Fires whenever the retail watcher writes wholesale. It turns the row green when
            // total, wholesale and retail are all filled, and it never turns the row red.
            etWholeSale.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etWholeSale.getText())
                            && !TextUtils.isEmpty(etRetailerSale.getText())) {
                        tvCompanyName.setBackgroundColor(getResources().getColor(R.color.colorGreen));

                    }
                }
            });
            etRetailerSale.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Example: total 100 and retail 30 set wholesale to 70 and turn the row green.
                    // Retail 120 against total 100 shows an error, turns the row red and clears
                    // wholesale.
                    if (!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etRetailerSale.getText())) {
                        // Both fields must hold plain whole numbers for parseLong to succeed.
                        long totalTon = Long.parseLong(etTotalTons.getText().toString());
                        long retailSale = Long.parseLong(etRetailerSale.getText().toString());
                        if (retailSale > totalTon) {
                            etRetailerSale.setError("Incorrect retail value");
                            tvCompanyName.setBackgroundColor(getResources().getColor(R.color.colorLightRedd));
                            // Clearing wholesale re-runs the wholesale watcher, which leaves the
                            // colour alone because wholesale is now empty.
                            etWholeSale.setText("");
                        } else {

                            // Wholesale is derived from total minus retail
                            long wholeSale = totalTon - retailSale;
                            // Writing wholesale also runs the wholesale watcher, which colours the
                            // row green again.
                            etWholeSale.setText("" + wholeSale);
                            tvCompanyName.setBackgroundColor(getResources().getColor(R.color.colorGreen));

                        }
                    } else {
                        tvCompanyName.setBackgroundColor(getResources().getColor(R.color.colorLightRedd));
                        etWholeSale.setText("");
                    }
                }
            });
            etTotalTons.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs the retail watcher again, which recomputes wholesale and the colour from
                    // the new total.
                    etRetailerSale.setText(etRetailerSale.getText());
                    // Colours the row green only when all three fields are filled after the retail
                    // watcher has run.
                    if (!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etWholeSale.getText())
                            && !TextUtils.isEmpty(etRetailerSale.getText())) {
                        tvCompanyName.setBackgroundColor(getResources().getColor(R.color.colorGreen));

                    }
                }
            });

            etPremium.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The premium brand sale may not exceed the total. It turns the row green only
                    // once wholesale, and so retail, is filled. An empty premium leaves the colour
                    // as it is.
                    if (!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etPremium.getText())) {
                        // The premium must also be a plain whole number.
                        long premium = Long.parseLong(etPremium.getText().toString());
                        long totalTon = Long.parseLong(etTotalTons.getText().toString());
                        if (premium > totalTon)
                            etPremium.setError("Incorrect value");
                        else if (!TextUtils.isEmpty(etWholeSale.getText()))
                            tvCompanyName.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                    }
                }
            });

            llCompanySale.addView(v);


        }
    }

    /**
     * Returns true only when all of the following hold: the page-wide total is filled, at least
     * one row is green, and every green row has a valid premium and a chosen channel. In addition,
     * every row that is coloured but not green must be completely empty. The first failure shows a
     * toast and returns false. While the view is unbound it returns false without a message.
     */
    public boolean validate() {
        if (etTotalCementSoldAll != null) {
            if (!TextUtils.isEmpty(etTotalCementSoldAll.getText())) {
                boolean isChecked = false;

                for (int i = 0; i < llCompanySale.getChildCount(); i++) {
                    View view = llCompanySale.getChildAt(i);
                    TextView tvCompanyName = view.findViewById(R.id.tvCompanyName);
                    EditText etTotalTons = view.findViewById(R.id.etTotalTons);
                    Spinner spChannelType = view.findViewById(R.id.spChannelType);
                    EditText etSubDealer = view.findViewById(R.id.etSubDealer);
                    EditText etRetailerSale = view.findViewById(R.id.etRetailerSale);
                    EditText etWholeSale = view.findViewById(R.id.etWholeSale);
                    EditText etPremium = view.findViewById(R.id.etPremium);

                    // Rows without a plain colour background are neither counted nor checked.
                    if (tvCompanyName.getBackground() instanceof ColorDrawable) {
                        if (((ColorDrawable) tvCompanyName.getBackground()).getColor() == getResources().getColor(R.color.colorGreen)) {
                            isChecked = true;
                            if (!TextUtils.isEmpty(etPremium.getText())) {
                                long premium = Long.parseLong(etPremium.getText().toString());
                                // A green row's total is parsed again here, so it must still hold
                                // a whole number.
                                long totalSale = Long.parseLong(etTotalTons.getText().toString());
                                if (premium > totalSale) {
                                    UtilityMethods.showToast(getActivity(), "Incorrect Premium Brand Sale");
                                    return false;
                                }
                            }

                            // A green row with the channel still on the prompt fails, even though
                            // the watchers colour rows without looking at the channel.
                            if (spChannelType.getAdapter() != null && spChannelType.getSelectedItemPosition() == 0) {
                                UtilityMethods.showToast(getActivity(), "Select channel type of " + tvCompanyName.getText() + " Brand");
                                return false;
                            }

                        } else {
                            // Covers rows that are coloured but not green, such as red ones. For
                            // example, a row left red after retail exceeded total still has values
                            // in it, so it fails with the fill-all message.
                            String brandName = tvCompanyName.getText().toString();
                            if (!TextUtils.isEmpty(etTotalTons.getText()) || !TextUtils.isEmpty(etRetailerSale.getText()) ||
                                    !TextUtils.isEmpty(etWholeSale.getText()) || !TextUtils.isEmpty(etSubDealer.getText()) || !TextUtils.isEmpty(etPremium.getText())) {
                                UtilityMethods.showToast(getActivity(), "Please fill all the details of " + brandName + " Brand");
                                return false;
                            }
                            // A channel chosen on an otherwise empty, non-green row also counts as
                            // half-filled.
                            if (spChannelType.getAdapter() != null && spChannelType.getSelectedItemPosition() != 0) {
                                UtilityMethods.showToast(getActivity(), "Please fill all the details of " + brandName + " Brand");
                                return false;
                            }
                        }
                    }
                }
                Log.e("checkValue", "" + isChecked);
                // Passes only if at least one green row was found.
                if (isChecked) {
                    return true;
                } else {
                    UtilityMethods.showToast(getActivity(), "Please Enter the details of atleast one brand");
                    return false;
                }
            } else {
                etTotalCementSoldAll.setError("Enter Total Cement Sold");
                return false;
            }
        }
        // Reached only when the total field is null, that is, while the view is not bound.
        return false;
    }
}
