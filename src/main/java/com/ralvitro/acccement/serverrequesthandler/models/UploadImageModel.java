package com.ralvitro.acccement.serverrequesthandler.models;

import java.io.File;

/**
 * One image upload: what the page hands to the dispatcher (type and file, sent as a multipart
 * part), and the name the server kept it under (imageUrl) in the reply.
 */
public class UploadImageModel {
    private String encodedImage;
    private String type;
    /**
     * Sent as the multipart part, never as JSON.
     */
    private transient File file;
    private String imageUrl;

    public void setEncodedImage(String encodedImage) {
        this.encodedImage = encodedImage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
