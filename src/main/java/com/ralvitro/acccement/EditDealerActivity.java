/*
 * Loads one dealer, chosen by the partnerCode intent extra, and lets the user edit it in a
 * three-page wizard. The edit is saved to the server, or to the local content provider tables when
 * there is no network. Loading goes either to the server through getDealerDetails and apiSuccess,
 * or to the local tables through prepareOfflineData. Both paths end in setDataInPrefrences, which
 * stores the address half, the personal half and the coordinates in Prefrences, and only then
 * builds the pager. Next and the scroll listener validate pages 0 and 1 before moving on, and page
 * 2 shows Submit. Submit asks for confirmation, rebuilds the dealer from Prefrences and the sales
 * page, and sends it through editDealer; a server success finishes the screen, while a local save
 * goes back.
 */
package com.ralvitro.acccement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvitro.acccement.adapters.MyPagerAdapter;
import com.ralvitro.acccement.common.CustomViewPager;
import com.ralvitro.acccement.common.DepthTransformation;
import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.common.UtilityMethods;
import com.ralvitro.acccement.fragments.EditAddressInformationFragment;
import com.ralvitro.acccement.fragments.EditPersonalInformationFragment;
import com.ralvitro.acccement.fragments.EditSalesInformationFragment;
import com.ralvitro.acccement.localDatabseFields.Fields;
import com.ralvitro.acccement.serverrequesthandler.DispatchGetResponse;
import com.ralvitro.acccement.serverrequesthandler.DispatchPostResponse;
import com.ralvitro.acccement.serverrequesthandler.ErrorDto;
import com.ralvitro.acccement.serverrequesthandler.GetDispatchs;
import com.ralvitro.acccement.serverrequesthandler.PostDispatchs;
import com.ralvitro.acccement.serverrequesthandler.ResponseTypes;
import com.ralvitro.acccement.serverrequesthandler.models.DealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.FinalDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.RequestDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.SaleModel;
import com.ralvitro.acccement.syncadapter.SyncAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the callback to both DispatchPostResponse and DispatchGetResponse, so the results of
 * both requests arrive in apiSuccess and are told apart by their ResponseTypes value.
 */
public class EditDealerActivity extends AppCompatActivity implements PostDispatchs, GetDispatchs {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.lltoolbar)
    LinearLayout lltoolbar;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.llBottom)
    RelativeLayout llBottom;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Null until setDataInPrefrences creates it once dealer data has loaded, which is why the
     * listeners check it for null. Each load replaces it with a fresh adapter holding three new
     * fragments.
     */
    MyPagerAdapter pagerAdapter;
    /**
     * The dealer as loaded, from the server or from the local tables; the sales page receives it
     * when page 2 is selected. submitData builds its own local model and leaves this field
     * unchanged.
     */
    FinalDealerModel finalDealerModel;
    /**
     * Partner code taken from the intent. It keys the details request, the local queries and the
     * local updates, and becomes the dealer code of the submitted model. getStringExtra gives null
     * when the extra is absent.
     */
    String dealerId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dealer);
        ButterKnife.bind(EditDealerActivity.this);
        tvTitle.setText("Go to History");
        tvPrevious.setVisibility(View.GONE);
        dealerId = getIntent().getStringExtra("partnerCode");
        // Called before the pager is configured. Offline, it runs prepareOfflineData
        // synchronously, so the adapter may already be set when the lines below run.
        getDealerDetails(dealerId);
        viewPager.setPagingEnabled(false);
        // The true argument makes ViewPager draw its pages from last to first while
        // DepthTransformation animates them.
        viewPager.setPageTransformer(true, new DepthTransformation());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // When the pixel offset exceeds the position index and the adapter exists, the
                // page being left is validated, and a failure snaps the pager back to it. Page 0
                // uses validateData, page 1 uses validate, and page 2 is never checked here.
                if (positionOffsetPixels > position && pagerAdapter != null) {
                    if (position == 0) {
                        if (!((EditAddressInformationFragment) pagerAdapter.getFragment(position)).validateData()) {
                            viewPager.setCurrentItem(0);
                        }
                    } else if (position == 1) {
                        if (!((EditPersonalInformationFragment) pagerAdapter.getFragment(position)).validate()) {
                            viewPager.setCurrentItem(1);
                        }
                    }
                }

            }

            @Override
            public void onPageSelected(int position) {
                // Page 2 hands the loaded dealer to the sales page and swaps Next for Submit. Any
                // other page shows Next and Previous and hides Submit.
                if (position == 2) {
                    ((EditSalesInformationFragment) pagerAdapter.getFragment(2)).getBrands(finalDealerModel);
                    tvNext.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.VISIBLE);
                    tvPrevious.setVisibility(View.VISIBLE);
                } else {
                    tvNext.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                    tvPrevious.setVisibility(View.VISIBLE);
                }

                // Overrides the else branch for the first page. For position 0 that branch had set
                // Previous visible; this hides it again, so page 0 shows only Next.
                if (position == 0) {
                    tvNext.setVisibility(View.VISIBLE);
                    tvSubmit.setVisibility(View.GONE);
                    tvPrevious.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("onPageScrollState", state + "");
            }
        });

        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard keeps the index from going below 0.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("next", viewPager.getCurrentItem() + "");
                // Before the adapter exists the click is ignored. Only pages 0 and 1 advance, each
                // only after its own check. On page 2 Next is hidden, and the click would do
                // nothing.
                if (pagerAdapter != null) {
                    if (viewPager.getCurrentItem() == 0) {
                        if (((EditAddressInformationFragment) pagerAdapter.getFragment(0)).validateData()) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        if (((EditPersonalInformationFragment) pagerAdapter.getFragment(1)).validate()) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    }
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only opens the confirmation dialog; the data is gathered later, in
                // submitData, after YES.
                showDialog();
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Online, the request is sent with type EDIT_DEALER so that apiSuccess can finish the screen.
     * Offline, only the first dealer in the request's params is stored, and that is the single one
     * submitData puts there.
     */
    public void editDealer(RequestDealerModel dealerModel) {
        if (UtilityMethods.isNetworkAvailable(EditDealerActivity.this)) {
            UtilityMethods.showProgressDialog(EditDealerActivity.this, null, "Please Wait...");
            DispatchPostResponse.disptatchRequest(EditDealerActivity.this, ResponseTypes.EDIT_DEALER, dealerModel, null, this);
        } else {
            storeDataLocally(dealerModel.getParams().get(0));
        }
    }

    /**
     * Rebuilds the dealer from the local dealer table and its brand-sale rows, both filtered by
     * partnerCode, then passes it to setDataInPrefrences as the server path does. With a null
     * cursor or no matching row, nothing loads and the pager stays without an adapter.
     */
    public void prepareOfflineData() {

        String selection = "partnerCode=?";///query with partner code table data
        String[] selectionArgs = {dealerId};
        Uri uri = Fields.Entry.CONTENT_ADD_DATA_ENTRY;
        Cursor cursor = getContentResolver().query(uri, SyncAdapter.EDIT_DEALER_PROJECTION, selection, selectionArgs, null);
        List<FinalDealerModel> dataList = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            // One model is created before the loop and reused. With two matching rows it ends up
            // holding the second row's values, and dataList holds that same object twice; only
            // dataList.get(0) is used.
            FinalDealerModel model = new FinalDealerModel();
            while (cursor.moveToNext()) {
                model.setAccountName(cursor.getString(cursor.getColumnIndex("firmName")));
                model.setContactPerson(cursor.getString(cursor.getColumnIndex("contactperson")));
                model.setMobileNo(cursor.getString(cursor.getColumnIndex("mobile")));
                model.setGstNo(cursor.getString(cursor.getColumnIndex("gst")));
                model.setLattitude(cursor.getString(cursor.getColumnIndex("latitude")));
                model.setLongitude(cursor.getString(cursor.getColumnIndex("longitude")));
                model.setPanNo(cursor.getString(cursor.getColumnIndex("pan")));
                model.setBusinessYear(cursor.getString(cursor.getColumnIndex("yearOnCement")));
                model.setSapCode(cursor.getString(cursor.getColumnIndex("sapcode")));
                model.setChannelClassification(cursor.getString(cursor.getColumnIndex("channelclass")));
                model.setRelationshipType(cursor.getString(cursor.getColumnIndex("relation")));
                model.setIsSellingWtrproofChem(cursor.getString(cursor.getColumnIndex("waterproof")));
                model.setStreet(cursor.getString(cursor.getColumnIndex("shopNo")));
                model.setCity(cursor.getString(cursor.getColumnIndex("cityName")));
                model.setDistrict(cursor.getString(cursor.getColumnIndex("districtName")));
                model.setState(cursor.getString(cursor.getColumnIndex("stateName")));
                model.setPincode(cursor.getString(cursor.getColumnIndex("pincode")));
                model.setShopImage(cursor.getString(cursor.getColumnIndex("storefront")));
                model.setVisitingCardImage(cursor.getString(cursor.getColumnIndex("vistingcard")));
                model.setBirthday(cursor.getString(cursor.getColumnIndex("birthday")));
                model.setAnniversary(cursor.getString(cursor.getColumnIndex("anniversary")));
                model.setSellGBCProducts(cursor.getString(cursor.getColumnIndex("gbc")));

                // Sales are queried once per dealer row with the same partnerCode selection, so
                // each pass loads the dealer's whole brand list again.
                Uri uri1 = Fields.Entry.CONTENT_BRAND_SALE_ENTRY;
                Cursor cursor1 = getContentResolver().query(uri1, SyncAdapter.ADD_SALES_ENTRY_PROJECTION, selection, selectionArgs, null);
                List<SaleModel> brandData = new ArrayList<>();
                // When the sales cursor is null, the model is not added on this pass, and it gets
                // no sale list.
                if (cursor1 != null) {
                    if (cursor1.getCount() > 0) {
                        while (cursor1.moveToNext()) {
                            SaleModel saleModel = new SaleModel();
                            saleModel.setBrand_id(cursor1.getString(cursor1.getColumnIndex("brandId")));
                            saleModel.setCompanyName(cursor1.getString(cursor1.getColumnIndex("brandName")));
                            saleModel.setChannelType(cursor1.getString(cursor1.getColumnIndex("channelType")));
                            saleModel.setNoDealerRetailerNetwork(cursor1.getString(cursor1.getColumnIndex("subDealer")));
                            saleModel.setTotalTons(cursor1.getString(cursor1.getColumnIndex("totalTons")));
                            saleModel.setRetailSale(cursor1.getString(cursor1.getColumnIndex("counterSale")));
                            saleModel.setWholeSale(cursor1.getString(cursor1.getColumnIndex("wholeSale")));
                            saleModel.setPremiumBrandSale(cursor1.getString(cursor1.getColumnIndex("premium")));
                            saleModel.setCementSold(cursor1.getString(cursor1.getColumnIndex("totalCementSold")));
                            saleModel.setSupplyByRoad(cursor1.getString(cursor1.getColumnIndex("byRoad")));
                            saleModel.setSupplyLocalGodown(cursor1.getString(cursor1.getColumnIndex("godown")));
                            brandData.add(saleModel);
                        }
                    }
                    cursor1.close();
                    model.setSale(brandData);
                    dataList.add(model);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (dataList.size() > 0) {
            // Only the first entry is used, followed by the same setDataInPrefrences step as the
            // online path.
            finalDealerModel = dataList.get(0);
            setDataInPrefrences();
        }
    }

    /**
     * The order fixes the page indices: 0 is address, 1 is personal, 2 is sales. The casts in the
     * listeners and in submitData rely on these indices.
     */
    private void addingFragmentsTOpagerAdapter() {
        pagerAdapter.addFragments(new EditAddressInformationFragment());
        pagerAdapter.addFragments(new EditPersonalInformationFragment());
        pagerAdapter.addFragments(new EditSalesInformationFragment());
    }

    @Override
    public void apiError(ErrorDto errorDto) {
        // Shows the server's error message as a toast.
        UtilityMethods.showToast(EditDealerActivity.this, errorDto.getMessage());
    }

    @Override
    public void apiSuccess(Object object, ResponseTypes responseTypes) {
        switch (responseTypes) {
            case DEALER_EDIT_DETAILS:
                // Unchecked cast, since the details request is expected to deliver a list of
                // dealers. A null or empty list leaves the pager without an adapter.
                List<FinalDealerModel> dataList = (List<FinalDealerModel>) object;
                if (dataList != null && dataList.size() > 0) {
                    finalDealerModel = dataList.get(0);
                    setDataInPrefrences();
                }
                break;
            case EDIT_DEALER:
                // The screen closes with finish here, while the offline save in storeDataLocally
                // leaves through onBackPressed.
                UtilityMethods.showToast(EditDealerActivity.this, "Updated Successfully");
                finish();
                break;
        }
    }

    /**
     * Splits the loaded dealer into an address half and a personal half, and stores each in
     * Prefrences along with the coordinates; dealerOf later rebuilds a dealer from these halves.
     * Street is stored as shopNo, business year as yearCement, and SAP code as accSap. The pager
     * is built only after these stores, and a new adapter with new fragments replaces any earlier
     * one.
     */
    public void setDataInPrefrences() {
        DealerModel dealerModel = new DealerModel();
        dealerModel.setAccountName(finalDealerModel.getAccountName());
        dealerModel.setShopNo(finalDealerModel.getStreet());
        dealerModel.setCity(finalDealerModel.getCity());
        dealerModel.setDistrict(finalDealerModel.getDistrict());
        dealerModel.setState(finalDealerModel.getState());
        dealerModel.setPincode(finalDealerModel.getPincode());
        dealerModel.setShopImage(finalDealerModel.getShopImage());
        dealerModel.setVisitingCardImage(finalDealerModel.getVisitingCardImage());
        Prefrences.getInstance().storeEditAddressinformation(EditDealerActivity.this, dealerModel);
        DealerModel personalInfoDealerModel = new DealerModel();
        personalInfoDealerModel.setContactPerson(finalDealerModel.getContactPerson());
        personalInfoDealerModel.setMobileNo(finalDealerModel.getMobileNo());
        personalInfoDealerModel.setGstNo(finalDealerModel.getGstNo());
        personalInfoDealerModel.setSaleTax(finalDealerModel.getSalesTax());
        personalInfoDealerModel.setPanNo(finalDealerModel.getPanNo());
        personalInfoDealerModel.setYearCement(finalDealerModel.getBusinessYear());
        personalInfoDealerModel.setAccSap(finalDealerModel.getSapCode());
        personalInfoDealerModel.setSellingWaterProof(finalDealerModel.getIsSellingWtrproofChem());
        personalInfoDealerModel.setChannelClassification(finalDealerModel.getChannelClassification());
        personalInfoDealerModel.setRelationType(finalDealerModel.getRelationshipType());
        personalInfoDealerModel.setBirthday(finalDealerModel.getBirthday());
        personalInfoDealerModel.setAnniversary(finalDealerModel.getAnniversary());
        personalInfoDealerModel.setSellGBCProducts(finalDealerModel.getSellGBCProducts());
        Prefrences.getInstance().storeEditPersonalInformation(EditDealerActivity.this, personalInfoDealerModel);
        Prefrences.getInstance().storeUserLocation(EditDealerActivity.this, finalDealerModel.getLattitude(), finalDealerModel.getLongitude());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        addingFragmentsTOpagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void error(String message) {
        UtilityMethods.showToast(EditDealerActivity.this, message);
    }

    /**
     * Online, it shows a progress dialog and sends a GET of type DEALER_EDIT_DETAILS, whose list
     * result lands in apiSuccess. Offline, it warns the user and reads the local tables at once.
     */
    public void getDealerDetails(String dealerId) {
        if (UtilityMethods.isNetworkAvailable(EditDealerActivity.this)) {
            UtilityMethods.showProgressDialog(EditDealerActivity.this, null, "Please Wait...");
            DispatchGetResponse.disptatchRequest(EditDealerActivity.this, ResponseTypes.DEALER_EDIT_DETAILS, dealerId, null, this);
        } else {
            UtilityMethods.showToast(EditDealerActivity.this, "No Internet Connection");
            prepareOfflineData();
        }
    }

    /**
     * Because of setCancelable(false), only YES or NO closes the dialog. YES dismisses it before
     * submitData runs.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(EditDealerActivity.this);
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                submitData();
            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setMessage("Are you sure you want to submit the data for this dealer?");
        builder.setCancelable(false);
        Dialog dialog = builder.create();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // With a transparent window background, only the dialog's own content is drawn.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        dialog.show();
    }

    /**
     * Does nothing until the pager has pages. The sales page at index 2 must validate first. The
     * dealer is then rebuilt from the two halves in Prefrences, tagged with dealerId, given the
     * sales page's rows, and wrapped as the single param of an updateDealer request.
     */
    public void submitData() {
        if (pagerAdapter.getListSize() > 0) {
            EditSalesInformationFragment fragment = (EditSalesInformationFragment) pagerAdapter.getFragment(2);
            DealerModel modelPersonal = Prefrences.getInstance().getEditPersonalInformation(EditDealerActivity.this);
            DealerModel modelAddress = Prefrences.getInstance().getEditAddressInformation(EditDealerActivity.this);

            if (fragment.validate()) {
                // This local variable shadows the field, so the loaded dealer stays as it was.
                FinalDealerModel finalDealerModel = dealerOf(EditDealerActivity.this, modelAddress, modelPersonal);

                finalDealerModel.setDealerCode(dealerId);///partner code here
                finalDealerModel.setSale(fragment.getData());
                List<FinalDealerModel> requestObject = new ArrayList<>();
                requestObject.add(finalDealerModel);

                RequestDealerModel dealerModel = new RequestDealerModel();
                dealerModel.setName("updateDealer");
                dealerModel.setParams(requestObject);
                editDealer(dealerModel);
            }
        }
    }

    /**
     * Writes the edit into the local tables by updating, not inserting. If there is no local row
     * for dealerId, the provider inserts the dealer row, and no brand row is stored. The toast and
     * back navigation happen either way.
     */
    public void storeDataLocally(FinalDealerModel finalDealerModel) {
        Uri uriAddData = Fields.Entry.CONTENT_ADD_DATA_ENTRY;
        ContentResolver contentResolverAddData = getContentResolver();
        ContentValues contentValuesAddData = dealerValues(finalDealerModel);
        // partnerCode is added here because dealerValues leaves it out; it serves both as a
        // written column and as the row selector below.
        contentValuesAddData.put("partnerCode", dealerId);

        String selection = "partnerCode=?";///query with partner code table data
        String[] selectionArgs = {dealerId};
        // Returns the number of rows written, the inserted one included. It is only logged.
        int updatedRows = contentResolverAddData.update(uriAddData, contentValuesAddData, selection, selectionArgs);
        Log.e("uri", updatedRows + "");
        // The sales come from the sales page's getData() in submitData. An empty list leaves every
        // brand row as it is.
        for (SaleModel saleModel : finalDealerModel.getSale()) {
            Uri uriSaleBrand = Fields.Entry.CONTENT_BRAND_SALE_ENTRY;
            ContentValues contentValuesSaleBrand = saleValues(dealerId, saleModel);
            String saleSelection = "partnerCode=? AND brandId=?";///query with partner code and brand
            String[] saleSelectionArgs = {dealerId, saleModel.getBrand_id()};
            // Each sale updates only its own brand's row of this dealer.
            int updatedSaleRows = contentResolverAddData.update(uriSaleBrand, contentValuesSaleBrand, saleSelection, saleSelectionArgs);
            Log.e("ur1", updatedSaleRows + "");


        }
        Toast.makeText(this, "Updated Successfully", Toast.LENGTH_SHORT).show();
        // Leaves through onBackPressed, after the toast, rather than through finish.
        onBackPressed();

    }

    /**
     * Builds the dealer from the address and personal halves of a saved form and the stored
     * coordinates. The add wizard builds its new dealer the same way.
     */
    static FinalDealerModel dealerOf(Context context, DealerModel modelAddress, DealerModel modelPersonal) {
        FinalDealerModel finalDealerModel = new FinalDealerModel();
        finalDealerModel.setAccountName(modelAddress.getAccountName());
        finalDealerModel.setContactPerson(modelPersonal.getContactPerson());
        finalDealerModel.setMobileNo(modelPersonal.getMobileNo());
        finalDealerModel.setGstNo(modelPersonal.getGstNo());
        // The coordinates come from Prefrences, not from either half, so they are whatever
        // Prefrences holds at call time. On this screen, setDataInPrefrences stored the loaded
        // ones.
        finalDealerModel.setLattitude(Prefrences.getInstance().getUserLatitude(context));
        finalDealerModel.setLongitude(Prefrences.getInstance().getUserLongitude(context));
        finalDealerModel.setSalesTax(modelPersonal.getSaleTax());
        finalDealerModel.setPanNo(modelPersonal.getPanNo());
        finalDealerModel.setShopImage(modelAddress.getShopImage());
        Log.e("ett",modelAddress.getShopImage()+" "+modelAddress.getVisitingCardImage());
        finalDealerModel.setVisitingCardImage(modelAddress.getVisitingCardImage());
        finalDealerModel.setBusinessYear(modelPersonal.getYearCement());
        finalDealerModel.setSapCode(modelPersonal.getAccSap());
        finalDealerModel.setChannelClassification(modelPersonal.getChannelClassification());
        finalDealerModel.setRelationshipType(modelPersonal.getRelationType());
        finalDealerModel.setIsSellingWtrproofChem(modelPersonal.getSellingWaterProof());
        finalDealerModel.setBirthday(modelPersonal.getBirthday());
        finalDealerModel.setAnniversary(modelPersonal.getAnniversary());
        finalDealerModel.setSellGBCProducts(modelPersonal.getSellGBCProducts());

        // The address fields follow: shopNo becomes street, the reverse of the mapping
        // setDataInPrefrences uses.
        finalDealerModel.setStreet(modelAddress.getShopNo());
        finalDealerModel.setCity(modelAddress.getCity());
        finalDealerModel.setDistrict(modelAddress.getDistrict());
        finalDealerModel.setState(modelAddress.getState());
        finalDealerModel.setPincode(modelAddress.getPincode());
        finalDealerModel.setPostOffice(modelAddress.getPostOffice());
        finalDealerModel.setShopImage(modelAddress.getShopImage());
        finalDealerModel.setVisitingCardImage(modelAddress.getVisitingCardImage());
        return finalDealerModel;
    }

    /**
     * The dealer row's columns, as both this screen and the add wizard write them.
     */
    static ContentValues dealerValues(FinalDealerModel finalDealerModel) {
        // The column names are the ones prepareOfflineData reads back, so a stored edit loads into
        // the same model fields. partnerCode is left for the caller to add.
        ContentValues contentValuesAddData = new ContentValues();
        contentValuesAddData.put("firmName", finalDealerModel.getAccountName());
        contentValuesAddData.put("shopNo", finalDealerModel.getStreet());
        contentValuesAddData.put("latitude", finalDealerModel.getLattitude());
        contentValuesAddData.put("longitude", finalDealerModel.getLongitude());
        contentValuesAddData.put("cityName", finalDealerModel.getCity());
        contentValuesAddData.put("districtName", finalDealerModel.getDistrict());
        contentValuesAddData.put("stateName", finalDealerModel.getState());
        contentValuesAddData.put("pincode", finalDealerModel.getPincode());
        contentValuesAddData.put("postoffice", finalDealerModel.getPostOffice());
        contentValuesAddData.put("storefront", finalDealerModel.getShopImage());
        contentValuesAddData.put("vistingcard", finalDealerModel.getVisitingCardImage());
        contentValuesAddData.put("contactperson", finalDealerModel.getContactPerson());
        contentValuesAddData.put("mobile", finalDealerModel.getMobileNo());
        contentValuesAddData.put("gst", finalDealerModel.getGstNo());
        contentValuesAddData.put("pan", finalDealerModel.getPanNo());
        contentValuesAddData.put("channelclass", finalDealerModel.getChannelClassification());
        contentValuesAddData.put("sapcode", finalDealerModel.getSapCode());
        contentValuesAddData.put("yearOnCement", finalDealerModel.getBusinessYear());
        contentValuesAddData.put("relation", finalDealerModel.getRelationshipType());
        contentValuesAddData.put("waterproof", finalDealerModel.getIsSellingWtrproofChem());
        contentValuesAddData.put("birthday", finalDealerModel.getBirthday());
        contentValuesAddData.put("anniversary", finalDealerModel.getAnniversary());
        contentValuesAddData.put("gbc", finalDealerModel.getSellGBCProducts());
        return contentValuesAddData;
    }

    /**
     * One brand-sale row of the dealer with this partnerCode.
     */
    static ContentValues saleValues(String dealerId, SaleModel saleModel) {
        ContentValues contentValuesSaleBrand = new ContentValues();
        // partnerCode and brandId are the keys storeDataLocally selects on, so an update writes
        // them back with the same values.
        contentValuesSaleBrand.put("partnerCode", dealerId);
        contentValuesSaleBrand.put("brandId", saleModel.getBrand_id());
        contentValuesSaleBrand.put("brandName", saleModel.getCompanyName());
        contentValuesSaleBrand.put("channelType", saleModel.getChannelType());
        contentValuesSaleBrand.put("counterSale", saleModel.getRetailSale());
        contentValuesSaleBrand.put("subDealer", saleModel.getNoDealerRetailerNetwork());
        contentValuesSaleBrand.put("premium", saleModel.getPremiumBrandSale());
        contentValuesSaleBrand.put("totalTons", saleModel.getTotalTons());
        contentValuesSaleBrand.put("wholeSale", saleModel.getWholeSale());
        contentValuesSaleBrand.put("totalCementSold", saleModel.getCementSold());
        contentValuesSaleBrand.put("byRoad", saleModel.getSupplyByRoad());
        contentValuesSaleBrand.put("godown", saleModel.getSupplyLocalGodown());
        return contentValuesSaleBrand;
    }
}
