package com.ralvitro.acccement.constants;

import android.net.Uri;

import com.ralvitro.acccement.serverrequesthandler.models.LocationModel;
import com.ralvitro.acccement.serverrequesthandler.models.UploadImageModel;

import java.io.File;
import java.util.List;

/**
 * Values shared across the app: the server settings, the location list loaded at start, and the
 * last image handed to an upload.
 */
public class ApplicationConstants {

    /**
     * Where the company's server answers. It points at this machine, where the server stand-in
     * listens; change it to reach another server.
     */
    public static String BASE_URL = "http://localhost:8080/";
    /**
     * Where the server's uploaded images are read. It points at the server stand-in's image path
     * on this machine; change it with BASE_URL.
     */
    public static String IMAGE_URL = "http://localhost:8080/uploads/image/";
    /**
     * Sent as the Authorization header of every call. Sign-in is not part of this app, so it is
     * empty until a deployment sets it.
     */
    public static String AUTHORIZATION = "";

    /**
     * Filled by BackgroundAction from assets/location.json.
     */
    public static List<LocationModel> locationModels;
    public static UploadImageModel uploadImageModel;

    /**
     * Size in MB of the file a file URI names, such as a crop result; 0 when there is no such file.
     */
    public static double getFileSize(String uriString) {
        String path = Uri.parse(uriString).getPath();
        return path == null ? 0 : new File(path).length() / (1024.0 * 1024.0);
    }
}
