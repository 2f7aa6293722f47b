/*
 * Lists the columns passed as projections when the local tables are read back through the content
 * resolver: one list for a dealer row on the edit screen, one for that dealer's brand-sale rows,
 * and one for the cached brand list. A cursor returns its columns in projection order, so any
 * reader that fetches by index depends on the order kept here. The arrays are final, but their
 * elements can still be reassigned by any code that reaches them.
 */
package com.ralvitro.acccement.syncadapter;

import com.ralvitro.acccement.localDatabseFields.Fields;

/**
 * The columns read back from the local tables: a dealer row for the edit screen, its brand-sale
 * rows, and the cached brand list.
 */
public class SyncAdapter {

    /**
     * Twenty-two dealer columns, from firm name through the GBC product flag; adding one here also
     * shifts the index of every later column for index-based readers.
     */
    public static final String[] EDIT_DEALER_PROJECTION = {
            Fields.Entry.COLUMN_NAME_ADD_DEALER_FIRM_NAME,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_CONTACT_PERSON,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_MOBILE_NO,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_GST_NO,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_LATITUDE,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_LONGITUDE,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_PAN_NO,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_YEAR_ON_CEMENT,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_SAP_CODE,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_CHANNEL_CLASS,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_RELATION,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_WAATER_PROOF,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_SHOP_NO,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_CITY_NAME,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_DISTRICT_NAME,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_STATE_NAME,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_PINCODE,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_STORE_FRONT_IMAGE,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_VISTING_CARD_IMAGE,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_BIRTHDAY,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_ANNIVERSARY,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_GBC_PRODUCT
    };

    /**
     * Eleven columns for each brand-sale row: the brand's id and name, then its channel and
     * figures, then two supply flags that are named in the dealer group of Fields.Entry.
     */
    public static final String[] ADD_SALES_ENTRY_PROJECTION = {
            Fields.Entry.COLUMN_NAME_SALES_BRAND_ID,
            Fields.Entry.COLUMN_NAME_SALES_BRAND_NAME,
            Fields.Entry.COLUMN_NAME_SALES_CHANNEL_TYPE,
            Fields.Entry.COLUMN_NAME_SALES_NO_SUB_DEALER,
            Fields.Entry.COLUMN_NAME_SALES_TOTAL_TONS,
            Fields.Entry.COLUMN_NAME_SALES_COUNTER_SALE,
            Fields.Entry.COLUMN_NAME_SALES_WHOLE_SALE,
            Fields.Entry.COLUMN_NAME_SALES_PREMIUM_BRAND,
            Fields.Entry.COLUMN_NAME_SALES_TOTAL_CEMENT_SOLD,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_BY_ROAD,
            Fields.Entry.COLUMN_NAME_ADD_DEALER_LOCAL_GODOWN
    };

    /**
     * Only the id and name of each cached brand are read back.
     */
    public static final String[] BRAND_PROJECTION = {
            Fields.Entry.COLUMN_NAME_SALES_BRAND_ID,
            Fields.Entry.COLUMN_NAME_SALES_BRAND_NAME
    };
}
