/*
 * Each Next stops at the first failing field, shown either as an EditText error or as a toast, and
 * leaves the page unchanged. The address and personal pages also keep a draft that a newly started
 * wizard restores. The sales test traces how wholesale derives from total and retail, when a brand
 * row's header turns green or red, and which rows getData returns.
 */
package com.ralvitro.acccement;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.fragments.SalesInformationFragment;
import com.ralvitro.acccement.serverrequesthandler.ResponseTypes;
import com.ralvitro.acccement.serverrequesthandler.models.BrandModel;
import com.ralvitro.acccement.serverrequesthandler.models.SaleModel;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The rules of the three form pages, run inside the add wizard.
 */
public class FormPagesTest extends AppTestSupport {

    /**
     * Null when the field has no error, otherwise the error's text.
     */
    private static String error(View root, int id) {
        CharSequence error = ((EditText) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /**
     * findViewById's generic return type is inferred as Spinner here.
     */
    private static Spinner spinner(AddDealerActivity wizard, int id) {
        return wizard.findViewById(id);
    }

    @Test
    public void addressPageFillsSpinnersFromThePincodeChecksInOrderAndRestoresTheDraft() throws Exception {
        AddDealerActivity wizard = openAddWizard();
        View page = wizard.getWindow().getDecorView();
        type(wizard.findViewById(R.id.etAccountName), "Shiv Traders");
        // With only the firm name typed, the next field checked is the shop number.
        click(wizard.tvNext);
        assertEquals("Enter Shop No.", error(page, R.id.etShop));
        type(wizard.findViewById(R.id.etShop), "12 MG Road");
        click(wizard.tvNext);
        assertEquals("Enter Pincode", error(page, R.id.etPincode));

        // Pincode 999999 matches no location entry, so the city spinner stays empty and Next stops
        // on a toast.
        fillAddress(wizard, "Shiv Traders", "12 MG Road", "999999");
        assertEquals(0, spinner(wizard, R.id.spCity).getCount());
        click(wizard.tvNext);
        assertEquals("Select City", ShadowToast.getTextOfLatestToast());
        assertEquals(0, currentPage(wizard));

        fillAddress(wizard, "Shiv Traders", "12 MG Road", "411001");
        // 411001 yields one city, district and state, and two post offices.
        assertEquals(1, spinner(wizard, R.id.spCity).getCount());
        assertEquals("Pune City", spinner(wizard, R.id.spCity).getSelectedItem());
        assertEquals("Pune", spinner(wizard, R.id.spDistrict).getSelectedItem());
        assertEquals("MAHARASHTRA", spinner(wizard, R.id.spState).getSelectedItem());
        assertEquals(2, spinner(wizard, R.id.spPostOffice).getCount());
        spinner(wizard, R.id.spPostOffice).setSelection(1);
        String office = spinner(wizard, R.id.spPostOffice).getSelectedItem().toString();
        // Touching the city spinner rebuilds the lists from the pincode and keeps what was chosen.
        spinner(wizard, R.id.spCity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(office, spinner(wizard, R.id.spPostOffice).getSelectedItem());
        click(wizard.tvNext);
        assertEquals(1, currentPage(wizard));

        // A new activity started from the same intent shows the saved draft, including the chosen
        // post office.
        wizard.finish();
        AddDealerActivity again = start(AddDealerActivity.class, wizard.getIntent());
        assertEquals("Shiv Traders", text(again.getWindow().getDecorView(), R.id.etAccountName));
        assertEquals("411001", text(again.getWindow().getDecorView(), R.id.etPincode));
        assertEquals(office, spinner(again, R.id.spPostOffice).getSelectedItem());
    }

    @Test
    public void personalPageChecksInOrderWritesThePickedDateAndRestoresTheDraft() throws Exception {
        goOffline();
        AddDealerActivity wizard = openAddWizard();
        View page = wizard.getWindow().getDecorView();
        fillAddress(wizard, "Shiv Traders", "12 MG Road", "411001");
        click(wizard.tvNext);

        click(wizard.tvNext);
        assertEquals("Enter Contact Person", error(page, R.id.etContactPerson));
        type(wizard.findViewById(R.id.etContactPerson), "Ravi Patil");
        click(wizard.tvNext);
        assertEquals("Enter Mobile No.", error(page, R.id.etMobile));
        // Nine digits are rejected; ten digits starting with 0 are also rejected; 9876543210
        // passes.
        type(wizard.findViewById(R.id.etMobile), "987654321");
        click(wizard.tvNext);
        assertEquals("Incorrect Mobile No.", error(page, R.id.etMobile));
        type(wizard.findViewById(R.id.etMobile), "0987654321");
        click(wizard.tvNext);
        assertEquals("Incorrect Mobile No.", error(page, R.id.etMobile));
        type(wizard.findViewById(R.id.etMobile), "9876543210");
        click(wizard.tvNext);
        assertEquals("Select Relationship Type", ShadowToast.getTextOfLatestToast());
        // Position 2 reads back below as Non ACC Privileged, and the years position 3 reads back
        // as 10+ Yrs.
        spinner(wizard, R.id.spRelationType).setSelection(2);
        click(wizard.tvNext);
        assertEquals("Select years on cement business", ShadowToast.getTextOfLatestToast());
        spinner(wizard, R.id.spYearCurrent).setSelection(3);
        click(wizard.tvNext);
        assertEquals("Select Channel Classification Type", ShadowToast.getTextOfLatestToast());
        spinner(wizard, R.id.spChannelClass).setSelection(1);
        click(wizard.findViewById(R.id.rbGBCYes));
        // Choosing Yes does not advance the page by itself.
        assertEquals(1, currentPage(wizard));

        click(wizard.findViewById(R.id.etSelectBirthday));
        DatePickerDialog picker = (DatePickerDialog) wizard.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // The month is zero-based, so 2 is March; the date is written unpadded as "2001-3-5".
        picker.onDayOfMonthSelected(2001, 2, 5);
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
        assertEquals("2001-3-5", text(page, R.id.etSelectBirthday));
        click(wizard.tvNext);
        assertEquals(2, currentPage(wizard));

        wizard.finish();
        AddDealerActivity again = start(AddDealerActivity.class, wizard.getIntent());
        // The personal draft is checked on page 1, so the restored wizard is moved there first.
        click(again.tvNext);
        assertEquals("Ravi Patil", text(again.getWindow().getDecorView(), R.id.etContactPerson));
        assertEquals("2001-3-5", text(again.getWindow().getDecorView(), R.id.etSelectBirthday));
        assertEquals("Non ACC Privileged", spinner(again, R.id.spRelationType).getSelectedItem());
        assertEquals("10+ Yrs", spinner(again, R.id.spYearCurrent).getSelectedItem());
        // The restored Yes gives way to a No the user picks.
        click(again.findViewById(R.id.rbGBCNo));
        click(again.tvNext);
        // Next saves the GBC choice as the string "false".
        assertEquals("false", Prefrences.getInstance().getPersonalInformation(context).getSellGBCProducts());
    }

    @Test
    public void salesPageDerivesWholesaleMarksRowsAndNeedsOneFilledBrand() throws Exception {
        goOffline();
        cacheBrands("1", "ACC", "2", "Ambuja");
        AddDealerActivity wizard = openAddWizard();
        fillAddress(wizard, "Shiv Traders", "12 MG Road", "411001");
        click(wizard.tvNext);
        fillPersonal(wizard, "Ravi Patil", "9876543210", 1, 1, 1);
        click(wizard.tvNext);
        View acc = brandRow(wizard, 0);
        View ambuja = brandRow(wizard, 1);
        assertEquals("ACC", text(acc, R.id.tvCompanyName));
        // Two cached brands produce exactly two rows.
        assertEquals(2, ((ViewGroup) wizard.findViewById(R.id.llCompanySale)).getChildCount());

        // Submit first needs total cement sold, then at least one filled brand.
        submitYes(wizard);
        assertEquals("Enter Total Cement Sold", error(wizard.getWindow().getDecorView(), R.id.etTotalCementSoldAll));
        type(wizard.findViewById(R.id.etTotalCementSoldAll), "500");
        submitYes(wizard);
        assertEquals("Please Enter the details of atleast one brand", ShadowToast.getTextOfLatestToast());

        // Channel position 0 with total 100 and retail 30 gives 70 and a green header, even though
        // no channel is chosen yet.
        fillBrand(acc, 0, "100", "30");
        assertEquals("70", text(acc, R.id.etWholeSale));
        assertEquals(context.getColor(R.color.colorGreen), header(acc));
        type(acc.findViewById(R.id.etPremium), "150");
        // Premium 150 is refused with an error while 40 is accepted.
        assertEquals("Incorrect value", error(acc, R.id.etPremium));
        type(acc.findViewById(R.id.etPremium), "40");
        // Retail over the total, or no total, leaves the row unfilled; a new total recomputes wholesale.
        type(acc.findViewById(R.id.etRetailerSale), "120");
        // Retail 120 is above the total of 100, so wholesale is emptied.
        assertEquals("Incorrect retail value", error(acc, R.id.etRetailerSale));
        assertEquals("", text(acc, R.id.etWholeSale));
        assertEquals(context.getColor(R.color.colorLightRedd), header(acc));
        // With no total, Submit names the ACC row as incomplete.
        type(acc.findViewById(R.id.etTotalTons), "");
        submitYes(wizard);
        assertEquals("Please fill all the details of ACC Brand", ShadowToast.getTextOfLatestToast());
        // A total of 150 against retail 120 recomputes wholesale to 30 and turns the row green.
        type(acc.findViewById(R.id.etTotalTons), "150");
        assertEquals("30", text(acc, R.id.etWholeSale));
        assertEquals(context.getColor(R.color.colorGreen), header(acc));
        type(acc.findViewById(R.id.etRetailerSale), "30");
        // Back to total 100 with retail 30, wholesale becomes 70 again.
        type(acc.findViewById(R.id.etTotalTons), "100");
        assertEquals("70", text(acc, R.id.etWholeSale));
        submitYes(wizard);
        // Channel position 0 counts as none chosen, so Submit names the ACC row.
        assertEquals("Select channel type of ACC Brand", ShadowToast.getTextOfLatestToast());
        ((Spinner) acc.findViewById(R.id.spChannelType)).setSelection(2);

        // A total and a premium without any retail figure leave Ambuja red.
        type(ambuja.findViewById(R.id.etTotalTons), "50");
        type(ambuja.findViewById(R.id.etPremium), "10");
        assertEquals(context.getColor(R.color.colorLightRedd), header(ambuja));
        type(ambuja.findViewById(R.id.etPremium), "");
        // Retail 80 is above the total of 50 and is flagged.
        fillBrand(ambuja, 0, "50", "80");
        assertEquals("Incorrect retail value", error(ambuja, R.id.etRetailerSale));
        // A retail figure with no total stays red, and a partly filled row blocks Submit even
        // though ACC is complete.
        type(ambuja.findViewById(R.id.etTotalTons), "");
        type(ambuja.findViewById(R.id.etRetailerSale), "20");
        assertEquals(context.getColor(R.color.colorLightRedd), header(ambuja));
        submitYes(wizard);
        assertEquals("Please fill all the details of Ambuja Brand", ShadowToast.getTextOfLatestToast());
        assertEquals(2, currentPage(wizard));

        // getData returns only complete rows, so the partly filled Ambuja row is left out.
        List<SaleModel> sales = ((SalesInformationFragment) wizard.pagerAdapter.getFragment(2)).getData();
        assertEquals(1, sales.size());
        SaleModel sale = sales.get(0);
        // Channel position 2 reads as Retailer, cement sold 500 comes from the shared field, and
        // supply by road defaults to false.
        assertEquals("1 ACC Retailer 100 30 70 40 500 false", sale.getBrand_id() + " " + sale.getCompanyName() + " " + sale.getChannelType() + " "
                + sale.getTotalTons() + " " + sale.getRetailSale() + " " + sale.getWholeSale() + " " + sale.getPremiumBrandSale() + " "
                + sale.getCementSold() + " " + sale.getSupplyByRoad());

        // A brand list that arrives once the page's view is gone does not rebuild the rows.
        click(wizard.tvPrevious);
        // Two Previous clicks return to page 0, and once the scroll settles the sales page's view
        // is destroyed.
        click(wizard.tvPrevious);
        finishPageScroll(wizard);
        SalesInformationFragment page = (SalesInformationFragment) wizard.pagerAdapter.getFragment(2);
        assertNull(page.getView());
        // The late reply carries one empty BrandModel; the test passes as long as delivering it
        // throws nothing.
        page.apiSuccess(Collections.singletonList(new BrandModel()), ResponseTypes.BRAND_LIST);
    }
}
