/*
 * Stores every kind of value Prefrences keeps and reads each one back: the user token, the
 * profile, the location, the add wizard's address and personal drafts, and the edit drafts. It
 * then checks exactly what each of the two clear methods empties and what it leaves in place.
 */
package com.ralvitro.acccement.common;

import android.content.Context;

import com.ralvitro.acccement.serverrequesthandler.models.DealerModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PrefrencesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Prefrences is a singleton, and each call takes the context explicitly.
     */
    private final Prefrences prefrences = Prefrences.getInstance();

    @Test
    public void valuesReadBackAndEachClearEmptiesOnlyItsOwnFile() {
        // The token is stored bare as "abc" and read back with "Bearer " in front. The id "42"
        // comes back through getUserId.
        prefrences.storeUserTokenId(context, "42", "abc");
        // The five profile strings come back through separate getters in this order: name, mobile,
        // login date, dealer count, new dealer count.
        prefrences.storeUserProfile(context, "Ravi", "9876543210", "2026-12-17", "12", "3");
        prefrences.storeUserLocation(context, "18.52", "73.85");
        DealerModel address = new DealerModel();
        address.setAccountName("Shiv Traders");
        address.setPostOffice("Pune H.O");
        address.setShopImage("cropped1.jpg");
        // The address and personal drafts are each stored from their own DealerModel, so each one
        // sets only the fields of its half.
        prefrences.storeAddressinformation(context, address);
        DealerModel personal = new DealerModel();
        personal.setContactPerson("Ravi Patil");
        personal.setBirthday("1980-2-5");
        prefrences.storePersonalInformation(context, personal);
        DealerModel edited = new DealerModel();
        edited.setAccountName("Om Cement");
        edited.setMobileNo("9123456789");
        // One model feeds both edit slots, and each edit getter is checked only for a field of its
        // own half.
        prefrences.storeEditAddressinformation(context, edited);
        prefrences.storeEditPersonalInformation(context, edited);

        assertEquals("Bearer abc", prefrences.getUserToken(context));
        assertEquals("42 Ravi 9876543210 2026-12-17 12 3", prefrences.getUserId(context) + " " + prefrences.getUserName(context) + " "
                + prefrences.getUserMobile(context) + " " + prefrences.getLoginDate(context) + " " + prefrences.getDealerCount(context)
                + " " + prefrences.getNewDealerCount(context));
        assertEquals("18.52,73.85", prefrences.getUserLatitude(context) + "," + prefrences.getUserLongitude(context));
        DealerModel draft = prefrences.getAddressInformation(context);
        assertEquals("Shiv Traders Pune H.O cropped1.jpg", draft.getAccountName() + " " + draft.getPostOffice() + " " + draft.getShopImage());
        // Address and personal halves share one file without overwriting each other.
        assertEquals("Ravi Patil 1980-2-5", prefrences.getPersonalInformation(context).getContactPerson() + " "
                + prefrences.getPersonalInformation(context).getBirthday());
        assertEquals("Om Cement", prefrences.getEditAddressInformation(context).getAccountName());
        assertEquals("9123456789", prefrences.getEditPersonalInformation(context).getMobileNo());

        // clearUserDetail empties only the add drafts, whose fields then read back as empty
        // strings rather than null. The edit drafts, location and token survive.
        prefrences.clearUserDetail(context);
        assertEquals("", prefrences.getAddressInformation(context).getAccountName());
        assertEquals("", prefrences.getPersonalInformation(context).getContactPerson());
        assertEquals("Om Cement", prefrences.getEditAddressInformation(context).getAccountName());
        assertEquals("18.52", prefrences.getUserLatitude(context));
        assertEquals("Bearer abc", prefrences.getUserToken(context));

        // clearUserToken empties both the token and the profile, as the empty name shows. Location
        // and the edit drafts stay untouched.
        prefrences.clearUserToken(context);
        assertEquals("", prefrences.getUserToken(context));
        assertEquals("", prefrences.getUserName(context));
        assertEquals("73.85", prefrences.getUserLongitude(context));
        assertEquals("9123456789", prefrences.getEditPersonalInformation(context).getMobileNo());
    }
}
