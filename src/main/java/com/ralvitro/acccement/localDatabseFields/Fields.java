/*
 * Holds the string constants that tie the content provider to its SQLite schema: authorities, URI
 * path segments, the content URIs built from them, table names and column names. The private
 * constructor keeps the outer class from being instantiated. The nested Entry class groups the
 * table and column names with the three URIs the provider serves. StubProvider registers the path
 * segments in its UriMatcher, builds its CREATE and ALTER statements from the column names, and
 * appends row ids to the Entry URIs it returns from inserts.
 */
package com.ralvitro.acccement.localDatabseFields;

import android.net.Uri;
import android.provider.BaseColumns;

public  class Fields {

    private Fields(){

    }
    public static final String CONTENT_AUTHORITY = "com.example.android.datasync.provider";
    /**
     * Authority of every URI the provider matches; it must equal the authority the provider is
     * registered under, or resolver calls never reach it.
     */
    public static final String CONTENT_ADD_DEALER_AUTHORITY = "com.example.android.datasync.provider_add_dealer";

    /**
     * Each path is a single segment, and the matcher compares it exactly, so renaming one changes
     * which URIs the provider accepts.
     */
    public static final String PATH_ADD_DEALER_ENTRY = "add_dealer_entry";
    public static final String PATH_BRAND_SALE_ENTRY =  "brand_sale_entry";
    public static final String PATH_BRAND_LIST =  "brand_list";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    /**
     * Base that all three Entry content URIs extend with one path segment.
     */
    public static final Uri BASE_ADD_DEALER_ENTRY_CONTENT_URI = Uri.parse("content://" + CONTENT_ADD_DEALER_AUTHORITY);
    /**
     * Built from the same authority as the add-dealer base, so the two URIs are equal.
     */
    public static final Uri BASE_BRAND_LIST_ENTRY_CONTENT_URI = Uri.parse("content://" + CONTENT_ADD_DEALER_AUTHORITY);

    /**
     * BaseColumns adds the standard _ID and _COUNT name constants. A changed column value only
     * renames that column in newly created databases, because the upgrade path adds just five
     * columns by name.
     */
    public static class Entry implements BaseColumns {

        public static final String TABLE_ADD_DEALER_ENTRY = "add_dealer_entry";
        /**
         * The brand-sale path segment and this table name differ, so the provider's switch is the
         * only link between them.
         */
        public static final String TABLE_BRAND_ENTRY = "brand_entry";
        public static final String TABLE_BRAND_LIST = "brand_list";

        /**
         * Authority base plus the add-dealer path; the provider's insert appends "/" and the new
         * row id, so row 7 gives this URI followed by "/7".
         */
        public static final Uri CONTENT_ADD_DATA_ENTRY =
                BASE_ADD_DEALER_ENTRY_CONTENT_URI.buildUpon().appendPath(PATH_ADD_DEALER_ENTRY).build();
        public static final Uri CONTENT_BRAND_SALE_ENTRY =
                BASE_ADD_DEALER_ENTRY_CONTENT_URI.buildUpon().appendPath(PATH_BRAND_SALE_ENTRY).build();
        public static final Uri CONTENT_BRAND_LIST =
                BASE_ADD_DEALER_ENTRY_CONTENT_URI.buildUpon().appendPath(PATH_BRAND_LIST).build();


        public static final String COLUMN_NAME_LINK = "link";
        public static final String COLUMN_NAME_TITLE = "title";
        public static final String COLUMN_NAME_PUBLISHED = "published";

        /**
         * Columns of the dealer table; the provider's CREATE statement lists them in its own
         * order, and rows are read and written by name.
         */
        public static final String COLUMN_NAME_ADD_DEALER_FIRM_NAME = "firmName";
        public static final String COLUMN_NAME_ADD_DEALER_SHOP_NO = "shopNo";
        public static final String COLUMN_NAME_ADD_DEALER_CITY_NAME = "cityName";
        public static final String COLUMN_NAME_ADD_DEALER_DISTRICT_NAME = "districtName";
        public static final String COLUMN_NAME_ADD_DEALER_STATE_NAME = "stateName";
        public static final String COLUMN_NAME_ADD_DEALER_PINCODE = "pincode";
        public static final String COLUMN_NAME_ADD_DEALER_POST_OFFICE = "postoffice";
        public static final String COLUMN_NAME_ADD_DEALER_CONTACT_PERSON = "contactperson";
        public static final String COLUMN_NAME_ADD_DEALER_MOBILE_NO = "mobile";
        public static final String COLUMN_NAME_ADD_DEALER_GST_NO = "gst";
        public static final String COLUMN_NAME_ADD_DEALER_PAN_NO = "pan";
        public static final String COLUMN_NAME_ADD_DEALER_YEAR_ON_CEMENT = "yearOnCement";
        public static final String COLUMN_NAME_ADD_DEALER_SAP_CODE = "sapcode";
        public static final String COLUMN_NAME_ADD_DEALER_CHANNEL_CLASS = "channelclass";
        public static final String COLUMN_NAME_ADD_DEALER_RELATION ="relation";
        public static final String COLUMN_NAME_ADD_DEALER_WAATER_PROOF ="waterproof";
        public static final String COLUMN_NAME_ADD_DEALER_TOTAL_CEMENT_SOLD ="cementsold";
        public static final String COLUMN_NAME_ADD_DEALER_STORE_FRONT_IMAGE ="storefront";
        public static final String COLUMN_NAME_ADD_DEALER_LATITUDE ="latitude";
        public static final String COLUMN_NAME_ADD_DEALER_LONGITUDE ="longitude";
        public static final String COLUMN_NAME_ADD_DEALER_VISTING_CARD_IMAGE ="vistingcard";
        /**
         * Integer autoincrement primary key of the dealer table, and a plain text column in the
         * brand sale table.
         */
        public static final String COLUMN_NAME_ADD_DEALER_PARTNER_CODE ="partnerCode";
        /**
         * Birthday, anniversary and gbc are also added to older dealer tables during upgrade if
         * missing.
         */
        public static final String COLUMN_NAME_ADD_DEALER_BIRTHDAY ="birthday";
        public static final String COLUMN_NAME_ADD_DEALER_ANNIVERSARY ="anniversary";
        public static final String COLUMN_NAME_ADD_DEALER_GBC_PRODUCT ="gbc";

        /**
         * Despite the prefix, these two are brand sale table columns, added to older databases by
         * the upgrade step.
         */
        public static final String COLUMN_NAME_ADD_DEALER_BY_ROAD ="byRoad";
        public static final String COLUMN_NAME_ADD_DEALER_LOCAL_GODOWN ="godown";

        /**
         * Columns of the brand sale table, all stored as TEXT.
         */
        public static final String COLUMN_NAME_SALES_PREMIUM_BRAND ="premium";
        public static final String COLUMN_NAME_SALES_WHOLE_SALE ="wholeSale";
        public static final String COLUMN_NAME_SALES_COUNTER_SALE ="counterSale";
        public static final String COLUMN_NAME_SALES_NO_SUB_DEALER ="subDealer";
        public static final String COLUMN_NAME_SALES_TOTAL_CEMENT_SOLD ="totalCementSold";
        public static final String COLUMN_NAME_SALES_TOTAL_TONS ="totalTons";
        public static final String COLUMN_NAME_SALES_CHANNEL_TYPE ="channelType";

        /**
         * Used in both the brand sale table and the brand list table.
         */
        public static final String COLUMN_NAME_SALES_BRAND_ID ="brandId";
        public static final String COLUMN_NAME_SALES_BRAND_NAME ="brandName";
    }
}
