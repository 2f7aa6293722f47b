/*
 * Builds one collapsible entry row per cement brand inside llCompanySale, checks what the user
 * typed, and turns the completed rows into SaleModel objects. getBrands reads brands from the
 * content provider when the local brand table has rows. Otherwise it asks the server, and
 * apiSuccess stores the received brands and rebuilds the rows. Each row's header background color
 * is the shared completion state: the text watchers set it to green or light red, and validate and
 * getData read it back. getData pairs row i with brand i, so addView must have run on the current
 * brandModelList first.
 */
package com.ralvitro.acccement.fragments;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import com.ralvitro.acccement.serverrequesthandler.models.SaleModel;
import com.ralvitro.acccement.syncadapter.SyncAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements GetDispatchs so that DispatchGetResponse can report the brand request back through
 * apiSuccess, apiError or error.
 */
public class SalesInformationFragment extends Fragment implements GetDispatchs {
    /**
     * Holds one inflated custom_company_name row per brand, in the same order as brandModelList;
     * getData and the click listeners rely on that index order.
     */
    @BindView(R.id.llCompanySale)
    public LinearLayout llCompanySale;

    /**
     * A single page-wide total: validate requires it, and getData copies it into every SaleModel
     * it builds.
     */
    @BindView(R.id.etTotalCementSoldAll)
    EditText etTotalCementSoldAll;

    /**
     * Released in onDestroyView, which sets both bound views back to null; this is why apiSuccess
     * and validate check them for null.
     */
    Unbinder unbinder;
    /**
     * Reused on every call: getData clears and refills this same list, so a list returned earlier
     * changes with the next call.
     */
    List<SaleModel> salesList = new ArrayList<>();
    /**
     * Source of the rows; filled either by getBrands from the provider or by apiSuccess from the
     * server response.
     */
    List<BrandModel> brandModelList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.fragment_sale_info,container,false);
        unbinder = ButterKnife.bind(SalesInformationFragment.this,v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
    /**
     * Equals brandModelList's size after addView, and is zero before any brands have loaded.
     */
    public int getChildCount()
    {
        return llCompanySale.getChildCount();
    }

    /**
     * Returns the row at index i, or null when i is not below the current row count.
     */
    public View getAllView(int i)
    {
        if (i < llCompanySale.getChildCount()){
            return llCompanySale.getChildAt(i);
        }
        return null;
    }
    /**
     * Position 0 is a prompt, not a choice: getData stores an empty channel type for it, and
     * validate rejects it on completed rows.
     */
    public CommonAdapter setChannelTypeAdapter() {
        List<String> channelTypeList = new ArrayList<>();
        channelTypeList.add("Select Channel Type");
        channelTypeList.add("Wholesaler");
        channelTypeList.add("Retailer");
        channelTypeList.add("Wholesale and Retail");
        return new CommonAdapter(getActivity(), channelTypeList);
    }

    /**
     * Position 0 is a prompt entry, followed by the two share options.
     */
    public CommonAdapter setShareListAdapter() {
        List<String> shareList = new ArrayList<>();
        shareList.add("Select Share of Sale");
        shareList.add("Retail");
        shareList.add("Wholesale");
        return new CommonAdapter(getActivity(), shareList);
    }

    /**
     * Walks the first brandModelList.size() rows and builds a model only for green rows. For
     * example, with brands A and B where only B's header is green, the result holds one SaleModel
     * for B. Radio states become the strings "true"/"false" and text fields are copied as typed.
     */
    public List<SaleModel> getData() {
        salesList.clear();
        for(int i =0; i< brandModelList.size();i++){
            View view = llCompanySale.getChildAt(i);
            TextView tvCompanyView = view.findViewById(R.id.tvCompanyName);
            // Only brands whose header is marked green (filled in) are collected
            if(tvCompanyView.getBackground() instanceof ColorDrawable) {
                // Rows that are light red, or still have their original background, are skipped.
                if(((ColorDrawable) tvCompanyView.getBackground()).getColor() == getResources().getColor(R.color.colorGreen)){
                    Spinner spinner = view.findViewById(R.id.spChannelType);
                    EditText etSubDealer = view.findViewById(R.id.etSubDealer);
                    EditText etTotalTons = view.findViewById(R.id.etTotalTons);
                    EditText etRetailerSale = view.findViewById(R.id.etRetailerSale);
                    EditText etWholeSale = view.findViewById(R.id.etWholeSale);
                    EditText etPremium = view.findViewById(R.id.etPremium);
                    RadioButton rbRoadYes = view.findViewById(R.id.rbRoadYes);
                    RadioButton rbGodownYes = view.findViewById(R.id.rbGodownYes);
                    SaleModel saleModel = new SaleModel();
                    saleModel.setBrand_id(brandModelList.get(i).getId());
                    saleModel.setCompanyName(brandModelList.get(i).getBrand());
                    // Only the Yes button is read; addView checks No by default, so an untouched
                    // row reports "false".
                    if (rbRoadYes.isChecked()) {
                        saleModel.setSupplyByRoad("true");
                    }else {
                        saleModel.setSupplyByRoad("false");
                    }
                    if (rbGodownYes.isChecked()) {
                        saleModel.setSupplyLocalGodown("true");
                    }else {
                        saleModel.setSupplyLocalGodown("false");
                    }
                    // Position 0 is the "Select Channel Type" prompt, so it is stored as an empty
                    // string.
                    if(spinner.getSelectedItemPosition() > 0){
                        saleModel.setChannelType(spinner.getSelectedItem().toString());
                    }else {
                        saleModel.setChannelType("");
                    }
                    saleModel.setNoDealerRetailerNetwork(etSubDealer.getText().toString());
                    saleModel.setTotalTons(etTotalTons.getText().toString());
                    saleModel.setRetailSale(etRetailerSale.getText().toString());
                    // The same page-wide total goes into every model in the list.
                    saleModel.setCementSold(etTotalCementSoldAll.getText().toString());
                    saleModel.setWholeSale(etWholeSale.getText().toString());
                    saleModel.setPremiumBrandSale(etPremium.getText().toString());
                    salesList.add(saleModel);
                }
            }
        }
        return salesList;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Unbinding nulls llCompanySale and etTotalCementSoldAll, so a server reply that arrives after
     * this leaves the rows alone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Chooses the brand source by the local table's count. With stored brands, it reads them and
     * rebuilds the rows at once. Otherwise it sends a BRAND_LIST request, whose reply reaches
     * apiSuccess, apiError or error, and it shows a toast when offline. In the local branch
     * nothing happens if the fragment has no activity.
     */
    public void getBrands() {

        Log.e("TeetHint",getUserVisibleHint()+"");
        StubProvider.FeedDatabase feedDatabase = new StubProvider.FeedDatabase(getActivity());

        if (feedDatabase.getBrandListCount() > 0) {
            if (getActivity() != null) {
                Uri uri = Fields.Entry.CONTENT_BRAND_LIST;
                Cursor cursor = getActivity().getContentResolver().query(uri, SyncAdapter.BRAND_PROJECTION,
                        null, null, null);
                // Clearing before reading keeps repeated calls from duplicating brands. If the
                // cursor is empty, the list ends up empty but the existing rows stay on screen.
                brandModelList.clear();
                if(cursor != null && cursor.getCount()>0){
                    while (cursor.moveToNext()) {
                        BrandModel brandModel  = new BrandModel();
                        // The column names "brandName" and "brandId" match the keys that
                        // apiSuccess inserts.
                        brandModel.setBrand(cursor.getString(cursor.getColumnIndex("brandName")));
                        brandModel.setId(cursor.getString(cursor.getColumnIndex("brandId")));
                        brandModelList.add(brandModel);
                    }
                    if(brandModelList.size() >0) {
                        addView();
                    }
                }
                // The cursor is closed on every path where it is non-null, including when it has
                // no rows.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }else {
            if (UtilityMethods.isNetworkAvailable(getActivity())) {
                UtilityMethods.showProgressDialog(getActivity(), null, "Please Wait...");
                // The reply comes back asynchronously through this fragment's GetDispatchs
                // methods.
                DispatchGetResponse.disptatchRequest(SalesInformationFragment.this, ResponseTypes.BRAND_LIST, null, null, getActivity());
            } else
                UtilityMethods.showToast(getActivity(), "No Internet Connection");
        }

    }

    /**
     * A null or empty brand list keeps the current list and rows. Each received brand is inserted
     * into the provider so the next getBrands reads it locally. The rows are rebuilt only while the
     * page's views are bound; a page that comes back later reads the brands from the provider.
     */
    @Override
    public void apiSuccess(Object response, ResponseTypes type) {
        switch (type) {
            case BRAND_LIST:
                List<BrandModel>  brandModels = (List<BrandModel>) response;
                if(brandModels !=null && brandModels.size() >0){
                    brandModelList.clear();
                    brandModelList.addAll(brandModels);
                    if(brandModelList.size() >0){
                        // Each brand is inserted as a separate provider row, keyed by the same
                        // column names that getBrands reads.
                        for (BrandModel model : brandModelList){
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("brandId",model.getId());
                            contentValues.put("brandName",model.getBrand());
                            if(getActivity()!=null) {
                                getActivity().getContentResolver().insert(Fields.Entry.CONTENT_BRAND_LIST, contentValues);
                            }
                        }
                    }
                    if (llCompanySale != null) {
                        addView();
                    }
                }
                break;
            default:break;
        }

    }
    /**
     * Removes all rows, then inflates one per brand in list order. Each row gets a new channel
     * adapter, and both radio groups are set to No. Its watchers capture that row's own views, so
     * each row is checked on its own.
     */
    public void addView(){
        llCompanySale.removeAllViews();
        for (int i =0; i<brandModelList.size();i++){
            // Row i of llCompanySale corresponds to brandModelList.get(i), which getData relies
            // on.
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.custom_company_name,null);
            final TextView tvCompanyView = view.findViewById(R.id.tvCompanyName);
            LinearLayout llRoot = view.findViewById(R.id.llRoot);
            tvCompanyView.setText(brandModelList.get(i).getBrand());
            Spinner spinner = view.findViewById(R.id.spChannelType);
            spinner.setAdapter(setChannelTypeAdapter());
            final EditText etSubDealer = view.findViewById(R.id.etSubDealer);
            final EditText etTotalTons = view.findViewById(R.id.etTotalTons);
            final EditText etRetailerSale = view.findViewById(R.id.etRetailerSale);
            final EditText etWholeSale = view.findViewById(R.id.etWholeSale);
            final EditText etPremium = view.findViewById(R.id.etPremium);
            RadioButton rbRoadYes = view.findViewById(R.id.rbRoadYes);
            RadioButton rbRoadNo = view.findViewById(R.id.rbRoadNo);
            RadioButton rbGodownYes = view.findViewById(R.id.rbGodownYes);
            RadioButton rbGodownNo = view.findViewById(R.id.rbGodownNo);
            // Defaulting to No means getData reports "false" unless the user picks Yes.
            rbGodownNo.setChecked(true);
            rbGodownNo.setSelected(true);
            rbRoadNo.setChecked(true);
            rbRoadNo.setSelected(true);
            // With no key listener the wholesale field cannot be typed into; only the retail
            // watcher sets it.
            etWholeSale.setKeyListener(null);
            // A final copy of i lets the click listener skip its own row.
            final int position = i;
            // Expands this brand's details and collapses the others
            tvCompanyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (llRoot.getVisibility() == View.GONE) {
                        llRoot.setVisibility(View.VISIBLE);
                        // Hides every other open row, so after an expand only this row's details
                        // are visible.
                        for(int j=0; j < llCompanySale.getChildCount(); j++ ){
                            if (j != position){
                                // This local llRoot belongs to row j and hides the clicked row's
                                // llRoot inside this block.
                                LinearLayout llRoot = llCompanySale.getChildAt(j).findViewById(R.id.llRoot);
                                if(llRoot.getVisibility()==View.VISIBLE){
                                    llRoot.setVisibility(View.GONE);
                                }
                            }

                        }
                    } else {
                        llRoot.setVisibility(View.GONE);
                    }
                }
            });
            // Runs whenever the retail watcher writes wholesale. It can turn the header green but
            // never red.
            etWholeSale.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // For example, total 100, retail 30 and wholesale 70 all being non-empty turn
                    // the header green.
                    if(!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etWholeSale.getText()) && !TextUtils.isEmpty(etRetailerSale.getText())){
                        tvCompanyView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                    }
                }
            });
            // This is the only watcher that marks a row incomplete and clears wholesale. For
            // example, total 100 and retail 30 give wholesale 70. If retail exceeds total, an
            // error is shown, the header turns red and wholesale is cleared.
            // Long.parseLong throws NumberFormatException on text that is not a plain long.
            etRetailerSale.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if(!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etRetailerSale.getText())){
                        long totalTons = Long.parseLong(etTotalTons.getText().toString());
                        long retailerSales = Long.parseLong(etRetailerSale.getText().toString());
                        // Equal values are accepted: total 50 and retail 50 give wholesale 0 and a
                        // green header.
                        if(retailerSales > totalTons){
                            etRetailerSale.setError("Incorrect retail value");
                            tvCompanyView.setBackgroundColor(getResources().getColor(R.color.colorLightRedd));
                            // Clearing wholesale fires the wholesale watcher, which finds
                            // wholesale empty and leaves the red header in place.
                            etWholeSale.setText("");
                        }else {
                            // Wholesale is whatever of the total is not sold at retail
                            long wholeSales = totalTons - retailerSales;
                            // Writing wholesale first fires the wholesale watcher, which already
                            // sets green; the next line sets it again.
                            etWholeSale.setText(wholeSales + "");
                            tvCompanyView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                       }
                    }else {
                        // For example, deleting the retail text turns the header red and empties
                        // wholesale, so getData no longer collects this row.
                        tvCompanyView.setBackgroundColor(getResources().getColor(R.color.colorLightRedd));
                        etWholeSale.setText("");
                    }
                }
            });
            // Changing the total runs the retail watcher again, which recomputes wholesale and the
            // header from the new total.
            etTotalTons.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Setting retail to its own text re-runs the retail watcher against the new
                    // total before the check below.
                    etRetailerSale.setText(etRetailerSale.getText());
                    // When retail now exceeds the total, wholesale has just been cleared, so this
                    // check fails and the header stays red. For example, total 20 with retail 30
                    // stays red.
                    if(!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etWholeSale.getText()) && !TextUtils.isEmpty(etRetailerSale.getText())){
                        tvCompanyView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                    }
                }
            });
            // A premium within the total turns the header green only once wholesale, and so retail,
            // is filled.
            etPremium.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Never turns the header red. For example, total 100 with premium 120 only
                    // shows an error on the premium field.
                    if(!TextUtils.isEmpty(etTotalTons.getText()) && !TextUtils.isEmpty(etPremium.getText())){
                        // Long.parseLong throws NumberFormatException if either field holds text
                        // that is not a plain long.
                        if(Long.parseLong(etPremium.getText().toString()) > Long.parseLong(etTotalTons.getText().toString())){
                            etPremium.setError("Incorrect value");
                        }else if (!TextUtils.isEmpty(etWholeSale.getText())) {
                            tvCompanyView.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        }
                    }
                }
            });
            llCompanySale.addView(view);
        }
    }

    /**
     * Returns false with no message when the views are unbound. Otherwise it requires the page
     * total, and for each green row a premium no larger than its total plus a chosen channel type.
     * Every other colored row must be completely empty with the prompt still selected, and at
     * least one row must be green. It stops at the first failing row, showing a toast or field
     * error.
     */
    public boolean validate(){
        if(etTotalCementSoldAll != null) {
            if (TextUtils.isEmpty(etTotalCementSoldAll.getText())) {
                etTotalCementSoldAll.setError("Enter Total Cement Sold");
                return false;
            }
            boolean checkValue = false;
            for (int i = 0; i < llCompanySale.getChildCount(); i++) {
                View view = llCompanySale.getChildAt(i);
                TextView tvCompanyName = view.findViewById(R.id.tvCompanyName);
                EditText etTotalTons = view.findViewById(R.id.etTotalTons);
                Spinner spinner = view.findViewById(R.id.spChannelType);
                EditText etSubDealer = view.findViewById(R.id.etSubDealer);
                EditText etRetailerSale = view.findViewById(R.id.etRetailerSale);
                EditText etWholeSale = view.findViewById(R.id.etWholeSale);
                EditText etPremium = view.findViewById(R.id.etPremium);
                // A row whose header background is not a ColorDrawable passes both checks
                // untouched and does not count as complete.
                if(tvCompanyName.getBackground() instanceof ColorDrawable) {
                    if (((ColorDrawable) tvCompanyName.getBackground()).getColor() == getResources().getColor(R.color.colorGreen)) {
                        if (!TextUtils.isEmpty(etPremium.getText()) && Long.parseLong(etPremium.getText().toString()) > Long.parseLong(etTotalTons.getText().toString())){
                            UtilityMethods.showToast(getActivity(),"Incorrect Premium Brand Sale");
                            return false;
                        }
                        // A completed row still needs a real channel type, since position 0 is the
                        // prompt.
                        if (spinner.getAdapter() != null && spinner.getSelectedItemPosition() == 0) {
                            UtilityMethods.showToast(getActivity(), "Select channel type of " + tvCompanyName.getText() + " Brand");
                            return false;
                        }
                        // Records that at least one complete row exists; checked after the loop.
                        checkValue = true;
                    }else {
                        // A brand that is not complete must be left entirely empty
                        String brandName = tvCompanyName.getText().toString();
                        if (!TextUtils.isEmpty(etTotalTons.getText()) || !TextUtils.isEmpty(etRetailerSale.getText())  || !TextUtils.isEmpty(etWholeSale.getText())|| !TextUtils.isEmpty(etSubDealer.getText())  || !TextUtils.isEmpty(etPremium.getText())){
                            UtilityMethods.showToast(getActivity(), "Please fill all the details of " + brandName + " Brand");
                            return false;
                        }else {
                            // Even with every text field empty, a chosen channel type marks the
                            // row as partly filled.
                            if (spinner.getAdapter() != null && spinner.getSelectedItemPosition() != 0){
                                UtilityMethods.showToast(getActivity(), "Please fill all the details of " + brandName + " Brand");
                                return false;
                            }
                        }
                    }

                }

            }
            Log.e("checkValue",""+checkValue);
            // With no green row, the user is asked to fill at least one brand and the method
            // returns false.
            if (checkValue){
                return true;
            }else {
                UtilityMethods.showToast(getActivity(),"Please Enter the details of atleast one brand");
            }
        }
        return false;
    }
    /**
     * Shows the server's error message, but only while the fragment is attached to an activity.
     */
    @Override
    public void apiError(ErrorDto dto) {
        if (getActivity() != null) {
            UtilityMethods.showToast(getActivity(), dto.getMessage());
        }
    }

    /**
     * Shows the failure message, but only while the fragment is attached to an activity.
     */
    @Override
    public void error(String message) {
        if (getActivity() != null) {
            UtilityMethods.showToast(getActivity(), message);
        }
    }
}
