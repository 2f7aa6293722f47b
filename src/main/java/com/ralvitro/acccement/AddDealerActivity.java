/*
 * Runs the add-dealer wizard as a pager of three pages that only the Previous and Next buttons
 * move, and each Next waits on the current page's validation. Submit asks for confirmation, then
 * validates the sales page. It then merges the address and personal drafts read back from
 * Prefrences with the sales page's brands, using EditDealerActivity's helpers. With a network the
 * dealer is posted as an addDealer request; without one it is written through the content
 * resolver. Both routes end in dealerAdded, which clears the stored draft and closes the screen;
 * the server route reaches it only through apiSuccess.
 */
package com.ralvitro.acccement;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvitro.acccement.adapters.MyPagerAdapter;
import com.ralvitro.acccement.common.CustomViewPager;
import com.ralvitro.acccement.common.PopTransformation;
import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.common.UtilityMethods;
import com.ralvitro.acccement.fragments.AddressInformationFragment;
import com.ralvitro.acccement.fragments.PersonalInformationFragment;
import com.ralvitro.acccement.fragments.SalesInformationFragment;
import com.ralvitro.acccement.localDatabseFields.Fields;
import com.ralvitro.acccement.serverrequesthandler.DispatchPostResponse;
import com.ralvitro.acccement.serverrequesthandler.ErrorDto;
import com.ralvitro.acccement.serverrequesthandler.PostDispatchs;
import com.ralvitro.acccement.serverrequesthandler.ResponseTypes;
import com.ralvitro.acccement.serverrequesthandler.models.DealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.FinalDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.RequestDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.SaleModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-page add flow (address, personal, sales) for a new dealer, the twin of EditDealerActivity.
 * The pages keep the draft in preferences; Submit sends it to the server when online, or inserts it
 * into the local tables when offline.
 */
public class AddDealerActivity extends AppCompatActivity implements PostDispatchs {
    /**
     * The bound views are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that call.
     */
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
     * Built once in onCreate. The fragment instances it holds are the same objects the button
     * handlers cast by index, so the order in which they are added must match those casts.
     */
    MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_dealer);
        // Must follow setContentView, because binding looks the views up in the inflated layout,
        // and every listener set below uses the bound fields.
        ButterKnife.bind(AddDealerActivity.this);
        tvTitle.setText("Add Dealer");
        // The wizard opens on page 0, which has no earlier page; from then on onPageSelected keeps
        // the three buttons in step with the position.
        tvPrevious.setVisibility(View.GONE);
        // Page indexes 0, 1 and 2 are what the casts below rely on.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragments(new AddressInformationFragment());
        pagerAdapter.addFragments(new PersonalInformationFragment());
        pagerAdapter.addFragments(new SalesInformationFragment());
        viewPager.setAdapter(pagerAdapter);
        // With swiping off, the buttons are the only way between pages, so a swipe cannot skip the
        // validation that Next performs.
        viewPager.setPagingEnabled(false);
        viewPager.setPageTransformer(true, new PopTransformation());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // getBrands runs every time page 2 is entered, not once. Coming back from page 1 a
                // second time loads the list again.
                if (position == 2) {
                    ((SalesInformationFragment) pagerAdapter.getFragment(2)).getBrands();
                }
                tvNext.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
                tvSubmit.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
                tvPrevious.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Once the address page is attached, it checks that the location settings suit the
        // wizard.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                ((AddressInformationFragment) pagerAdapter.getFragment(0)).checkForLocationSettings();
            }
        });

        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the index from going below 0, even though the button is already hidden on
                // page 0.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only pages 0 and 1 are handled here. On page 2 Next is hidden and Submit takes
                // its place; a failed validate leaves the pager where it is.
                if (viewPager.getCurrentItem() == 0) {
                    if (((AddressInformationFragment) pagerAdapter.getFragment(0)).validateData()) {
                        viewPager.setCurrentItem(1);
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    if (((PersonalInformationFragment) pagerAdapter.getFragment(1)).validate()) {
                        viewPager.setCurrentItem(2);
                    }
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Cancellation is turned off, so back or a touch outside the dialog cannot dismiss it and the
     * user must answer. Only YES goes on to submitData.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(AddDealerActivity.this);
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
        builder.show();
    }

    /**
     * Builds the dealer from the draft the address and personal pages saved when they were left,
     * and the sales page's filled brands.
     */
    public void submitData() {
        // The sales page is validated only after the user has confirmed. If it fails, nothing is
        // built, sent or stored.
        SalesInformationFragment fragment = (SalesInformationFragment) pagerAdapter.getFragment(2);
        if (fragment.validate()) {
            DealerModel modelAddress = Prefrences.getInstance().getAddressInformation(AddDealerActivity.this);
            DealerModel modelPersonal = Prefrences.getInstance().getPersonalInformation(AddDealerActivity.this);
            FinalDealerModel finalDealerModel = EditDealerActivity.dealerOf(AddDealerActivity.this, modelAddress, modelPersonal);
            finalDealerModel.setSale(fragment.getData());

            // Online, the dealer goes as a one-item list under the request name addDealer. The
            // dispatcher closes the progress dialog when the call returns or fails, and a success
            // comes back through apiSuccess.
            if (UtilityMethods.isNetworkAvailable(AddDealerActivity.this)) {
                List<FinalDealerModel> requestObject = new ArrayList<>();
                requestObject.add(finalDealerModel);
                RequestDealerModel dealerModel = new RequestDealerModel();
                dealerModel.setName("addDealer");
                dealerModel.setParams(requestObject);
                UtilityMethods.showProgressDialog(AddDealerActivity.this, null, "Please Wait...");
                DispatchPostResponse.disptatchRequest(AddDealerActivity.this, ResponseTypes.ADD_DEALER, dealerModel, null, this);
            } else {
                // Offline, the dealer is kept only in the local tables, and the screen closes
                // straight away.
                storeDataLocally(finalDealerModel);
            }
        }
    }

    /**
     * Inserts the dealer row, whose new row id is its partnerCode, then one brand row per sale
     * under that partnerCode.
     */
    public void storeDataLocally(FinalDealerModel finalDealerModel) {
        ContentResolver contentResolver = getContentResolver();
        Uri dealerUri = contentResolver.insert(Fields.Entry.CONTENT_ADD_DATA_ENTRY, EditDealerActivity.dealerValues(finalDealerModel));
        String partnerCode = dealerUri.getLastPathSegment();

        // An empty sale list inserts the dealer row alone.
        for (SaleModel saleModel : finalDealerModel.getSale()) {
            contentResolver.insert(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, EditDealerActivity.saleValues(partnerCode, saleModel));
        }
        dealerAdded();
    }

    /**
     * Shared end of both routes. Clearing the stored draft makes the next add wizard start empty,
     * and finish returns to the screen that opened this one.
     */
    private void dealerAdded() {
        UtilityMethods.showToast(AddDealerActivity.this, "Dealer Added Successfully");
        Prefrences.getInstance().clearUserDetail(AddDealerActivity.this);
        finish();
    }

    @Override
    public void apiSuccess(Object response, ResponseTypes responseTypes) {
        // Only ADD_DEALER closes the screen; any other response type reaching here is ignored.
        if (responseTypes == ResponseTypes.ADD_DEALER) {
            dealerAdded();
        }
    }

    /**
     * The dispatcher has already closed the progress dialog when this runs. The wizard stays on
     * the sales page with its stored draft, so Submit can be pressed again.
     */
    @Override
    public void apiError(ErrorDto errorDto) {
    }

    @Override
    public void error(String msg) {
    }
}
