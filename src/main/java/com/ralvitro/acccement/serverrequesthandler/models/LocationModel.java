package com.ralvitro.acccement.serverrequesthandler.models;

/**
 * One entry of the bundled location.json: a post office with its pincode, taluk, district and
 * state. Gson fills the fields by these names.
 */
public class LocationModel {
    private String PINCODE;
    private String taluk;
    private String districtname;
    private String statename;
    private String officename;

    public String getPINCODE() {
        return PINCODE;
    }

    public String getTaluk() {
        return taluk;
    }

    public String getDistrictname() {
        return districtname;
    }

    public String getStatename() {
        return statename;
    }

    public String getOfficename() {
        return officename;
    }
}
