/*
 * Drives the store-front and visiting-card slots of the add wizard's address page end to end. Each
 * test opens the wizard, taps a slot, answers the content picker with a file, and runs the real
 * crop screen on the crop intent. The crop result is fed back through the activity shadow. The
 * tests then inspect the test server's upload folder, the app's files/images folder and the
 * address draft held by Prefrences. ShadowFileImageDecoder lets the image view load the resulting
 * file URI.
 */
package com.ralvitro.acccement;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.ralvitro.acccement.common.Prefrences;
import com.ralvitro.acccement.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.RandomAccessFile;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store-front and visiting-card slots of the add wizard's address page: pick, crop, size
 * check, compress, then upload or keep locally.
 */
@Config(shadows = ShadowFileImageDecoder.class)
public class ImagesTest extends AppTestSupport {
    /**
     * A fresh wizard is opened before each test, so pages, slots and shadows never carry over
     * between tests.
     */
    private AddDealerActivity wizard;

    @Before
    public void openWizard() throws Exception {
        // CAMERA is granted before the wizard opens so a slot tap goes straight to the picker. The
        // permission test revokes it to take the request path instead.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        wizard = openAddWizard();
    }

    /**
     * A real JPEG, large enough that the compressor samples it down by 4.
     */
    private File photo() throws Exception {
        File file = folder.newFile("shop.jpg");
        // At 2600x3400, sampling by 4 gives 2600/4 = 650 by 3400/4 = 850, the size the upload test
        // expects.
        BufferedImage image = new BufferedImage(2600, 3400, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 2600; x++) {
            for (int y = 0; y < 3400; y++) {
                // Red is x % 256 shifted into bits 16 to 23 and green is y % 256 shifted into bits
                // 8 to 15, with blue left at 0.
                image.setRGB(x, y, (x % 256) << 16 | (y % 256) << 8);
            }
        }
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /**
     * Taps the slot, answers the picker with the file, and runs the crop screen on it.
     */
    private void pickAndCrop(int slot, File image) {
        click(wizard.findViewById(slot));
        ShadowActivity shadow = shadowOf(wizard);
        // The first intent the slot starts for a result must be the GET_CONTENT picker. Answering
        // it with RESULT_OK and the file URI makes the wizard start the crop intent read next.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop screen really runs on the wizard's own crop intent. Its result code and intent
        // are returned unchanged, so the wizard receives exactly what the cropper produced.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * The tests read the address draft only after this step. Page index 1 confirms the wizard
     * accepted the address and moved on.
     */
    private void leaveAddressPage() {
        fillAddress(wizard, "Shiv Traders", "12 MG Road", "411001");
        click(wizard.tvNext);
        assertEquals(1, currentPage(wizard));
    }

    @Test
    public void onlineTheCompressedStoreFrontIsUploadedAndTheServersNameKept() throws Exception {
        pickAndCrop(R.id.llStoreFront, photo());
        // The upload finishes asynchronously, and this toast text is the signal that it completed.
        waitUntil(() -> "Uploaded Successfully".equals(ShadowToast.getTextOfLatestToast()));

        File[] uploaded = server.getUploadFolder().listFiles();
        assertEquals(1, uploaded.length);
        // The server chooses the stored name. The draft later keeps this same name rather than the
        // local file's name.
        assertEquals("StoreFront_1.jpg", uploaded[0].getName());
        File[] compressed = new File(context.getFilesDir(), "images").listFiles();
        // Equal lengths tie the uploaded bytes to the compressed local copy. This assumes the
        // images folder holds exactly one file.
        assertEquals(compressed[0].length(), uploaded[0].length());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the header's width and height are read and no pixels
        // are decoded.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uploaded[0].getPath(), bounds);
        assertEquals("650x850", bounds.outWidth + "x" + bounds.outHeight);
        // The slot's image view must end up showing the same 650x850 picture.
        waitForPicture(wizard.findViewById(R.id.ivStoreFront), "650x850");
        leaveAddressPage();
        assertEquals("StoreFront_1.jpg", Prefrences.getInstance().getAddressInformation(context).getShopImage());
    }

    @Test
    public void offlineTheCroppedVisitingCardIsKeptLocallyByName() throws Exception {
        // While offline, nothing is uploaded. The cropped file stays under files/images by a name
        // beginning "cropped", and the draft records that name.
        goOffline();
        pickAndCrop(R.id.llVisiting, photo());
        leaveAddressPage();

        String name = Prefrences.getInstance().getAddressInformation(context).getVisitingCardImage();
        assertTrue(name, name.startsWith("cropped"));
        assertTrue(new File(context.getFilesDir(), "images/" + name).exists());
        assertEquals(0, server.getUploadFolder().listFiles().length);
    }

    @Test
    public void theCameraPermissionAskedForOnATapOpensThePickerOnceGranted() throws Exception {
        // With CAMERA denied, a tap asks for the permission instead of opening the picker.
        // Robolectric records the request and also shows it as a system request-permissions intent
        // started for a result.
        shadowOf((Application) context).denyPermissions(Manifest.permission.CAMERA);
        click(wizard.findViewById(R.id.llStoreFront));
        ShadowActivity.PermissionsRequest request = shadowOf(wizard).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(wizard).getNextStartedActivityForResult().intent.getAction());

        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        // The permission is granted in the shadow application first, so a later check passes too.
        // The callback then gets the recorded request code and a granted result, which must open
        // the picker.
        wizard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(wizard).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void anImageOfFiveMegabytesShowsTheAlertAndIsNotUploaded() throws Exception {
        File big = folder.newFile("big.jpg");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            // The length is 5 * 1024 * 1024 = 5,242,880 bytes. Only the size matters here, since
            // the check must reject the file before any compression.
            file.setLength(5 * 1024 * 1024);
        }
        pickAndCrop(R.id.llStoreFront, big);

        // The visible alert view is the only outward sign that the image was refused.
        assertEquals(View.VISIBLE, wizard.findViewById(R.id.tvImageAlert).getVisibility());
        // Stopped before compressing, so there is nothing to upload or keep.
        assertFalse(new File(context.getFilesDir(), "images").exists());
        assertEquals(0, server.getUploadFolder().listFiles().length);
    }
}
