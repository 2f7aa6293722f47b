package com.ralvitro.acccement;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralvitro.acccement.constants.ApplicationConstants;
import com.ralvitro.acccement.localDatabseFields.Fields;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubs.server.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every app test shares: the host's start-up work, the server stand-in on a free port with
 * the app's base URL pointed at it, and waiting for work that ends on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected StandInServer server;
    protected Context context;

    @Before
    public void startHostAndServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Android creates providers at start; Robolectric leaves that to the host.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = new StandInServer(0, folder.newFolder("uploads"));
        ApplicationConstants.BASE_URL = "http://localhost:" + server.getPort() + "/";
        ApplicationConstants.IMAGE_URL = ApplicationConstants.BASE_URL + "uploads/image/";
        ApplicationConstants.locationModels = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Runs the main looper until the condition holds, or fails after ten seconds.
     */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /**
     * Starts the app as its launcher does, and waits for the location list to load.
     */
    protected HomeActivity startHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitUntil(() -> ApplicationConstants.locationModels != null);
        return home;
    }

    /**
     * Waits until Picasso has put a picture of the given size into the image view; its results
     * arrive only as the main looper's clock moves.
     */
    protected static void waitForPicture(ImageView view, String size) throws Exception {
        waitUntil(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Drawable drawable = view.getDrawable();
            return drawable instanceof BitmapDrawable && size.equals(((BitmapDrawable) drawable).getBitmap().getWidth()
                    + "x" + ((BitmapDrawable) drawable).getBitmap().getHeight());
        });
    }

    protected static <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static void type(TextView view, String text) {
        view.requestFocus();
        view.setText(text);
    }

    /**
     * Opens the add wizard from the home screen, as a user does.
     */
    protected AddDealerActivity openAddWizard() throws Exception {
        HomeActivity home = startHome();
        home.btnAddDealer.performClick();
        return start(AddDealerActivity.class, shadowOf(home).getNextStartedActivity());
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the address and the pincode, then Enter, which fills the spinners.
     */
    protected static void fillAddress(Activity activity, String firm, String shop, String pincode) {
        type(activity.findViewById(R.id.etAccountName), firm);
        type(activity.findViewById(R.id.etShop), shop);
        EditText etPincode = activity.findViewById(R.id.etPincode);
        type(etPincode, pincode);
        etPincode.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    protected static void fillPersonal(Activity activity, String name, String mobile, int relation, int years, int channel) {
        type(activity.findViewById(R.id.etContactPerson), name);
        type(activity.findViewById(R.id.etMobile), mobile);
        ((Spinner) activity.findViewById(R.id.spRelationType)).setSelection(relation);
        ((Spinner) activity.findViewById(R.id.spYearCurrent)).setSelection(years);
        ((Spinner) activity.findViewById(R.id.spChannelClass)).setSelection(channel);
    }

    /**
     * The brand row at the given index of the sales page.
     */
    protected static View brandRow(Activity activity, int index) {
        return ((ViewGroup) activity.findViewById(R.id.llCompanySale)).getChildAt(index);
    }

    protected static void fillBrand(View row, int channel, String total, String retail) {
        ((Spinner) row.findViewById(R.id.spChannelType)).setSelection(channel);
        type(row.findViewById(R.id.etTotalTons), total);
        type(row.findViewById(R.id.etRetailerSale), retail);
    }

    /**
     * The colour of a brand row's header: green when filled, red when not.
     */
    protected static int header(View row) {
        return ((ColorDrawable) row.findViewById(R.id.tvCompanyName).getBackground()).getColor();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Submit, then YES in the dialog.
     */
    protected static void submitYes(Activity activity) {
        click(activity.findViewById(R.id.tvSubmit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected void cacheBrands(String... idsAndNames) {
        for (int i = 0; i < idsAndNames.length; i += 2) {
            ContentValues values = new ContentValues();
            values.put("brandId", idsAndNames[i]);
            values.put("brandName", idsAndNames[i + 1]);
            context.getContentResolver().insert(Fields.Entry.CONTENT_BRAND_LIST, values);
        }
    }

    /**
     * Lets the pager's scroll to the current page run to its end, as drawing frames would.
     */
    protected static void finishPageScroll(Activity activity) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        activity.findViewById(R.id.viewPager).computeScroll();
    }

    protected int currentPage(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }
}
