package com.ralvitro.acccement.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds only static helpers. The private constructor prevents instances.
 */
class ImageUtil {

    private ImageUtil(){}

    /**
     * Writes a downsampled, compressed copy of the image to the destination path and returns that file.
     */
    static File compressImage(Context context, File imageFile, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat, int quality, String destinationPath) throws IOException {
        FileOutputStream fileOutputStream = null;
        // Parent folders are created first because FileOutputStream fails when the directory does
        // not exist.
        File file = new File(destinationPath).getParentFile();
        if(!file.exists()) {
            file.mkdirs();
        }
        try {
            fileOutputStream = new FileOutputStream(destinationPath);
            decodeSampledBitmapFromFile(imageFile,reqWidth,reqHeight).compress(compressFormat, quality, fileOutputStream);
        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        }
        return new File(destinationPath);
    }

    /**
     * Decodes the image with a sample size chosen from its actual height and width,
     * then rotates it according to its EXIF orientation.
     */
    static Bitmap decodeSampledBitmapFromFile(File imageUri, int reqWidth, int reqHeight) throws IOException {
        Bitmap imageBitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without allocating pixels, so the
        // sample size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageUri.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        imageBitmap = BitmapFactory.decodeFile(imageUri.getAbsolutePath(), options);

        ExifInterface exif = new ExifInterface(imageUri.getAbsolutePath());
        // These three EXIF orientations need a 90°, 180° or 270° rotation. Any other value,
        // including the default ORIENTATION_UNDEFINED, leaves the matrix unrotated.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        // The bitmap is always passed through createBitmap, rotated or not, with filtering on.
        imageBitmap = Bitmap.createBitmap(imageBitmap, 0, 0, imageBitmap.getWidth(), imageBitmap.getHeight(), matrix, true);
        return imageBitmap;
    }

    /**
     * Method to set sample size of Image
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns the largest power of two for which both halved dimensions still reach the
        // requested size. The result is 1 when the image is already within bounds.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Example: a 4000×3000 image with 1000×750 requested gives halves of 2000×1500. Size 2
            // passes, size 4 passes (1000≥1000 and 750≥750), and size 8 fails, so the result is 4
            // and the decode is 1000×750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

}
