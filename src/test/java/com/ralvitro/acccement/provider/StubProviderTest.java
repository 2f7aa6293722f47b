/*
 * Drives StubProvider through the ContentResolver on its dealer, brand-sale and brand-list URIs
 * with insert, query, update and delete. It also checks that an unknown path gives null or throws.
 * Finally it upgrades FeedDatabase from a hand-built version 9 schema, both with and without the
 * newer columns. Two helpers build ContentValues from key-value pairs and join one column of a
 * query into a comma list.
 */
package com.ralvitro.acccement.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.ralvitro.acccement.localDatabseFields.Fields;
import com.ralvitro.acccement.syncadapter.SyncAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class StubProviderTest {
    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    /**
     * Keys sit at even indexes and values at the odd index after them, so values("firmName", "Om
     * Cement") holds one entry. An odd count of arguments throws on the last key.
     */
    private static ContentValues values(String... keysAndValues) {
        ContentValues values = new ContentValues();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return values;
    }

    /**
     * Joins the named column from every returned row with commas, for example "100,80". No rows
     * give an empty string, and the try block closes the cursor.
     */
    private String read(Uri uri, String[] projection, String column, String selection, String... args) {
        try (Cursor cursor = resolver.query(uri, projection, selection, args, null)) {
            StringBuilder found = new StringBuilder();
            while (cursor.moveToNext()) {
                // The column must be in the projection, or the projection must be null for all
                // columns, so that getColumnIndex finds it.
                found.append(found.length() > 0 ? "," : "").append(cursor.getString(cursor.getColumnIndex(column)));
            }
            return found.toString();
        }
    }

    @Test
    public void dealerRowsInsertQueryUpdateWithInsertFallbackAndDelete() {
        // partnerCode is the row id, so the first dealer comes back as .../1 and the next one,
        // queried below, gets 2.
        Uri first = resolver.insert(Fields.Entry.CONTENT_ADD_DATA_ENTRY, values("firmName", "Shiv Traders", "birthday", "1980-2-5"));
        assertEquals(Fields.Entry.CONTENT_ADD_DATA_ENTRY + "/1", first.toString());
        resolver.insert(Fields.Entry.CONTENT_ADD_DATA_ENTRY, values("firmName", "Om Cement"));
        assertEquals("Om Cement", read(Fields.Entry.CONTENT_ADD_DATA_ENTRY, SyncAdapter.EDIT_DEALER_PROJECTION, "firmName", "partnerCode=?", "2"));

        // The update reports one matched row, and the new name reads back under the same
        // partnerCode.
        assertEquals(1, resolver.update(Fields.Entry.CONTENT_ADD_DATA_ENTRY, values("firmName", "Shiv Traders & Co"), "partnerCode=?", new String[]{"1"}));
        assertEquals("Shiv Traders & Co", read(Fields.Entry.CONTENT_ADD_DATA_ENTRY, null, "firmName", "partnerCode=?", "1"));
        // No row matches partnerCode 7: the values go in as a new dealer row, which is counted.
        assertEquals(1, resolver.update(Fields.Entry.CONTENT_ADD_DATA_ENTRY, values("partnerCode", "7", "firmName", "New Dealer"), "partnerCode=?", new String[]{"7"}));
        assertEquals("New Dealer", read(Fields.Entry.CONTENT_ADD_DATA_ENTRY, null, "firmName", "partnerCode=?", "7"));
        // The three rows are partnerCodes 1, 2 and 7, the last one added by the update.
        assertEquals(3, new StubProvider.FeedDatabase(context).getDealerCount());

        assertEquals(1, resolver.delete(Fields.Entry.CONTENT_ADD_DATA_ENTRY, "firmName=?", new String[]{"Om Cement"}));
        assertEquals("Shiv Traders & Co,New Dealer", read(Fields.Entry.CONTENT_ADD_DATA_ENTRY, null, "firmName", null));
    }

    @Test
    public void brandSaleAndBrandListPaths() {
        resolver.insert(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, values("partnerCode", "1", "brandId", "1", "totalTons", "100"));
        resolver.insert(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, values("partnerCode", "1", "brandId", "2", "totalTons", "50"));
        // A sale row has no insert fallback: an update that matches nothing adds nothing.
        assertEquals(0, resolver.update(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, values("totalTons", "9"), "partnerCode=?", new String[]{"5"}));
        // Selecting on both partner and brand changes only brand 2's row, so 50 becomes 80 and
        // brand 1 keeps 100.
        assertEquals(1, resolver.update(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, values("totalTons", "80"), "partnerCode=? AND brandId=?", new String[]{"1", "2"}));
        assertEquals("100,80", read(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, SyncAdapter.ADD_SALES_ENTRY_PROJECTION, "totalTons", "partnerCode=?", "1"));
        // Both of partner 1's rows are deleted, so the next read returns an empty string.
        assertEquals(2, resolver.delete(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, "partnerCode=?", new String[]{"1"}));
        assertEquals("", read(Fields.Entry.CONTENT_BRAND_SALE_ENTRY, null, "totalTons", null));

        resolver.insert(Fields.Entry.CONTENT_BRAND_LIST, values("brandId", "1", "brandName", "ACC"));
        resolver.insert(Fields.Entry.CONTENT_BRAND_LIST, values("brandId", "2", "brandName", "Ambuja"));
        assertEquals(2, new StubProvider.FeedDatabase(context).getBrandListCount());
        // An update on the brand list reports 0 rows even with no selection, and both names read
        // back unchanged.
        assertEquals(0, resolver.update(Fields.Entry.CONTENT_BRAND_LIST, values("brandName", "X"), null, null));
        assertEquals("ACC,Ambuja", read(Fields.Entry.CONTENT_BRAND_LIST, SyncAdapter.BRAND_PROJECTION, "brandName", null));
        assertEquals(1, resolver.delete(Fields.Entry.CONTENT_BRAND_LIST, "brandId=?", new String[]{"1"}));
        assertEquals("Ambuja", read(Fields.Entry.CONTENT_BRAND_LIST, null, "brandName", null));
    }

    @Test
    public void unknownPathsGiveNothingOrThrowOnDelete() {
        // "other" under the provider's own authority matches none of its paths.
        Uri unknown = Uri.parse("content://" + Fields.CONTENT_ADD_DEALER_AUTHORITY + "/other");
        // For this path, query and insert give null, while delete throws
        // UnsupportedOperationException.
        assertNull(resolver.query(unknown, null, null, null, null));
        assertNull(resolver.insert(unknown, values("a", "b")));
        try {
            resolver.delete(unknown, null, null);
            fail("delete of an unknown path must throw");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void upgradeAddsTheFiveColumnsToAnOlderSchema() {
        // Creates the database file under FeedDatabase's name at version 9 with only the older
        // columns. Opening it with FeedDatabase then runs the upgrade from 9 to DATABASE_VERSION.
        // The empty onUpgrade is never reached, since this helper always creates the file fresh.
        SQLiteOpenHelper older = new SQLiteOpenHelper(context, StubProvider.FeedDatabase.DATABASE_NAME, null, 9) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE add_dealer_entry (partnerCode INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, firmName TEXT)");
                db.execSQL("CREATE TABLE brand_entry (partnerCode TEXT, brandId TEXT)");
                db.execSQL("CREATE TABLE brand_list (brandId TEXT, brandName TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // A dealer row written before the upgrade shows that existing data survives it. Closing
        // releases the file before the next helper opens it.
        older.getWritableDatabase().execSQL("INSERT INTO add_dealer_entry (firmName) VALUES (?)", new Object[]{"Old Dealer"});
        older.close();

        StubProvider.FeedDatabase helper = new StubProvider.FeedDatabase(context);
        SQLiteDatabase upgraded = helper.getWritableDatabase();
        assertEquals(StubProvider.FeedDatabase.DATABASE_VERSION, upgraded.getVersion());
        // These two statements succeed only if the upgrade added birthday, anniversary and gbc to
        // dealers, and byRoad and godown to brand sales.
        upgraded.execSQL("UPDATE add_dealer_entry SET birthday=?, anniversary=?, gbc=?", new Object[]{"1980-2-5", "2005-6-7", "true"});
        upgraded.execSQL("INSERT INTO brand_entry (partnerCode, byRoad, godown) VALUES (?, ?, ?)", new Object[]{"1", "true", "false"});
        try (Cursor cursor = upgraded.rawQuery("SELECT firmName, birthday, gbc FROM add_dealer_entry", null)) {
            cursor.moveToFirst();
            // The old row keeps its firmName and now carries the new values.
            assertEquals("Old Dealer 1980-2-5 true", cursor.getString(0) + " " + cursor.getString(1) + " " + cursor.getString(2));
        }

        // A schema of an older version that already has the five columns upgrades too.
        upgraded.setVersion(9);
        // After closing, a new helper again sees version 9 and runs the upgrade on tables that
        // already have the columns. It must succeed and keep the stored birthday.
        helper.close();
        try (Cursor cursor = new StubProvider.FeedDatabase(context).getWritableDatabase().rawQuery("SELECT birthday FROM add_dealer_entry", null)) {
            cursor.moveToFirst();
            assertEquals("1980-2-5", cursor.getString(0));
        }
    }
}
