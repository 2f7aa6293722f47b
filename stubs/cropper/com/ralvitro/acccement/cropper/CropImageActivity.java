/*
 * STAND-IN for the cropping library's crop screen (see CropImage). It shows nothing: it writes the
 * picked image to a new file named "cropped<time>.jpg" in the app's cache and returns its URI with
 * RESULT_OK, or returns result 204 with the error.
 */
package com.ralvitro.acccement.cropper;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE);
        File cropped = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
        Exception error = null;
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream out = new FileOutputStream(cropped)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            error = e;
        }
        setResult(CropImage.resultCode(error), CropImage.resultIntent(error == null ? Uri.fromFile(cropped) : null, error));
        finish();
    }
}
