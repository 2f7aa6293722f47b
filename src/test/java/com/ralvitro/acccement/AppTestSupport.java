package com.ralvitro.acccement;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.ralvitro.acccement.constants.ApplicationConstants;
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

import java.util.concurrent.Callable;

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

    protected static <T extends android.app.Activity> T start(Class<T> type, android.content.Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static void type(TextView view, String text) {
        view.requestFocus();
        view.setText(text);
    }
}
