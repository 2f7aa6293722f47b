/*
 * Drives the add-dealer wizard end to end on the Robolectric host, using the helpers inherited
 * from AppTestSupport. The address, personal and sales pages are filled in that order, with Next
 * between them, and Submit is confirmed with YES. Offline, the result is checked in the local
 * dealer and brand-sale tables; online, it is checked in the test server's dealer map, and both
 * paths expect the saved address draft to be emptied. Two more tests cover the stop on an empty
 * address page with swiping refused, and the page visibility change when moving forward.
 */
package com.ralvitro.acccement;

import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.localDatabseFields.Fields;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddDealerActivityTest extends AppTestSupport {

    /**
     * Shared fill: pincode 411001 makes the location list supply Pune City, the personal spinners
     * take positions 1, 2 and 3, and the first brand gets channel position 1 with total 100 and
     * retail 30, so wholesale derives as 100 − 30 = 70.
     */
    private void fillTheWizard(AddDealerActivity wizard) throws Exception {
        fillAddress(wizard, "Shiv Traders", "12 MG Road", "411001");
        click(wizard.tvNext);
        fillPersonal(wizard, "Ravi Patil", "9876543210", 1, 2, 3);
        click(wizard.tvNext);
        // Brand rows are built only when the brand list arrives, so typing into them waits for row
        // 0 to exist.
        waitUntil(() -> brandRow(wizard, 0) != null);
        type(wizard.findViewById(R.id.etTotalCementSoldAll), "500");
        fillBrand(brandRow(wizard, 0), 1, "100", "30");
    }

    @Test
    public void offlineAddKeepsTheDealerAndItsFilledBrandsLocally() throws Exception {
        goOffline();
        cacheBrands("1", "ACC", "2", "Ambuja");
        AddDealerActivity wizard = openAddWizard();
        fillTheWizard(wizard);
        submitYes(wizard);

        // An offline submit writes exactly one dealer row; the city was never typed and comes from
        // the pincode lookup.
        try (Cursor dealer = context.getContentResolver().query(Fields.Entry.CONTENT_ADD_DATA_ENTRY, null, null, null, null)) {
            assertEquals(1, dealer.getCount());
            dealer.moveToFirst();
            assertEquals("Shiv Traders", dealer.getString(dealer.getColumnIndex("firmName")));
            assertEquals("Ravi Patil", dealer.getString(dealer.getColumnIndex("contactperson")));
            assertEquals("Pune City", dealer.getString(dealer.getColumnIndex("cityName")));
        }
        try (Cursor sales = context.getContentResolver().query(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, null, null, null, null)) {
            assertEquals(1, sales.getCount());
            sales.moveToFirst();
            // Only the filled ACC row is stored, and the empty Ambuja row adds none; partner code
            // 1 ties it to the dealer, wholesale is 100 − 30 = 70, and channel position 1 reads
            // back as Wholesaler.
            assertEquals("1 1 ACC 70 500 Wholesaler", sales.getString(sales.getColumnIndex("partnerCode")) + " "
                    + sales.getString(sales.getColumnIndex("brandId")) + " " + sales.getString(sales.getColumnIndex("brandName")) + " "
                    + sales.getString(sales.getColumnIndex("wholeSale")) + " " + sales.getString(sales.getColumnIndex("totalCementSold")) + " "
                    + sales.getString(sales.getColumnIndex("channelType")));
        }
        // A successful save empties the address draft, so the next wizard opens blank.
        assertEquals("", Prefrences.getInstance().getAddressInformation(context).getAccountName());
        assertEquals("Dealer Added Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void onlineAddSendsTheDealerToTheServer() throws Exception {
        AddDealerActivity wizard = openAddWizard();
        fillTheWizard(wizard);
        submitYes(wizard);
        // The server reply is handled on the main thread, so waitUntil keeps the looper running
        // until the activity finishes.
        waitUntil(wizard::isFinishing);

        assertEquals(1, server.getDealers().size());
        JsonObject dealer = server.getDealers().values().iterator().next();
        assertEquals("Shiv Traders", dealer.get("accountName").getAsString());
        assertEquals("9876543210", dealer.get("mobileNo").getAsString());
        // The derived wholesale figure travels as the string "70" inside the dealer's sale array.
        assertEquals("70", dealer.getAsJsonArray("sale").get(0).getAsJsonObject().get("wholeSale").getAsString());
        assertEquals("", Prefrences.getInstance().getAddressInformation(context).getAccountName());
    }

    @Test
    public void afterTheLocationCheckAnEmptyAddressPageStaysAndSwipingIsOff() throws Exception {
        AddDealerActivity wizard = openAddWizard();
        // Play services is absent in the host: the settings check is asked and never answers.
        waitUntil(() -> !ShadowLog.getLogsForTag("GooglePlayServicesUtil").isEmpty());
        click(wizard.tvNext);
        // Next on an empty page stays on page 0 and flags the first field checked, the firm name.
        assertEquals(0, currentPage(wizard));
        assertEquals("Enter Firm Name", ((EditText) wizard.findViewById(R.id.etAccountName)).getError().toString());
        assertEquals(View.GONE, wizard.tvPrevious.getVisibility());

        long now = System.currentTimeMillis();
        // The pager returns false for a down touch, so a swipe cannot carry the user past the page
        // checks.
        assertEquals(false, wizard.viewPager.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0)));
        assertEquals(0, currentPage(wizard));
    }

    @Test
    public void pagesPopInAndOut() throws Exception {
        AddDealerActivity wizard = openAddWizard();
        // Both page views are captured before moving, so the same view objects are checked once
        // the scroll ends.
        View address = wizard.pagerAdapter.getFragment(0).getView();
        View personal = wizard.pagerAdapter.getFragment(1).getView();
        assertEquals(View.GONE, personal.getVisibility());
        fillAddress(wizard, "Shiv Traders", "12 MG Road", "411001");
        click(wizard.tvNext);
        // The visibility change is applied only as the scroll settles, so finishPageScroll must
        // run before the checks.
        finishPageScroll(wizard);
        assertEquals(View.GONE, address.getVisibility());
        assertEquals(View.VISIBLE, personal.getVisibility());
        assertEquals(View.VISIBLE, wizard.tvPrevious.getVisibility());
    }
}
