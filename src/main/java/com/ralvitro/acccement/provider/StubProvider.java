/*
 * Exposes three SQLite tables, holding dealers, brand sales and a brand list, through a
 * ContentProvider. A UriMatcher turns a URI's path into a route code, and query, insert, update
 * and delete each switch on that code to pick a table, with SelectionBuilder supplying the table
 * and where clause for queries and deletes. onCreate builds the nested FeedDatabase helper, which
 * every later method asks for a readable or writable database, so the provider must be created
 * before any other call. Query cursors register for change notification on their URI, and matched
 * writes notify that same URI so observers reload.
 */
package com.ralvitro.acccement.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.ralvitro.acccement.common.SelectionBuilder;
import com.ralvitro.acccement.localDatabseFields.Fields;

public class StubProvider extends ContentProvider {

    /**
     * Route codes returned by the matcher; any other URI matches UriMatcher.NO_MATCH and falls
     * past every case.
     */
    public static final int ROUTE_ADD_DEALER_ENTRY = 1;
    public static final int ROUTE_BRAND_SALE_ENTRY = 2;
    public static final int ROUTE_DELETE_SINGLE_DEALER = 3;
    /**
     * Set in onCreate and shared by all methods; null until then.
     */
    FeedDatabase mDatabaseHelper;
    /**
     * Equal to ROUTE_DELETE_SINGLE_DEALER, so a brand-list URI reaches that constant's case in
     * delete and this one in query and insert; one switch cannot list both labels.
     */
    public static final int ROUTE_BRAND_LIST = 3;

    /**
     * Built once when the class loads, then only read.
     */
    private static final UriMatcher sUriMatcher = buildUriMatcher();

    /**
     * Paths are registered without wildcards, so a URI with an extra segment, such as a row URI
     * returned by insert, matches nothing.
     */
    private static UriMatcher buildUriMatcher() {
        UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(Fields.CONTENT_ADD_DEALER_AUTHORITY, Fields.PATH_ADD_DEALER_ENTRY, ROUTE_ADD_DEALER_ENTRY);
        matcher.addURI(Fields.CONTENT_ADD_DEALER_AUTHORITY, Fields.PATH_BRAND_SALE_ENTRY, ROUTE_BRAND_SALE_ENTRY);
        matcher.addURI(Fields.CONTENT_ADD_DEALER_AUTHORITY, Fields.PATH_BRAND_LIST,ROUTE_BRAND_LIST);

        return matcher;
    }

    @Override
    public boolean onCreate() {
        // The helper does not open the file here; SQLiteOpenHelper opens it on the first
        // getReadableDatabase or getWritableDatabase call, which is when its onCreate or onUpgrade
        // runs.
        mDatabaseHelper = new FeedDatabase(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,String sortOrder) {

        int uriMatch = sUriMatcher.match(uri);
        Cursor cursor = null;
        Log.e("Tette",""+uriMatch);
        switch (uriMatch) {
            case ROUTE_ADD_DEALER_ENTRY:
                SQLiteDatabase addEntryDatabase = mDatabaseHelper.getReadableDatabase();

                SelectionBuilder builder = new SelectionBuilder();
                builder.table(Fields.Entry.TABLE_ADD_DEALER_ENTRY).where(selection, selectionArgs);

                cursor = builder.query(addEntryDatabase, projection, sortOrder);
                Log.e("data_Entry",""+cursor);
                // Ties the cursor to this exact URI, so the notifyChange calls in the write
                // methods on the same URI mark it stale.
                cursor.setNotificationUri(getContext().getContentResolver(), uri);


                return cursor;

            case ROUTE_BRAND_SALE_ENTRY:
                // Only logged and never used as a filter; with exact path matching it is always
                // the brand-sale path segment.
                String brandSale = uri.getLastPathSegment();
                SQLiteDatabase saleDatabase = mDatabaseHelper.getReadableDatabase();
                 builder = new SelectionBuilder();
                builder.table(Fields.Entry.TABLE_BRAND_ENTRY).where(selection, selectionArgs);

                cursor = builder.query(saleDatabase, projection, sortOrder);
                // getCount makes the cursor run its query here rather than on the caller's first
                // read.
                Log.e("data_Entry",""+cursor.getCount()+" "+brandSale);
                cursor.setNotificationUri(getContext().getContentResolver(), uri);


                return cursor;
            case ROUTE_BRAND_LIST:
                SQLiteDatabase brandListDatabase = mDatabaseHelper.getReadableDatabase();
                builder = new SelectionBuilder();
                builder.table(Fields.Entry.TABLE_BRAND_LIST).where(selection, selectionArgs);

                cursor = builder.query(brandListDatabase, projection, sortOrder);
                Log.e("data_Entry",""+cursor.getCount());
                cursor.setNotificationUri(getContext().getContentResolver(), uri);


                return cursor;
        }

        // An unmatched URI gets a null cursor, so callers must check for null.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any URI.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // The writable database is opened before the route is checked, even for a URI that is then
        // ignored.
        SQLiteDatabase addDealerDb = mDatabaseHelper.getWritableDatabase();
        SelectionBuilder builder = new SelectionBuilder();

        int uriMatch = sUriMatcher.match(uri);
        switch (uriMatch) {
            case ROUTE_ADD_DEALER_ENTRY:
                // insertOrThrow raises SQLException on failure instead of returning -1.
                // partnerCode is INTEGER PRIMARY KEY, which SQLite makes an alias of the row id,
                // so id is the new dealer's partner code.
                long id =  addDealerDb.insertOrThrow(Fields.Entry.TABLE_ADD_DEALER_ENTRY, null, values);
                Uri contentUri = Uri.parse(Fields.Entry.CONTENT_ADD_DATA_ENTRY + "/" + id);
                Log.e("TEstingREsult",""+contentUri);
                // Notifies the URI the caller passed, not the returned row URI; the false argument
                // asks for no network sync.
                getContext().getContentResolver().notifyChange(uri, null, false);


                return contentUri;
            case  ROUTE_BRAND_SALE_ENTRY:
                // The brand sale and brand list tables declare no key, so these ids are SQLite's
                // implicit row ids.
                long id1 =  addDealerDb.insertOrThrow(Fields.Entry.TABLE_BRAND_ENTRY, null, values);
                Uri contentUri1 = Uri.parse(Fields.Entry.CONTENT_BRAND_SALE_ENTRY + "/" + id1);
                Log.e("TEstingREsult",""+contentUri1);
                getContext().getContentResolver().notifyChange(uri, null, false);


                return contentUri1;
            case  ROUTE_BRAND_LIST:
                long id2 =  addDealerDb.insertOrThrow(Fields.Entry.TABLE_BRAND_LIST, null, values);
                Uri contentUri2 = Uri.parse(Fields.Entry.CONTENT_BRAND_LIST + "/" + id2);
                Log.e("TEstingREsult",""+contentUri2);
                getContext().getContentResolver().notifyChange(uri, null, false);


                return contentUri2;
        }

        // Unmatched URIs write nothing and return null.
        return null;

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int result = 0;



        SelectionBuilder builder = new SelectionBuilder();

        final  SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();

        final int match = sUriMatcher.match(uri);

        // Each case returns the number of rows deleted.
        switch (match){

            case ROUTE_ADD_DEALER_ENTRY:
                result = builder.table(Fields.Entry.TABLE_ADD_DEALER_ENTRY)
                        .where(selection,selectionArgs).delete(db);

                break;
            case ROUTE_BRAND_SALE_ENTRY:
                result = builder.table(Fields.Entry.TABLE_BRAND_ENTRY)
                        .where(selection,selectionArgs).delete(db);

                break;
            // The brand-list path matches code 3, so it lands here and deletes from the brand list
            // table.
            case ROUTE_DELETE_SINGLE_DEALER:
                result = builder.table(Fields.Entry.TABLE_BRAND_LIST)
                        .where(selection,selectionArgs).delete(db);

                break;
            default:
                // Unlike the other methods, delete throws for an unknown URI instead of returning
                // a default.
                throw new UnsupportedOperationException("Unknown uri: " + uri);

        }

        // Runs only after a matched delete, and notifies even when no row was removed.
        getContext().getContentResolver().notifyChange(uri, null, false);
        return result;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        SQLiteDatabase addEntryDatabase = mDatabaseHelper.getWritableDatabase();

        SelectionBuilder builder = new SelectionBuilder();
        int uriMatch = sUriMatcher.match(uri);
        switch (uriMatch) {

            case ROUTE_ADD_DEALER_ENTRY:

                    // When the fallback insert below runs, the one row it writes is counted
                    // instead.
                    int count =  addEntryDatabase.update(Fields.Entry.TABLE_ADD_DEALER_ENTRY, values,selection,selectionArgs);
                    // Built from the row count, not an id, and only logged.
                    Uri contentUri = Uri.parse(Fields.Entry.CONTENT_ADD_DATA_ENTRY + "/" + count);
                    // No row matched: insert the values as a new dealer instead
                    if (count == 0){
                        Log.e("values",""+values);
                         // Inserts the same values as a new row; if they lack partnerCode,
                         // autoincrement assigns the next key. A failed insert throws out of
                         // update.
                         long id1 =  addEntryDatabase.insertOrThrow(Fields.Entry.TABLE_ADD_DEALER_ENTRY, null, values);
                        Uri contentUri1 = Uri.parse(Fields.Entry.CONTENT_ADD_DATA_ENTRY + "/" + id1);
                        Log.e("TEstingREsult1",""+contentUri1);
                        count = 1;
                    }

                    Log.e("TEstingREsult",""+contentUri);
                getContext().getContentResolver().notifyChange(uri, null, false);

                    return count;

            case ROUTE_BRAND_SALE_ENTRY:

                // No insert fallback here: when no row matches, 0 rows change and 0 is returned,
                // yet observers are still notified.
                int saleCount =  addEntryDatabase.update(Fields.Entry.TABLE_BRAND_ENTRY, values,selection,selectionArgs);
                Uri contentUri1 = Uri.parse(Fields.Entry.CONTENT_BRAND_SALE_ENTRY + "/" + saleCount);
                Log.e("TEstingREsult",""+contentUri1);
                getContext().getContentResolver().notifyChange(uri, null, false);

                return saleCount;
        }

        // Any other route, including the brand list, changes nothing, notifies no one and returns
        // 0.
        return 0;
    }


    /**
     * Creates and upgrades the database file that backs every table the provider serves; the
     * provider holds a single instance.
     */
    public static class FeedDatabase extends SQLiteOpenHelper {
        // If you change the database schema, you must increment the database version.
        public static final int DATABASE_VERSION = 10;
        /**
         * File name inside the app's private database directory.
         */
        public static final String DATABASE_NAME = "AccCement.db";

        /**
         * Leading space so concatenation yields "name TEXT".
         */
        private static final String TYPE_TEXT = " TEXT";
        private static final String TYPE_INTEGER = " INTEGER";
        private static final String COMMA_SEP = ",";
        /**
         * AUTOINCREMENT keeps partner codes rising and never reuses the key of a deleted dealer.
         */
        public static final String SQL_CREATE_ADD_DEALER_ENTRY =
                "CREATE TABLE " + Fields.Entry.TABLE_ADD_DEALER_ENTRY + " (" +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_PARTNER_CODE + TYPE_INTEGER + " PRIMARY KEY AUTOINCREMENT NOT NULL " + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_FIRM_NAME + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_SHOP_NO + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_CITY_NAME + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_DISTRICT_NAME + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_STATE_NAME + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_PINCODE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_POST_OFFICE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_CONTACT_PERSON + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_MOBILE_NO + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_GST_NO + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_PAN_NO + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_YEAR_ON_CEMENT + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_SAP_CODE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_CHANNEL_CLASS + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_RELATION + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_WAATER_PROOF + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_TOTAL_CEMENT_SOLD + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_STORE_FRONT_IMAGE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_LATITUDE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_LONGITUDE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_BIRTHDAY + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_ANNIVERSARY + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_GBC_PRODUCT + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_VISTING_CARD_IMAGE + TYPE_TEXT + ")";

        public static final String SQL_DELETE_DEALER_ENTRY =
                "DROP TABLE IF EXISTS " + Fields.Entry.TABLE_ADD_DEALER_ENTRY;

        /**
         * No key or uniqueness constraint, so one partner code can have any number of brand sale
         * rows.
         */
        public static final String SQL_BRAND_ENTRY =
                "CREATE TABLE " + Fields.Entry.TABLE_BRAND_ENTRY + " (" +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_PARTNER_CODE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_CHANNEL_TYPE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_TOTAL_TONS + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_COUNTER_SALE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_WHOLE_SALE + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_NO_SUB_DEALER + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_PREMIUM_BRAND + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_BRAND_ID + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_TOTAL_CEMENT_SOLD + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_BY_ROAD + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_ADD_DEALER_LOCAL_GODOWN + TYPE_TEXT  + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_BRAND_NAME + TYPE_TEXT + ")";

        public static final String SQL_DELETE_BRAND_ENTRY =
                "DROP TABLE IF EXISTS " + Fields.Entry.TABLE_BRAND_ENTRY;
        /**
         * Brand list rows have no key either, so the same brand id can be stored twice.
         */
        public static final String SQL_BRAND_LIST =
                "CREATE TABLE " + Fields.Entry.TABLE_BRAND_LIST + " (" +
                        Fields.Entry.COLUMN_NAME_SALES_BRAND_ID + TYPE_TEXT + COMMA_SEP +
                        Fields.Entry.COLUMN_NAME_SALES_BRAND_NAME + TYPE_TEXT + ")";

        public static final String SQL_DELETE_BRAND_LIST =
                "DROP TABLE IF EXISTS " + Fields.Entry.TABLE_BRAND_LIST;

        public FeedDatabase(Context context) {
            // SQLiteOpenHelper compares DATABASE_VERSION with the version stored in the file to
            // decide whether onCreate or onUpgrade runs.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only for a file with no schema yet and creates all three tables at the current
         * schema, so fresh installs need no ALTER step.
         */
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(SQL_CREATE_ADD_DEALER_ENTRY);
            db.execSQL(SQL_BRAND_ENTRY);
            db.execSQL(SQL_BRAND_LIST);
        }

        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.e("Teeee", newVersion + " " + oldVersion);
            // Every upgrade, from any older version, adds those of the same five columns that the
            // schema does not have yet. ALTER TABLE ADD COLUMN fails on a column that exists.
            if (oldVersion < newVersion) {
                String ALTER_TBL_BIRTHDAY = "ALTER TABLE " +
                        Fields.Entry.TABLE_ADD_DEALER_ENTRY + " ADD COLUMN " + Fields.Entry.COLUMN_NAME_ADD_DEALER_BIRTHDAY +
                        " " + TYPE_TEXT;
                String ALTER_TBL_ANNIVERSARY = "ALTER TABLE " +
                        Fields.Entry.TABLE_ADD_DEALER_ENTRY + " ADD COLUMN " + Fields.Entry.COLUMN_NAME_ADD_DEALER_ANNIVERSARY +
                        " " + TYPE_TEXT;
                String ALTER_TBL_GBC = "ALTER TABLE " +
                        Fields.Entry.TABLE_ADD_DEALER_ENTRY + " ADD COLUMN " + Fields.Entry.COLUMN_NAME_ADD_DEALER_GBC_PRODUCT +
                        " " + TYPE_TEXT;
                String ALTER_TBL_BYROAD = "ALTER TABLE " +
                        Fields.Entry.TABLE_BRAND_ENTRY + " ADD COLUMN " + Fields.Entry.COLUMN_NAME_ADD_DEALER_BY_ROAD +
                        " " + TYPE_TEXT;
                String ALTER_TBL_GODOWN= "ALTER TABLE " +
                        Fields.Entry.TABLE_BRAND_ENTRY + " ADD COLUMN " + Fields.Entry.COLUMN_NAME_ADD_DEALER_LOCAL_GODOWN +
                        " " + TYPE_TEXT;

                addMissingColumn(db, Fields.Entry.TABLE_ADD_DEALER_ENTRY, Fields.Entry.COLUMN_NAME_ADD_DEALER_BIRTHDAY, ALTER_TBL_BIRTHDAY);
                addMissingColumn(db, Fields.Entry.TABLE_ADD_DEALER_ENTRY, Fields.Entry.COLUMN_NAME_ADD_DEALER_ANNIVERSARY, ALTER_TBL_ANNIVERSARY);
                addMissingColumn(db, Fields.Entry.TABLE_ADD_DEALER_ENTRY, Fields.Entry.COLUMN_NAME_ADD_DEALER_GBC_PRODUCT, ALTER_TBL_GBC);
                addMissingColumn(db, Fields.Entry.TABLE_BRAND_ENTRY, Fields.Entry.COLUMN_NAME_ADD_DEALER_BY_ROAD, ALTER_TBL_BYROAD);
                addMissingColumn(db, Fields.Entry.TABLE_BRAND_ENTRY, Fields.Entry.COLUMN_NAME_ADD_DEALER_LOCAL_GODOWN, ALTER_TBL_GODOWN);
            } else {
                // Drops all three tables, losing every row, then rebuilds them.
                db.execSQL(SQL_DELETE_DEALER_ENTRY);
                db.execSQL(SQL_DELETE_BRAND_ENTRY);
                db.execSQL(SQL_DELETE_BRAND_LIST);

                onCreate(db);
            }

        }

        private static void addMissingColumn(SQLiteDatabase db, String table, String column, String alter) {
            // A limit of "0" returns no rows but still reports the table's current column names;
            // try-with-resources closes the cursor.
            try (Cursor cursor = db.query(table, null, null, null, null, null, null, "0")) {
                // Example: a dealer table that already has birthday but not gbc runs only the gbc
                // ALTER.
                if (cursor.getColumnIndex(column) == -1) {
                    db.execSQL(alter);
                }
            }
        }

        /**
         * Counts dealer rows with a COUNT query on the dealer table.
         */
        public long getDealerCount() {
            SQLiteDatabase db = this.getReadableDatabase();
            long cnt = DatabaseUtils.queryNumEntries(db,Fields.Entry.TABLE_ADD_DEALER_ENTRY);
            // Closes the helper's shared database; the next getReadableDatabase or
            // getWritableDatabase call on this helper opens it again.
            db.close();
            return cnt;
        }
        public long getBrandListCount() {
            SQLiteDatabase db = this.getReadableDatabase();
            // Same count-then-close pattern, on the brand list table.
            long cnt = DatabaseUtils.queryNumEntries(db,Fields.Entry.TABLE_BRAND_LIST);
            db.close();
            return cnt;
        }
    }
}
