package com.ralvitro.acccement.serverrequesthandler.models;

/**
 * One cement brand, as the server's getBrand list and the local brand_list table hold it.
 */
public class BrandModel {
    private String id;
    private String brand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }
}
