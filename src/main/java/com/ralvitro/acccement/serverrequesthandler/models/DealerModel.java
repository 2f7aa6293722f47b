/*
 * Plain holder of the dealer form, in which every field is a String, so text from the screens and
 * from preferences goes in without conversion. AddDealerActivity reads one instance for the
 * address page and one for the personal page, then passes both to EditDealerActivity.dealerOf to
 * build the dealer that is sent or stored.
 */
package com.ralvitro.acccement.serverrequesthandler.models;

/**
 * The dealer form as it is saved while being filled: the address page's fields and the personal
 * page's fields, all as text. Prefrences stores and reads it field by field.
 */
public class DealerModel {
    /**
     * Every field starts as null and stays null until its setter runs, so a field that a page
     * never saved reads back as null, not as an empty string.
     */
    private String accountName;
    private String shopNo;
    private String talika;
    private String district;
    private String city;
    private String state;
    /**
     * Keeping the pincode as text preserves any leading zero that a number type would drop.
     */
    private String pincode;
    private String postOffice;
    /**
     * Both image fields hold text, not image data; what that text names is decided by the page
     * that fills it.
     */
    private String shopImage;
    private String visitingCardImage;
    private String contactPerson;
    /**
     * Kept as text, so leading zeros and a leading plus sign survive unchanged.
     */
    private String mobileNo;
    private String gstNo;
    private String saleTax;
    private String panNo;
    private String yearCement;
    private String accSap;
    private String channelClassification;
    private String relationType;
    /**
     * Stored as text like every other field rather than as a boolean, so whatever value the form
     * writes comes back unchanged.
     */
    private String sellingWaterProof;
    /**
     * Both date fields keep whatever text the form produced; no format is parsed or checked in
     * this class.
     */
    private String birthday;
    private String anniversary;
    private String sellGBCProducts;

    /**
     * Every getter returns the stored reference exactly as it was set.
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * Every setter stores its value unchanged, with no trimming, validation or null check, and a
     * later call replaces the earlier value.
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getShopNo() {
        return shopNo;
    }

    public void setShopNo(String shopNo) {
        this.shopNo = shopNo;
    }

    public String getTalika() {
        return talika;
    }

    public void setTalika(String talika) {
        this.talika = talika;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPostOffice() {
        return postOffice;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getVisitingCardImage() {
        return visitingCardImage;
    }

    public void setVisitingCardImage(String visitingCardImage) {
        this.visitingCardImage = visitingCardImage;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getGstNo() {
        return gstNo;
    }

    public void setGstNo(String gstNo) {
        this.gstNo = gstNo;
    }

    public String getSaleTax() {
        return saleTax;
    }

    public void setSaleTax(String saleTax) {
        this.saleTax = saleTax;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    public String getYearCement() {
        return yearCement;
    }

    public void setYearCement(String yearCement) {
        this.yearCement = yearCement;
    }

    public String getAccSap() {
        return accSap;
    }

    public void setAccSap(String accSap) {
        this.accSap = accSap;
    }

    public String getChannelClassification() {
        return channelClassification;
    }

    public void setChannelClassification(String channelClassification) {
        this.channelClassification = channelClassification;
    }

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getSellingWaterProof() {
        return sellingWaterProof;
    }

    public void setSellingWaterProof(String sellingWaterProof) {
        this.sellingWaterProof = sellingWaterProof;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAnniversary() {
        return anniversary;
    }

    public void setAnniversary(String anniversary) {
        this.anniversary = anniversary;
    }

    public String getSellGBCProducts() {
        return sellGBCProducts;
    }

    public void setSellGBCProducts(String sellGBCProducts) {
        this.sellGBCProducts = sellGBCProducts;
    }
}
