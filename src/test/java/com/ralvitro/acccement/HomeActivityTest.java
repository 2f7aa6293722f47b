/*
 * Starts the home screen, then checks the location list it loaded against the bundled
 * location.json asset by entry count and first pincode. It then clicks the add and edit buttons
 * and inspects the activity intents each one starts.
 */
package com.ralvitro.acccement;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.ralvitro.acccement.constants.ApplicationConstants;

import org.junit.Test;

import java.io.InputStreamReader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeActivityTest extends AppTestSupport {

    @Test
    public void startLoadsTheLocationListAndOpensBothScreens() throws Exception {
        HomeActivity home = startHome();
        // The expected count is read from the asset itself, so the assertion follows the file's
        // contents rather than a fixed number.
        int entries = new JsonParser().parse(new InputStreamReader(context.getAssets().open("location.json"))).getAsJsonArray().size();
        assertEquals(entries, ApplicationConstants.locationModels.size());
        assertEquals("411001", ApplicationConstants.locationModels.get(0).getPINCODE());

        home.btnAddDealer.performClick();
        // getNextStartedActivity removes the intent it returns, so the intent read after the edit
        // click is the edit screen's and not this one.
        assertEquals(AddDealerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.etDealerCode.setText("1001");
        home.btnEditDealer.performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(EditDealerActivity.class.getName(), edit.getComponent().getClassName());
        // The dealer code typed into the field travels to the edit screen as the "partnerCode"
        // string extra.
        assertEquals("1001", edit.getStringExtra("partnerCode"));
    }
}
