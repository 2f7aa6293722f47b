/*
 * Persists the user's session and profile, last location and dealer details in private
 * SharedPreferences files, reading each value back as a string with an empty-string default.
 * USER_PROFILE holds id, token, name, mobile, login date and dealer counts. USER_LOCATION holds
 * the coordinates. USER_DETAIL and USER_EDIT_DETAIL each hold a DealerModel split into a personal
 * group and an address group. Writes are committed with apply(), so the disk write finishes
 * asynchronously while later reads in the same process already see the new values. Each getter for
 * dealer data builds a fresh DealerModel per call.
 */
package com.ralvitro.acccement.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.ralvitro.acccement.serverrequesthandler.models.DealerModel;

public class Prefrences {

    /**
     * Public key name; every other name below is private to this class.
     */
    public String TOTAL_CEMENT_SALE="total_cement_sale";
           /**
            * File name for the saved dealer details; the personal and address groups share it with
            * disjoint keys, so storing one group leaves the other intact.
            */
           private String USER_DETAIL = "user_detail";
           /**
            * Separate file using the same keys as USER_DETAIL, so the edit copy and the saved copy
            * never overwrite each other.
            */
           private String USER_EDIT_DETAIL= "user_edit_detail";
           /**
            * File for session and profile values; clearUserToken wipes this whole file, not just
            * the token.
            */
           private String USER_PROFILE = "user_profile";
           /**
            * File holding only the latitude and longitude entries.
            */
           private String USER_LOCATION="user_location";
           /**
            * From here on the strings are entry keys inside the files above; renaming one leaves
            * values already stored under the old key unreachable.
            */
           private String USER_LATITUDE="user_latitude";
           private String USER_LONGITUDE="user_longitude";
           private String USER_NAME="user_name";
           private String USER_ID="user_id";
           private String USER_MOBILE="user_mobile";
           private String LOGIN_DATE="login_date";
           private String DEALER_COUNT="dealer_count";
           private String NEW_DEALER_COUNT="new_dealer_count";
           private String USER_TOKEN="user_token";
           private String ACCOUNT_NAME="account_name";
           private String CONTACT_PERSON="contact_person";
           private String MOBILE="mobile";
           private String GST="gst";
           private String SALETAX="sale_tax";
           private String PAN="pan";
           private String YEAR_CEMENT="year_cement";
           private String ACC_SAP="acc_sap";
           private String CHANNEL_CLASSIFICATION="channel_classification";
           private String RELATION_TYPE="relation_type";
           private String SELLING_WATERPROOF="selling_waterproof";
           private String BIRTHDAY="birthday";
           private String ANNIVERSARY="anniversary";
           private String SUPPLY_ROAD="supply_road";
           private String SUPPLY_GODOWN="supply_godown";
           private String GBC_PRODUCTS="gbc_product";
           private String SHOPNO="shop_no";
           private String CITY="city";
           private String DISTRICT="district";
           private String TALUKA="taluka";
           private String STATE="state";
           private String POST_OFFICE="post_office";
           private String PINCODE="pincode";
           private String SHOP_IMAGE="shopImage";
           private String VISITING_IMAGE="visitingImage";

    /**
     * Returns a new instance on each call rather than a cached one, which works because an
     * instance keeps only fixed key names and all data lives in SharedPreferences.
     */
    public static Prefrences getInstance(){
        return new Prefrences();
    }
   /**
    * Stores the token with a "Bearer " prefix in the format of an HTTP Authorization header. For
    * example, token "abc" is stored and later read back as "Bearer abc". The id and token share
    * USER_PROFILE with the profile fields.
    */
   public void storeUserTokenId(Context context,String id,String token){
       SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
       SharedPreferences.Editor editor=sharedPreferences.edit();
       editor.putString(USER_ID,id);
       editor.putString(USER_TOKEN,"Bearer "+token);
       editor.apply();
   }
    /**
     * Counts and login date are kept as the strings passed in, without parsing; getDealerCount and
     * getNewDealerCount return them as-is, or "" when nothing is stored.
     */
    public void storeUserProfile(Context context,String name,String mobileNo,String loginDate,String dealerCount,String newDealerCount){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(USER_NAME,name);
        editor.putString(USER_MOBILE,mobileNo);
        editor.putString(LOGIN_DATE,loginDate);
        editor.putString(DEALER_COUNT,dealerCount);
        editor.putString(NEW_DEALER_COUNT,newDealerCount);
        editor.apply();
    }
    /**
     * Coordinates live in their own file, so neither clearUserDetail nor clearUserToken removes
     * them.
     */
    public void storeUserLocation(Context context,String latitude,String longitude){
             SharedPreferences sharedPreferences=context.getSharedPreferences(USER_LOCATION,Context.MODE_PRIVATE);
             SharedPreferences.Editor editor=sharedPreferences.edit();
             editor.putString(USER_LATITUDE,latitude);
             editor.putString(USER_LONGITUDE,longitude);
             editor.apply();
    }
    /**
     * Returns "" rather than null when no latitude is stored, so callers must check for an empty
     * string before parsing a number.
     */
    public String getUserLatitude(Context context){
           SharedPreferences sharedPreferences=context.getSharedPreferences(USER_LOCATION,Context.MODE_PRIVATE);
           return sharedPreferences.getString(USER_LATITUDE,"");
    }
    public String getUserLongitude(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_LOCATION,Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_LONGITUDE,"");
    }
    /**
     * Each profile getter follows one pattern: open USER_PROFILE and read one key, with "" for a
     * missing entry.
     */
    public String getLoginDate(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
      return   sharedPreferences.getString(LOGIN_DATE,"");
    }
    public String getNewDealerCount(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
        return sharedPreferences.getString(NEW_DEALER_COUNT,"");
    }
    public String getDealerCount(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
        return sharedPreferences.getString(DEALER_COUNT,"");
    }
    public String getUserName(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_NAME,"");
    } public String getUserMobile(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_MOBILE,"");
    }public String getUserId(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_ID,"");
    }
    /**
     * Returns the stored value including its "Bearer " prefix, or "" if no token was stored or
     * after clearUserToken; the prefix is never added on read.
     */
    public String getUserToken(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_PROFILE,Context.MODE_PRIVATE);
        return sharedPreferences.getString(USER_TOKEN,"");
    }
    /**
     * Writes only the personal fields into USER_DETAIL; the editor only puts keys, so address
     * entries already there survive. A null field value removes its key, so it reads back as "".
     */
    public void storePersonalInformation(Context context, DealerModel model){

        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_DETAIL,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(CONTACT_PERSON,model.getContactPerson());
        editor.putString(MOBILE,model.getMobileNo());
        editor.putString(GST,model.getGstNo());
        editor.putString(SALETAX,model.getSaleTax());
        editor.putString(PAN,model.getPanNo());
        editor.putString(YEAR_CEMENT,model.getYearCement());
        editor.putString(ACC_SAP,model.getAccSap());
        editor.putString(SALETAX,model.getSaleTax());
        editor.putString(CHANNEL_CLASSIFICATION,model.getChannelClassification());
        editor.putString(RELATION_TYPE,model.getRelationType());
        editor.putString(SELLING_WATERPROOF,model.getSellingWaterProof());
        editor.putString(SALETAX,model.getSaleTax());
        editor.putString(BIRTHDAY,model.getBirthday());
        editor.putString(ANNIVERSARY,model.getAnniversary());
        editor.putString(GBC_PRODUCTS,model.getSellGBCProducts());
        editor.apply();
    }

    /**
     * Writes the address fields, including the two image strings, into the same USER_DETAIL file
     * that storePersonalInformation uses.
     */
    public void storeAddressinformation(Context context, DealerModel model){
        Log.e("Tett", model.getShopImage()+" "+model.getShopImage());
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(ACCOUNT_NAME,model.getAccountName());
        editor.putString(SHOPNO,model.getShopNo());
        editor.putString(TALUKA,model.getTalika());
        editor.putString(DISTRICT,model.getDistrict());
        editor.putString(CITY,model.getCity());
        editor.putString(STATE,model.getState());
        editor.putString(PINCODE,model.getPincode());
        editor.putString(POST_OFFICE,model.getPostOffice());
        editor.putString(SHOP_IMAGE,model.getShopImage());
        editor.putString(VISITING_IMAGE,model.getVisitingCardImage());
        editor.apply();
    }

    /**
     * Mirrors storePersonalInformation but targets USER_EDIT_DETAIL; when a field is added, both
     * methods and both readers need the same key.
     */
    public void storeEditPersonalInformation(Context context, DealerModel model){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_EDIT_DETAIL,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(CONTACT_PERSON,model.getContactPerson());
        editor.putString(MOBILE,model.getMobileNo());
        editor.putString(GST,model.getGstNo());
        editor.putString(SALETAX,model.getSaleTax());
        editor.putString(PAN,model.getPanNo());
        editor.putString(YEAR_CEMENT,model.getYearCement());
        editor.putString(ACC_SAP,model.getAccSap());
        editor.putString(SALETAX,model.getSaleTax());
        editor.putString(CHANNEL_CLASSIFICATION,model.getChannelClassification());
        editor.putString(RELATION_TYPE,model.getRelationType());
        editor.putString(SELLING_WATERPROOF,model.getSellingWaterProof());
        editor.putString(SALETAX,model.getSaleTax());
        editor.putString(BIRTHDAY,model.getBirthday());
        editor.putString(ANNIVERSARY,model.getAnniversary());
        editor.putString(GBC_PRODUCTS,model.getSellGBCProducts());
        editor.apply();
    }

    /**
     * Address counterpart for USER_EDIT_DETAIL, with the same key list as storeAddressinformation.
     */
    public void storeEditAddressinformation(Context context, DealerModel model){

        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_EDIT_DETAIL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.putString(ACCOUNT_NAME,model.getAccountName());
        editor.putString(SHOPNO,model.getShopNo());
        editor.putString(TALUKA,model.getTalika());
        editor.putString(DISTRICT,model.getDistrict());
        editor.putString(CITY,model.getCity());
        editor.putString(STATE,model.getState());
        editor.putString(PINCODE,model.getPincode());
        editor.putString(POST_OFFICE,model.getPostOffice());
        editor.putString(SHOP_IMAGE,model.getShopImage());
        editor.putString(VISITING_IMAGE,model.getVisitingCardImage());
        editor.apply();
    }

    /**
     * Builds a new DealerModel from USER_DETAIL with only the personal fields set; address fields
     * keep whatever a fresh DealerModel holds, so a full record needs getAddressInformation as
     * well.
     */
    public DealerModel getPersonalInformation(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_DETAIL,Context.MODE_PRIVATE);
        DealerModel model=new DealerModel();
        model.setContactPerson(sharedPreferences.getString(CONTACT_PERSON,""));
        model.setMobileNo(sharedPreferences.getString(MOBILE,""));
        model.setGstNo(sharedPreferences.getString(GST,""));
        model.setSaleTax(sharedPreferences.getString(SALETAX,""));
        model.setPanNo(sharedPreferences.getString(PAN,""));
        model.setYearCement(sharedPreferences.getString(YEAR_CEMENT,""));
        model.setAccSap(sharedPreferences.getString(ACC_SAP,""));
        model.setSaleTax(sharedPreferences.getString(SALETAX,""));
        model.setChannelClassification(sharedPreferences.getString(CHANNEL_CLASSIFICATION,""));
        model.setRelationType(sharedPreferences.getString(RELATION_TYPE,""));
        model.setSellingWaterProof(sharedPreferences.getString(SELLING_WATERPROOF,""));
        model.setBirthday(sharedPreferences.getString(BIRTHDAY,""));
        model.setAnniversary(sharedPreferences.getString(ANNIVERSARY,""));
        model.setSellGBCProducts(sharedPreferences.getString(GBC_PRODUCTS,""));

        return model;
    }

    /**
     * Reads the address group from USER_DETAIL; its keys must match storeAddressinformation, or a
     * stored field will not come back.
     */
    public DealerModel getAddressInformation(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        DealerModel model=new DealerModel();
        model.setAccountName(sharedPreferences.getString(ACCOUNT_NAME,""));
        model.setShopNo(sharedPreferences.getString(SHOPNO,""));
        model.setTalika(sharedPreferences.getString(TALUKA,""));
        model.setDistrict(sharedPreferences.getString(DISTRICT,""));
        model.setCity(sharedPreferences.getString(CITY,""));
        model.setState(sharedPreferences.getString(STATE,""));
        model.setPincode(sharedPreferences.getString(PINCODE,""));
        model.setPostOffice(sharedPreferences.getString(POST_OFFICE,""));
        model.setShopImage(sharedPreferences.getString(SHOP_IMAGE,""));
        model.setVisitingCardImage(sharedPreferences.getString(VISITING_IMAGE,""));
        return model;
    }

    /**
     * Same as getPersonalInformation but reads the USER_EDIT_DETAIL copy.
     */
    public DealerModel getEditPersonalInformation(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_EDIT_DETAIL,Context.MODE_PRIVATE);
        DealerModel model=new DealerModel();
        model.setContactPerson(sharedPreferences.getString(CONTACT_PERSON,""));
        model.setMobileNo(sharedPreferences.getString(MOBILE,""));
        model.setGstNo(sharedPreferences.getString(GST,""));
        model.setSaleTax(sharedPreferences.getString(SALETAX,""));
        model.setPanNo(sharedPreferences.getString(PAN,""));
        model.setYearCement(sharedPreferences.getString(YEAR_CEMENT,""));
        model.setAccSap(sharedPreferences.getString(ACC_SAP,""));
        model.setSaleTax(sharedPreferences.getString(SALETAX,""));
        model.setChannelClassification(sharedPreferences.getString(CHANNEL_CLASSIFICATION,""));
        model.setRelationType(sharedPreferences.getString(RELATION_TYPE,""));
        model.setSellingWaterProof(sharedPreferences.getString(SELLING_WATERPROOF,""));
        model.setBirthday(sharedPreferences.getString(BIRTHDAY,""));
        model.setAnniversary(sharedPreferences.getString(ANNIVERSARY,""));
        model.setSellGBCProducts(sharedPreferences.getString(GBC_PRODUCTS,""));

        return model;
    }

    /**
     * Same as getAddressInformation but reads the USER_EDIT_DETAIL copy.
     */
    public DealerModel getEditAddressInformation(Context context){
        SharedPreferences sharedPreferences=context.getSharedPreferences(USER_EDIT_DETAIL, Context.MODE_PRIVATE);
        DealerModel model=new DealerModel();
        model.setAccountName(sharedPreferences.getString(ACCOUNT_NAME,""));
        model.setShopNo(sharedPreferences.getString(SHOPNO,""));
        model.setTalika(sharedPreferences.getString(TALUKA,""));
        model.setDistrict(sharedPreferences.getString(DISTRICT,""));
        model.setCity(sharedPreferences.getString(CITY,""));
        model.setState(sharedPreferences.getString(STATE,""));
        model.setPincode(sharedPreferences.getString(PINCODE,""));
        model.setPostOffice(sharedPreferences.getString(POST_OFFICE,""));
        model.setShopImage(sharedPreferences.getString(SHOP_IMAGE,""));
        model.setVisitingCardImage(sharedPreferences.getString(VISITING_IMAGE,""));
        return model;
    }

    /**
     * Wipes every entry in USER_DETAIL, both groups, while USER_EDIT_DETAIL, USER_LOCATION and
     * USER_PROFILE stay as they are.
     */
    public void clearUserDetail(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_DETAIL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Clears all of USER_PROFILE, so besides id and token, the name, mobile, login date and dealer
     * counts also read back as "" afterwards.
     */
    public void clearUserToken(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(USER_PROFILE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }


}
