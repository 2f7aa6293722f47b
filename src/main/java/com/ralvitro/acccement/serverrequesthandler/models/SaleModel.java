/*
 * Mutable per-brand sales entry, the element type of a dealer model's sale list, with getters and
 * setters over text fields. Every figure, including tonnage and sale shares, is a String with no
 * default, so each starts null and no format is checked.
 */
package com.ralvitro.acccement.serverrequesthandler.models;

/**
 * brand_id uses an underscore while the other fields are camel case, so any name-based mapping
 * sees each spelling exactly as written.
 */
public class SaleModel {
    private String brand_id;
    private String companyName;
    private String channelType;
    private String shareSale;
    private String noDealerRetailerNetwork;
    private String cementSold;
    /**
     * Tonnage is held as text, so code that sums or compares it must parse it and handle null.
     */
    private String totalTons;
    private String retailSale;
    private String wholeSale;
    private String premiumBrandSale;
    private String supplyByRoad;
    private String supplyLocalGodown;
    /**
     * Has the same name as the field in FinalDealerModel, but the two values are stored
     * separately; setting one does not change the other.
     */
    private String sellGBCProducts;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getShareSale() {
        return shareSale;
    }

    public void setShareSale(String shareSale) {
        this.shareSale = shareSale;
    }

    public String getNoDealerRetailerNetwork() {
        return noDealerRetailerNetwork;
    }

    public void setNoDealerRetailerNetwork(String noDealerRetailerNetwork) {
        this.noDealerRetailerNetwork = noDealerRetailerNetwork;
    }

    public String getTotalTons() {
        return totalTons;
    }

    public void setTotalTons(String totalTons) {
        this.totalTons = totalTons;
    }

    public String getRetailSale() {
        return retailSale;
    }

    public void setRetailSale(String retailSale) {
        this.retailSale = retailSale;
    }

    public String getWholeSale() {
        return wholeSale;
    }

    public void setWholeSale(String wholeSale) {
        this.wholeSale = wholeSale;
    }

    public String getPremiumBrandSale() {
        return premiumBrandSale;
    }

    public void setPremiumBrandSale(String premiumBrandSale) {
        this.premiumBrandSale = premiumBrandSale;
    }

    public String getSupplyByRoad() {
        return supplyByRoad;
    }

    public void setSupplyByRoad(String supplyByRoad) {
        this.supplyByRoad = supplyByRoad;
    }

    public String getSupplyLocalGodown() {
        return supplyLocalGodown;
    }

    public void setSupplyLocalGodown(String supplyLocalGodown) {
        this.supplyLocalGodown = supplyLocalGodown;
    }

    public String getSellGBCProducts() {
        return sellGBCProducts;
    }

    public void setSellGBCProducts(String sellGBCProducts) {
        this.sellGBCProducts = sellGBCProducts;
    }

    /**
     * The cementSold accessors sit last although the field is declared sixth.
     */
    public String getCementSold() {
        return cementSold;
    }

    public void setCementSold(String cementSold) {
        this.cementSold = cementSold;
    }
}
