/*
 * Mutable holder for one dealer's profile, the element type of the dealer-details GET reply, with
 * getters and setters over text fields and a list of per-brand sale entries. Every value,
 * including coordinates, tax and dates, is kept as a String, and nothing here checks its format.
 * Some fields start with non-null defaults and the rest start null, which matters to code that
 * tests for emptiness.
 */
package com.ralvitro.acccement.serverrequesthandler.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are interleaved with their accessors rather than grouped. For example, sellGBCProducts,
 * shopImage and visitingCardImage are declared after their getters and setters.
 */
public class FinalDealerModel {

    private String accountName;
    private String birthday;
    private String anniversary;
    private String dealerCode;
    public String getPostOffice() {
        return postOffice;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    /**
     * Starts null and, like birthday and anniversary, is absent from toString.
     */
    private String postOffice;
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

    private String sellGBCProducts;
    /**
     * Both image fields start as empty strings, not null, so a freshly built model reports no
     * image without needing a null check.
     */
    private String shopImage="";
    private String visitingCardImage="";

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * model's sales directly.
     */
    public List<SaleModel> getSale() {
        return sale;
    }

    /**
     * Stores the given reference as is; passing null replaces the default empty list, and getSale
     * then returns null.
     */
    public void setSale(List<SaleModel> sale) {
        this.sale = sale;
    }

    /**
     * Starts as an empty ArrayList, so entries can be appended through getSale without first
     * calling the setter.
     */
    private List<SaleModel> sale=new ArrayList<>();

    /**
     * Defaults to a single space while longitude defaults to empty text. An isEmpty check
     * therefore treats an unset latitude as present but an unset longitude as absent.
     */
    private String lattitude=" ";
    private String channelClassification;
    private String panNo;
    private String gstNo;
    private String contactPerson;
    private String mobileNo;
    /**
     * Starts as the text zero, not null; nothing here parses it.
     */
    private String salesTax="0";
    private String longitude="";
    private String sapCode;

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    private String pincode;
    public String getPincode() {

        return pincode;
    }

    public void setRelationshipType(String relationshipType) {
        this.relationshipType = relationshipType;
    }

    private String relationshipType;
    public String getRelationshipType() {

        return relationshipType;
    }

    public void setAccountName(String accountName){
        this.accountName = accountName;
    }

    public String getAccountName(){
        return accountName;
    }

    private String city;
    public void setCity(String city){
        this.city = city;
    }

    public String getCity(){
        return city;
    }

    public void setLattitude(String lattitude){
        this.lattitude = lattitude;
    }

    public String getLattitude(){
        return lattitude;
    }

    public void setChannelClassification(String channelClassification){
        this.channelClassification = channelClassification;
    }

    public String getChannelClassification(){
        return channelClassification;
    }

    public void setPanNo(String panNo){
        this.panNo = panNo;
    }

    public String getPanNo(){
        return panNo;
    }

    public void setGstNo(String gstNo){
        this.gstNo = gstNo;
    }

    public String getGstNo(){
        return gstNo;
    }

    public void setContactPerson(String contactPerson){
        this.contactPerson = contactPerson;
    }

    public String getContactPerson(){
        return contactPerson;
    }

    public void setMobileNo(String mobileNo){
        this.mobileNo = mobileNo;
    }

    public String getMobileNo(){
        return mobileNo;
    }

    public void setSalesTax(String salesTax){
        this.salesTax = salesTax;
    }

    public String getSalesTax(){
        return salesTax;
    }

    public void setSapCode(String sapCode){
        this.sapCode = sapCode;
    }

    public String getSapCode(){
        return sapCode;
    }

    private String businessYear;
    public void setBusinessYear(String businessYear){
        this.businessYear = businessYear;
    }

    public String getBusinessYear(){
        return businessYear;
    }

    private String street;
    public void setStreet(String street){
        this.street = street;
    }

    public String getStreet(){
        return street;
    }

    private String district;
    public void setDistrict(String district){
        this.district = district;
    }

    public String getDistrict(){
        return district;
    }

    private String isSellingWtrproofChem;
    /**
     * The parameter name differs from the field, but the value is stored unchanged.
     */
    public void setIsSellingWtrproofChem(String gbc){
        this.isSellingWtrproofChem = gbc;
    }

    public String getIsSellingWtrproofChem(){
        return isSellingWtrproofChem;
    }

    private String state;
    public void setState(String state){
        this.state = state;
    }

    public String getState(){
        return state;
    }

    public void setLongitude(String longitude){
        this.longitude = longitude;
    }

    public String getLongitude(){
        return longitude;
    }

    @Override
    public String toString(){
        return
                "FinalDealerModel{" +
                        "pincode = '" + pincode + '\'' +
                        "" +
                        ",relationshipType = '" + relationshipType + '\'' +
                        ",accountName = '" + accountName + '\'' +
                        ",city = '" + city + '\'' +
                        ",lattitude = '" + lattitude + '\'' +
                        ",channelClassification = '" + channelClassification + '\'' +
                        ",panNo = '" + panNo + '\'' +
                        ",gstNo = '" + gstNo + '\'' +
                        ",contactPerson = '" + contactPerson + '\'' +
                        ",mobileNo = '" + mobileNo + '\'' +
                        ",salesTax = '" + salesTax + '\'' +
                        ",sapCode = '" + sapCode + '\'' +
                        ",businessYear = '" + businessYear + '\'' +
                        ",street = '" + street + '\'' +
                        ",district = '" + district + '\'' +
                        ",isSellingWtrproofChem = '" + isSellingWtrproofChem + '\'' +
                        ",state = '" + state + '\'' +
                        ",longitude = '" + longitude + '\'' +
                        "}";
    }
}
