/*
 * Covers the edit screen, which is opened from the home screen by dealer code. Offline, it fills
 * its pages from the local dealer and brand-sale rows and writes changes back to them, with each
 * brand keeping its own figures. Online, it loads the dealer from the test server, shows the
 * stored image from the server's upload folder through Picasso, and posts the update. The tests
 * also deliver server replies to page fragments whose views are already gone. Finally, they check
 * that pages fade in by alpha and that a mobile number starting with 5 stops the personal page.
 */
package com.ralvitro.acccement;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvitro.acccement.fragments.EditAddressInformationFragment;
import com.ralvitro.acccement.fragments.EditSalesInformationFragment;
import com.ralvitro.acccement.localDatabseFields.Fields;
import com.ralvitro.acccement.serverrequesthandler.ResponseTypes;
import com.ralvitro.acccement.serverrequesthandler.models.BrandModel;
import com.ralvitro.acccement.serverrequesthandler.models.FinalDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.SaleModel;
import com.ralvitro.acccement.serverrequesthandler.models.UploadImageModel;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EditDealerActivityTest extends AppTestSupport {

    /**
     * Types the code on the home screen and starts the intent the Edit button queued; the wait
     * runs the looper until the address page's firm name field is in the window.
     */
    private EditDealerActivity openEditScreen(String dealerCode) throws Exception {
        HomeActivity home = startHome();
        home.etDealerCode.setText(dealerCode);
        home.btnEditDealer.performClick();
        EditDealerActivity edit = start(EditDealerActivity.class, shadowOf(home).getNextStartedActivity());
        waitUntil(() -> edit.findViewById(R.id.etAccountName) != null);
        return edit;
    }

    /**
     * Builds ContentValues from alternating key and value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException when it reads i + 1.
     */
    private void insert(android.net.Uri uri, String... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        context.getContentResolver().insert(uri, values);
    }

    /**
     * A dealer with two brands, in the rows the add wizard inserts offline.
     */
    private void insertLocalDealer(String mobile) {
        // One dealer row whose sale rows below carry partner code 1, the code the offline tests
        // then type to open it.
        insert(Fields.Entry.CONTENT_ADD_DATA_ENTRY, "firmName", "Shiv Traders", "shopNo", "12 MG Road", "cityName", "Pune City",
                "districtName", "Pune", "stateName", "MAHARASHTRA", "pincode", "411001", "contactperson", "Ravi Patil",
                "mobile", mobile, "relation", "ACC Privileged", "yearOnCement", "5-10 Yrs", "channelclass", "Wholesaler", "gbc", "true");
        // ACC: total 100, counter 30, so wholesale 100 − 30 = 70.
        insert(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, "partnerCode", "1", "brandId", "1", "brandName", "ACC", "channelType", "Wholesaler",
                "totalTons", "100", "counterSale", "30", "wholeSale", "70", "totalCementSold", "500", "byRoad", "true", "godown", "false");
        // Ambuja: total 50, counter 20, so wholesale 50 − 20 = 30.
        insert(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, "partnerCode", "1", "brandId", "2", "brandName", "Ambuja", "channelType", "Retailer",
                "totalTons", "50", "counterSale", "20", "wholeSale", "30", "totalCementSold", "500", "byRoad", "false", "godown", "true");
        // Both brands also go into the cached brand list, which offline is where the sales page
        // gets its rows.
        cacheBrands("1", "ACC", "2", "Ambuja");
    }

    /**
     * Reads dealer 1's sale rows ordered by brandId into "name total/counter/wholesale;" entries,
     * for example "ACC 100/30/70;".
     */
    private String brandRows() {
        StringBuilder rows = new StringBuilder();
        try (Cursor cursor = context.getContentResolver().query(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, null, "partnerCode=?", new String[]{"1"}, "brandId")) {
            while (cursor.moveToNext()) {
                rows.append(cursor.getString(cursor.getColumnIndex("brandName"))).append(' ')
                        .append(cursor.getString(cursor.getColumnIndex("totalTons"))).append('/')
                        .append(cursor.getString(cursor.getColumnIndex("counterSale"))).append('/')
                        .append(cursor.getString(cursor.getColumnIndex("wholeSale"))).append(';');
            }
        }
        return rows.toString();
    }

    @Test
    public void offlineEditUpdatesTheLocalRowsEachBrandKeepingItsOwnFigures() throws Exception {
        goOffline();
        insertLocalDealer("9876543210");
        EditDealerActivity edit = openEditScreen("1");
        // The address page shows the local row's firm name and city without any typing.
        assertEquals("Shiv Traders", text(edit.getWindow().getDecorView(), R.id.etAccountName));
        assertEquals("Pune City", ((Spinner) edit.findViewById(R.id.spCity)).getSelectedItem().toString());

        ((Spinner) edit.findViewById(R.id.spPostOffice)).setSelection(1);
        // The second post office is remembered so that the saved row can prove the choice survived
        // the city touch below.
        String office = ((Spinner) edit.findViewById(R.id.spPostOffice)).getSelectedItem().toString();
        edit.findViewById(R.id.spCity).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        type(edit.findViewById(R.id.etAccountName), "Shiv Traders & Co");
        click(edit.tvNext);
        assertEquals("Ravi Patil", text(edit.getWindow().getDecorView(), R.id.etContactPerson));
        // GBC is switched to No, which the saved row later holds as "false".
        click(edit.findViewById(R.id.rbGBCNo));
        click(edit.tvNext);
        waitUntil(() -> brandRow(edit, 1) != null);
        // The stored wholesale of 70 is shown as is, not recomputed away.
        assertEquals("70", text(brandRow(edit, 0), R.id.etWholeSale));
        // An upload answered once the address page's view is gone keeps the page alive.
        finishPageScroll(edit);
        // Confirms the precondition: after two page moves the address page's view is destroyed
        // before the late reply is delivered.
        assertNull(edit.pagerAdapter.getFragment(0).getView());
        // Gson fills imageUrl from JSON exactly as a server reply would.
        UploadImageModel upload = new Gson().fromJson("{\"imageUrl\":\"StoreFront_9.jpg\"}", UploadImageModel.class);
        ((EditAddressInformationFragment) edit.pagerAdapter.getFragment(0)).apiSuccess(upload, ResponseTypes.UPLOAD_STORE_FRONT);
        View ambuja = brandRow(edit, 1);
        type(ambuja.findViewById(R.id.etRetailerSale), "60");
        // Retail 60 is above Ambuja's stored total of 50, so the row stays red.
        assertEquals(context.getColor(R.color.colorLightRedd), header(ambuja));
        type(ambuja.findViewById(R.id.etTotalTons), "70");
        // With total 70, wholesale becomes 70 − 60 = 10.
        assertEquals("10", text(ambuja, R.id.etWholeSale));
        // Setting total 50 and retail 10 leaves wholesale at 50 − 10 = 40 for the save.
        type(ambuja.findViewById(R.id.etTotalTons), "50");
        type(ambuja.findViewById(R.id.etRetailerSale), "10");
        submitYes(edit);

        try (Cursor dealer = context.getContentResolver().query(Fields.Entry.CONTENT_ADD_DATA_ENTRY, null, null, null, null)) {
            assertEquals(1, dealer.getCount());
            dealer.moveToFirst();
            assertEquals("Shiv Traders & Co", dealer.getString(dealer.getColumnIndex("firmName")));
            assertEquals(office, dealer.getString(dealer.getColumnIndex("postoffice")));
            assertEquals("false", dealer.getString(dealer.getColumnIndex("gbc")));
        }
        // ACC keeps 100/30/70 while Ambuja saves 50/10/40, so editing one row did not overwrite
        // the other.
        assertEquals("ACC 100/30/70;Ambuja 50/10/40;", brandRows());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void onlineEditLoadsTheDealerFromTheServerAndPostsTheUpdate() throws Exception {
        // Builds the dealer as the server keeps it, with one sale for brand 3: total 80, retail
        // 60, wholesale 20.
        FinalDealerModel dealer = new FinalDealerModel();
        dealer.setDealerCode("1001");
        dealer.setAccountName("Om Cement");
        dealer.setStreet("4 Station Road");
        dealer.setPincode("110001");
        dealer.setContactPerson("Sunil Rao");
        dealer.setMobileNo("9123456789");
        dealer.setRelationshipType("ACC Multibrand");
        dealer.setBusinessYear("10+ Yrs");
        dealer.setChannelClassification("Retailer");
        SaleModel sale = new SaleModel();
        sale.setBrand_id("3");
        sale.setChannelType("Retailer");
        sale.setTotalTons("80");
        sale.setRetailSale("60");
        sale.setWholeSale("20");
        sale.setCementSold("200");
        dealer.setSale(Collections.singletonList(sale));
        dealer.setShopImage("StoreFront_7.jpg");
        // A 40×30 JPEG is written under the same name as shopImage, so the picture check can match
        // its size.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", new File(server.getUploadFolder(), "StoreFront_7.jpg"));
        // Serialising with Gson gives the server's copy the model's field names, such as
        // accountName and sale.
        server.getDealers().put("1001", new Gson().toJsonTree(dealer).getAsJsonObject());

        EditDealerActivity edit = openEditScreen("1001");
        assertEquals("Om Cement", text(edit.getWindow().getDecorView(), R.id.etAccountName));
        // A brand list that arrives while the sales page has no view builds no rows.
        ((EditSalesInformationFragment) edit.pagerAdapter.getFragment(2)).apiSuccess(Collections.singletonList(new BrandModel()), ResponseTypes.BRAND_LIST);
        // The picture is loaded from the server's upload path; a 40x30 bitmap proves the named
        // file was fetched.
        waitForPicture(edit.findViewById(R.id.ivStoreFront), "40x30");
        type(edit.findViewById(R.id.etAccountName), "Om Cement Agency");
        click(edit.tvNext);
        // Two Nexts reach the sales page, where the test expects brand 3 at row index 2.
        click(edit.tvNext);
        waitUntil(() -> brandRow(edit, 2) != null);
        // The loaded wholesale of 20 matches 80 − 60.
        assertEquals("20", text(brandRow(edit, 2), R.id.etWholeSale));
        submitYes(edit);
        waitUntil(edit::isFinishing);

        JsonObject kept = server.getDealers().get("1001");
        // Only the firm name changed; the contact person posted is the one loaded.
        assertEquals("Om Cement Agency", kept.get("accountName").getAsString());
        assertEquals("Sunil Rao", kept.get("contactPerson").getAsString());
        // The retail figure posts back unchanged as the string "60".
        assertEquals("60", kept.getAsJsonArray("sale").get(0).getAsJsonObject().get("retailSale").getAsString());
    }

    @Test
    public void pagesMoveWithDepthAndAMobileStartingWithFiveStopsThePersonalPage() throws Exception {
        goOffline();
        // The number has ten digits but starts with 5, which the personal page rejects.
        insertLocalDealer("5876543210");
        EditDealerActivity edit = openEditScreen("1");
        View personal = edit.pagerAdapter.getFragment(1).getView();
        // The personal page starts fully transparent; it reaches alpha 1 only once the scroll to
        // it settles.
        assertEquals(0f, personal.getAlpha(), 0f);
        click(edit.tvNext);
        finishPageScroll(edit);
        assertEquals(1f, personal.getAlpha(), 0f);
        click(edit.tvNext);
        // The second Next stays on page 1 because of the mobile rule.
        assertEquals(1, currentPage(edit));
        assertEquals("Incorrect Mobile No.", ((EditText) edit.findViewById(R.id.etMobile)).getError().toString());
    }
}
