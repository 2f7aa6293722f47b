/*
 * Runs the home screen under Robolectric and waits for the location list. It then prints every
 * visible text view below the content root, followed by the list size. The printed view shows each
 * field's text, or its hint when the field is empty.
 */
package com.ralvitro.acccement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvitro.acccement.constants.ApplicationConstants;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, against the server stand-in already running at
 * ApplicationConstants.BASE_URL, and prints what the home screen shows. Not part of the test run:
 * mvn -q test -Dtest=HomeLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HomeLauncher {

    @Test
    public void startApp() throws Exception {
        // The Picasso content provider is set up before the activity is built, and setup() drives
        // the activity through its start-up lifecycle.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The location list can still be null when setup returns, so the launcher polls until it
        // is set before it reads the list's size.
        AppTestSupport.waitUntil(() -> ApplicationConstants.locationModels != null);
        System.out.println("Server: " + ApplicationConstants.BASE_URL);
        System.out.println("Home screen (" + home.getClass().getSimpleName() + "):");
        print(home.getWindow().getDecorView().findViewById(android.R.id.content));
        System.out.println("Location list loaded: " + ApplicationConstants.locationModels.size() + " entries");
    }

    /**
     * Depth-first walk over the view tree. A visible TextView, which includes its subclasses such
     * as buttons and edit fields, prints one line. A ViewGroup is descended into whatever its own
     * visibility, and any other view is skipped.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            TextView text = (TextView) view;
            // length() is the current text length, so an empty field prints its hint instead of a
            // blank.
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + (text.length() > 0 ? text.getText() : "hint: " + text.getHint()));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
