/*
 * Loads a JSON list of locations from the app's bundled location.json asset on a background thread
 * and parses it with Gson into the shared static ApplicationConstants.locationModels. The
 * constructor holds the activity only weakly, and readJSONFromAsset uses it to open the asset. A
 * parse error is caught and printed, and the static field then keeps its earlier value.
 */
package com.ralvitro.acccement.common;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralvitro.acccement.HomeActivity;
import com.ralvitro.acccement.constants.ApplicationConstants;
import com.ralvitro.acccement.serverrequesthandler.models.LocationModel;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.List;

public class BackgroundAction extends AsyncTask<Void,Void,Void> {
    /**
     * Weak reference so a pending task does not keep the activity alive; once it is collected, no
     * asset is opened.
     */
    private WeakReference<Context> contextRef;

    public BackgroundAction(HomeActivity activity){
        contextRef=new WeakReference<Context>(activity);
    }
    @Override
    protected Void doInBackground(Void... voids) {
        try{
            // The anonymous TypeToken subclass keeps the generic List<LocationModel> type, which
            // erasure would otherwise lose, so Gson builds LocationModel elements.
            Type listType = new TypeToken<List<LocationModel>>(){}.getType();
            // Code that reads this static field before the task finishes sees whatever it held
            // before.
            ApplicationConstants.locationModels=new Gson().fromJson(readJSONFromAsset(),listType);
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

    }

    /**
     * Returns the whole location.json asset as UTF-8 text, or null when there is no reference, the
     * activity is gone, or reading throws.
     */
    private String readJSONFromAsset() {
        String json = null;
        try {
            InputStream inputStream=null;
            Context context = contextRef != null ? contextRef.get() : null;
            if(context!=null){
             inputStream= context.getAssets().open("location.json");
            }
            if(inputStream!=null) {
                // The buffer is sized from available() and filled by a single read, then decoded
                // as UTF-8.
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                inputStream.close();
                json = new String(buffer, "UTF-8");
            }

        }catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
