/*
 * Tags passed to each success callback so that one listener can tell which request a result
 * belongs to. The constants carry no fields. Inserting one mid-list shifts the ordinals of those
 * after it.
 */
package com.ralvitro.acccement.serverrequesthandler;

public enum ResponseTypes {
    ERRROR,
    ADD_DEALER,
    EDIT_DEALER,
    UPLOAD_STORE_FRONT,
    CHANGE_PASSWORD,
    UPLOAD_DATA_IMAGE,
    UPLOAD_VISITING_CARD,
    UPLOAD_STORE_FRONT_MULTIPLE,



    LOGIN,
    RETAILERS,
    DEALER_LIST,
    FILTER_RETAILER_LIST,
    SCAN_BARCODE,
    SH_LIST,

    DEALER_SH_LIST,

    ADD_REDEMPTION_STAUTS,

    ADD_RETAILER,

    UPLOAD_IMAGE,
    UPLOAD_ANOTHER_FILE,

    INVOICE_HISTORY,
    PENDING,
// "OTHERS" status items
    OTHER_STATUS,
    STATUS_DETAIL,

    REDEMPTION_HISTORY,
    RETAILER_HISTORY,
    VERIFY_PRODUCT,
    SEND_OTP
    ,



    VERIFY_OTP
    ,VERIFY_SCRATCH_CARD,
    TRANSCATION_HISTORY,
    FORGOT_PASSWORD_INIT,
    UPLOAD_FILE,
    SUBMIT_FORM,
    VERIFY_MOBILE,
    FORGOT_PASSWORD,
    PROFILE,
    DEALER_EDIT_DETAILS,
    DEALER_PROFILE,
    BRAND_LIST,
    PRODUCT_LIST,
    REDEEM,
    PRODUCT_DETAIL,
    STATE,
    MODELS,
    CITY,
    ADD_ADDRESS,
    ADDRESS_LIST,
    POINTS,
    CART_DETAIL,
    ADD_CART_ITEM,
    CHECKOUT,
    SHIPPING_DETAIL,
    BILLING,
    EDIT_CART_PLUS,
    EDIT_CART_MINUS,
    /**
     * The trailing comma before the closing brace is legal Java and adds no constant.
     */
    DELETE_ITEM,

}
