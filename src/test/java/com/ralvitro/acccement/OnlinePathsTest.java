/*
 * Runs the app's server calls against the test server. One path is the add wizard's sales page,
 * which fetches the brand list and stores it in the local brand table. The other is a direct
 * dispatcher call whose outcome a small listener records. Stopping the server shows which later
 * paths read the cache and which turn into errors.
 */
package com.ralvitro.acccement;

import android.app.Dialog;

import com.ralvitro.acccement.common.UtilityMethods;
import com.ralvitro.acccement.provider.StubProvider;
import com.ralvitro.acccement.serverrequesthandler.DispatchPostResponse;
import com.ralvitro.acccement.serverrequesthandler.ErrorDto;
import com.ralvitro.acccement.serverrequesthandler.PostDispatchs;
import com.ralvitro.acccement.serverrequesthandler.ResponseTypes;
import com.ralvitro.acccement.serverrequesthandler.models.FinalDealerModel;
import com.ralvitro.acccement.serverrequesthandler.models.RequestDealerModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The app's server calls against the stand-in: the brand list, and the refused and failed calls.
 */
public class OnlinePathsTest extends AppTestSupport {

    /**
     * Records which callback a dispatcher answered.
     */
    private static class Listener implements PostDispatchs<Object> {
        /**
         * Stays null until a callback runs, and dispatchUpdate polls on that. Each callback
         * overwrites it with a short tag.
         */
        String answer;

        @Override
        public void error(String msg) {
            answer = "error";
        }

        @Override
        public void apiError(ErrorDto errorDto) {
            // For a refused call this yields, for example, "apiError 404 No dealer with code
            // 4242".
            answer = "apiError " + errorDto.getStatus() + " " + errorDto.getMessage();
        }

        @Override
        public void apiSuccess(Object response, ResponseTypes responseTypes) {
            answer = "apiSuccess " + responseTypes;
        }
    }

    @Test
    public void salesPageGetsTheBrandsFromTheServerAndCachesThem() throws Exception {
        AddDealerActivity wizard = openAddWizard();
        // The address and personal pages must both be filled and passed before the sales page
        // loads its brands.
        fillAddress(wizard, "Shiv Traders", "12 MG Road", "411001");
        click(wizard.tvNext);
        fillPersonal(wizard, "Ravi Patil", "9876543210", 1, 1, 1);
        click(wizard.tvNext);
        // A row at index 3 means all four brands, indexes 0 to 3, are shown.
        waitUntil(() -> brandRow(wizard, 3) != null);

        assertEquals("UltraTech", text(brandRow(wizard, 2), R.id.tvCompanyName));
        assertEquals(4, new StubProvider.FeedDatabase(context).getBrandListCount());
        // The progress dialog shown during the fetch must be dismissed once the brands arrive.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Coming back to the page, the brands are read from the cache, not fetched again.
        server.stop();
        // The server is already stopped, so reloading the page can only succeed from the brand
        // table. The count staying at 4 shows the cached rows were not inserted again.
        click(wizard.tvPrevious);
        click(wizard.tvNext);
        assertEquals("Shree", text(brandRow(wizard, 3), R.id.tvCompanyName));
        assertEquals(4, new StubProvider.FeedDatabase(context).getBrandListCount());
    }

    /**
     * Sends a one-dealer "updateDealer" request as EDIT_DEALER through the dispatcher, with a
     * fresh home activity hosting the progress dialog. It waits for the listener, checks that the
     * dialog was dismissed whichever callback ran, and returns the recorded tag.
     */
    private String dispatchUpdate(String dealerCode) throws Exception {
        HomeActivity home = startHome();
        FinalDealerModel dealer = new FinalDealerModel();
        dealer.setDealerCode(dealerCode);
        RequestDealerModel request = new RequestDealerModel();
        request.setName("updateDealer");
        request.setParams(Collections.singletonList(dealer));
        Listener listener = new Listener();
        UtilityMethods.showProgressDialog(home, null, "Please Wait...");
        // The dialog is captured right after it is shown, because getLatestDialog would return any
        // dialog shown later.
        Dialog progress = ShadowDialog.getLatestDialog();
        DispatchPostResponse.disptatchRequest(listener, ResponseTypes.EDIT_DEALER, request, null, home);
        waitUntil(() -> listener.answer != null);
        assertFalse(progress.isShowing());
        return listener.answer;
    }

    @Test
    public void aRefusedCallReachesApiErrorAndAFailedOneError() throws Exception {
        // The running server refuses code 4242 with status 404, which reaches apiError. With the
        // server stopped, the same request never gets a response and reaches error.
        assertEquals("apiError 404 No dealer with code 4242", dispatchUpdate("4242"));

        server.stop();
        assertEquals("error", dispatchUpdate("4242"));
    }
}
