package com.ralvitro.acccement.common;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Shrinks a picked image before it is uploaded or kept: at most 612 x 816 pixels, JPEG at quality
 * 80, written under the same name into the images folder of the app's files directory, where the
 * address pages look for local images.
 */
public class Compressor {

    private final Context context;

    public Compressor(Context context) {
        this.context = context;
    }

    public File compressToFile(File imageFile) throws IOException {
        String destination = context.getFilesDir() + File.separator + "images" + File.separator + imageFile.getName();
        return ImageUtil.compressImage(context, imageFile, 612, 816, Bitmap.CompressFormat.JPEG, 80, destination);
    }
}
