/*
 * Stores, updates, deletes and reads application settings in the `settings` table through Room,
 * mapping each SettingsO object to one row whose columns match its getters and setters. Writes go
 * through four statement helpers built once in the constructor: an insert adapter, a delete
 * adapter, an update adapter and a shared table-wide DELETE. Each write method wraps its helper in
 * a database transaction. Reads run a SELECT, find every column by name, and rebuild SettingsO
 * objects, turning stored integers back into Integer or Boolean values and stored text back into
 * the colors map and the levels list through StringMapConverter and StringListConverter. All
 * methods share the one RoomDatabase and block the calling thread.
 */
package gr.brivetia.core.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.utils.StringListConverter;
import gr.brivetia.core.utils.StringMapConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Every helper field is final and set once in the constructor, so one instance can serve many
 * calls against the same database. The column list and bind order are spelled out three times: in
 * the insert SQL, in the update SQL and in the two read methods. A schema change has to touch all
 * of them together.
 */
public final class SettingDao_Impl implements SettingDao {
    /**
     * The database every statement is compiled against. Each public method uses it for the
     * transaction calls, the thread assertion and the query.
     */
    private final RoomDatabase __db;
    /**
     * Compiles the INSERT OR REPLACE statement. When an inserted row conflicts with an existing
     * key or unique constraint, SQLite deletes the old row and writes the new one, so inserting a
     * settings object whose key is already stored overwrites it instead of failing.
     */
    private final EntityInsertionAdapter<SettingsO> __insertionAdapterOfSettingsO;
    /**
     * Compiles a DELETE whose only parameter is the name. Rows are matched on that column alone,
     * and the other fields of the passed object play no part.
     */
    private final EntityDeletionOrUpdateAdapter<SettingsO> __deletionAdapterOfSettingsO;
    /**
     * Compiles an UPDATE OR ABORT with 47 parameters: the 46 column values followed by the name
     * again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter<SettingsO> __updateAdapterOfSettingsO;
    /**
     * Holds the table-wide DELETE. Callers acquire a compiled statement from it for one call and
     * must release it afterwards so it can be reused.
     */
    private final SharedSQLiteStatement __preparedStmtOfCleanTable;

    /**
     * Only builds the adapters and the shared statement. The SQL text is returned lazily by
     * createQuery, and nothing runs against the database until one of the DAO methods executes a
     * helper.
     */
    public SettingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSettingsO = new EntityInsertionAdapter<SettingsO>(__db) {
            @Override
            public String createQuery() {
                // The 46 column names here and the 46 placeholders are paired by position with
                // bind indices 1 through 46 below. For example, `status` is the 18th column, so it
                // is filled by index 18. A column added to the list needs its own placeholder and
                // a bind call at the matching index.
                return "INSERT OR REPLACE INTO `settings` (`name`,`time`,`plusAftertime`,`plusBeforetime`,`logo`,`mainColor`,`textColor`,`buttonColor`,`tabColor`,`sideMenuColor`,`headerColor`,`email`,`map`,`phone`,`fax`,`site`,`address`,`status`,`enable_text`,`multiAddress`,`mainScreen`,`header`,`tabs`,`tabsMenu`,`layout`,`tabIcons`,`navigationButtonColor`,`navigationButtontextColor`,`actionBarColor`,`saveButton`,`cancelButton`,`orderButton`,`MoreButton`,`backgroundColor`,`newsDateBackgroundColor`,`newsDateTextColor`,`tabsTextColor`,`textColorSideMenu`,`checkoutHeaderTextColor`,`discount`,`facebook`,`youtube`,`instagram`,`linkedin`,`colors`,`levels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingsO value) {
                // Every field follows the same pattern: a null getter result binds SQL NULL, and
                // anything else binds the value. Bind indices start at 1, not 0, so the name is
                // parameter 1.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTime());
                }
                if (value.getPlusAftertime() == null) {
                    stmt.bindNull(3);
                } else {
                    // Integer values are widened to long for bindLong. For example, a
                    // plusAftertime of 15 is stored as the SQLite integer 15, and null stays NULL
                    // rather than becoming 0.
                    stmt.bindLong(3, value.getPlusAftertime());
                }
                if (value.getPlusBeforetime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPlusBeforetime());
                }
                // From the logo onward the plain string fields are bound unchanged with
                // bindString. No trimming or validation happens here, so an empty string is stored
                // as an empty string, distinct from NULL.
                if (value.getLogo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogo());
                }
                if (value.getMainColor() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMainColor());
                }
                if (value.getTextColor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTextColor());
                }
                if (value.getButtonColor() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getButtonColor());
                }
                if (value.getTabColor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTabColor());
                }
                if (value.getSideMenuColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSideMenuColor());
                }
                if (value.getHeaderColor() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHeaderColor());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEmail());
                }
                if (value.getMap() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMap());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPhone());
                }
                if (value.getFax() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFax());
                }
                if (value.getSite() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSite());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAddress());
                }
                // A Boolean is stored as 1 for true and 0 for false, and null stays NULL, so the
                // column keeps three states. For example, true gives 1 and false gives 0. The read
                // methods map any non-zero value back to true.
                final Integer _tmp;
                if (value.getStatus() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getStatus() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp);
                }
                // enable_text uses the same three-state Boolean encoding as status, at parameter
                // 19.
                final Integer _tmp_1;
                if (value.getEnable_text() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getEnable_text() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_1);
                }
                // multiAddress is bound as text even though it sits between two flag and number
                // columns. Its getter returns a String.
                if (value.getMultiAddress() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMultiAddress());
                }
                // mainScreen, tabs, tabsMenu and layout are Integer fields stored with bindLong.
                // The reads turn them back into Integer, not Boolean.
                if (value.getMainScreen() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getMainScreen());
                }
                // header is a Boolean column encoded as 1, 0 or NULL, bound at parameter 22.
                final Integer _tmp_2;
                if (value.getHeader() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getHeader() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_2);
                }
                if (value.getTabs() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getTabs());
                }
                if (value.getTabsMenu() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getTabsMenu());
                }
                if (value.getLayout() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getLayout());
                }
                // tabIcons is the last Boolean column and uses the same 1, 0 or NULL encoding at
                // parameter 26.
                final Integer _tmp_3;
                if (value.getTabIcons() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getTabIcons() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_3);
                }
                // Parameters 27 through 44 are all plain string columns. The order here must match
                // the column list in the insert SQL exactly, because a swap would write each value
                // into its neighbour's column with no error.
                if (value.getNavigationButtonColor() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getNavigationButtonColor());
                }
                if (value.getNavigationButtontextColor() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getNavigationButtontextColor());
                }
                if (value.getActionBarColor() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getActionBarColor());
                }
                if (value.getSaveButton() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getSaveButton());
                }
                if (value.getCancelButton() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCancelButton());
                }
                if (value.getOrderButton() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getOrderButton());
                }
                // The column for this value is `MoreButton` with a capital M. The read methods
                // look it up by that exact spelling.
                if (value.getMoreButton() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getMoreButton());
                }
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getBackgroundColor());
                }
                if (value.getNewsDateBackgroundColor() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getNewsDateBackgroundColor());
                }
                if (value.getNewsDateTextColor() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getNewsDateTextColor());
                }
                if (value.getTabsTextColor() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getTabsTextColor());
                }
                if (value.getTextColorSideMenu() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getTextColorSideMenu());
                }
                if (value.getCheckoutHeaderTextColor() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getCheckoutHeaderTextColor());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getDiscount());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getFacebook());
                }
                if (value.getYoutube() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getYoutube());
                }
                if (value.getInstagram() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getInstagram());
                }
                if (value.getLinkedin() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getLinkedin());
                }
                // The colors map is turned into a single string by
                // StringMapConverter.fromStringMap. If that returns null, the column is stored as
                // NULL. The read methods pass the stored text back through
                // StringMapConverter.fromString.
                final String _tmp_4 = StringMapConverter.fromStringMap(value.getColors());
                if (_tmp_4 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, _tmp_4);
                }
                // levels is written with StringListConverter.fromList and read back with
                // StringListConverter.fromString, so the round trip depends on those two staying
                // inverse to each other. A null result is stored as NULL.
                final String _tmp_5 = StringListConverter.fromList(value.getLevels());
                if (_tmp_5 == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, _tmp_5);
                }
            }
        };
        // The deletion adapter binds one parameter. Because the WHERE clause compares with `=`, a
        // null name binds NULL, and `name = NULL` is never true in SQL, so no row is deleted.
        this.__deletionAdapterOfSettingsO = new EntityDeletionOrUpdateAdapter<SettingsO>(__db) {
            @Override
            public String createQuery() {
                // The deletion matches on name only, so two objects with the same name delete the
                // same row.
                return "DELETE FROM `settings` WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingsO value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
            }
        };
        // The update adapter rewrites every column of the row whose name matches. Fields left null
        // on the passed object overwrite stored values with NULL rather than keeping them.
        this.__updateAdapterOfSettingsO = new EntityDeletionOrUpdateAdapter<SettingsO>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation abort this statement and raise an error.
                // In update() that error leaves the method before setTransactionSuccessful, so the
                // enclosing transaction rolls back the whole batch.
                return "UPDATE OR ABORT `settings` SET `name` = ?,`time` = ?,`plusAftertime` = ?,`plusBeforetime` = ?,`logo` = ?,`mainColor` = ?,`textColor` = ?,`buttonColor` = ?,`tabColor` = ?,`sideMenuColor` = ?,`headerColor` = ?,`email` = ?,`map` = ?,`phone` = ?,`fax` = ?,`site` = ?,`address` = ?,`status` = ?,`enable_text` = ?,`multiAddress` = ?,`mainScreen` = ?,`header` = ?,`tabs` = ?,`tabsMenu` = ?,`layout` = ?,`tabIcons` = ?,`navigationButtonColor` = ?,`navigationButtontextColor` = ?,`actionBarColor` = ?,`saveButton` = ?,`cancelButton` = ?,`orderButton` = ?,`MoreButton` = ?,`backgroundColor` = ?,`newsDateBackgroundColor` = ?,`newsDateTextColor` = ?,`tabsTextColor` = ?,`textColorSideMenu` = ?,`checkoutHeaderTextColor` = ?,`discount` = ?,`facebook` = ?,`youtube` = ?,`instagram` = ?,`linkedin` = ?,`colors` = ?,`levels` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SettingsO value) {
                // Parameters 1 through 46 are bound exactly as in the insertion adapter. The two
                // bind methods have to be kept in step whenever a column is added or reordered.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                if (value.getTime() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTime());
                }
                if (value.getPlusAftertime() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, value.getPlusAftertime());
                }
                if (value.getPlusBeforetime() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getPlusBeforetime());
                }
                if (value.getLogo() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLogo());
                }
                if (value.getMainColor() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getMainColor());
                }
                if (value.getTextColor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTextColor());
                }
                if (value.getButtonColor() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getButtonColor());
                }
                if (value.getTabColor() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getTabColor());
                }
                if (value.getSideMenuColor() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSideMenuColor());
                }
                if (value.getHeaderColor() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHeaderColor());
                }
                if (value.getEmail() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getEmail());
                }
                if (value.getMap() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMap());
                }
                if (value.getPhone() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getPhone());
                }
                if (value.getFax() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getFax());
                }
                if (value.getSite() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getSite());
                }
                if (value.getAddress() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getAddress());
                }
                // status is encoded the same way as on insert: true gives 1, false gives 0 and
                // null gives NULL.
                final Integer _tmp;
                if (value.getStatus() == null) {
                    _tmp = null;
                } else {
                    _tmp = value.getStatus() ? 1 : 0;
                }
                if (_tmp == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindLong(18, _tmp);
                }
                final Integer _tmp_1;
                if (value.getEnable_text() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getEnable_text() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindLong(19, _tmp_1);
                }
                if (value.getMultiAddress() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getMultiAddress());
                }
                if (value.getMainScreen() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, value.getMainScreen());
                }
                // header uses the same 1, 0 or NULL encoding at parameter 22 as on insert.
                final Integer _tmp_2;
                if (value.getHeader() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = value.getHeader() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindLong(22, _tmp_2);
                }
                if (value.getTabs() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindLong(23, value.getTabs());
                }
                if (value.getTabsMenu() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindLong(24, value.getTabsMenu());
                }
                if (value.getLayout() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindLong(25, value.getLayout());
                }
                final Integer _tmp_3;
                if (value.getTabIcons() == null) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = value.getTabIcons() ? 1 : 0;
                }
                if (_tmp_3 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, _tmp_3);
                }
                // Parameters 27 through 44 are the same plain string columns in the same order as
                // the insert.
                if (value.getNavigationButtonColor() == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, value.getNavigationButtonColor());
                }
                if (value.getNavigationButtontextColor() == null) {
                    stmt.bindNull(28);
                } else {
                    stmt.bindString(28, value.getNavigationButtontextColor());
                }
                if (value.getActionBarColor() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getActionBarColor());
                }
                if (value.getSaveButton() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getSaveButton());
                }
                if (value.getCancelButton() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getCancelButton());
                }
                if (value.getOrderButton() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getOrderButton());
                }
                if (value.getMoreButton() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getMoreButton());
                }
                if (value.getBackgroundColor() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getBackgroundColor());
                }
                if (value.getNewsDateBackgroundColor() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getNewsDateBackgroundColor());
                }
                if (value.getNewsDateTextColor() == null) {
                    stmt.bindNull(36);
                } else {
                    stmt.bindString(36, value.getNewsDateTextColor());
                }
                if (value.getTabsTextColor() == null) {
                    stmt.bindNull(37);
                } else {
                    stmt.bindString(37, value.getTabsTextColor());
                }
                if (value.getTextColorSideMenu() == null) {
                    stmt.bindNull(38);
                } else {
                    stmt.bindString(38, value.getTextColorSideMenu());
                }
                if (value.getCheckoutHeaderTextColor() == null) {
                    stmt.bindNull(39);
                } else {
                    stmt.bindString(39, value.getCheckoutHeaderTextColor());
                }
                if (value.getDiscount() == null) {
                    stmt.bindNull(40);
                } else {
                    stmt.bindString(40, value.getDiscount());
                }
                if (value.getFacebook() == null) {
                    stmt.bindNull(41);
                } else {
                    stmt.bindString(41, value.getFacebook());
                }
                if (value.getYoutube() == null) {
                    stmt.bindNull(42);
                } else {
                    stmt.bindString(42, value.getYoutube());
                }
                if (value.getInstagram() == null) {
                    stmt.bindNull(43);
                } else {
                    stmt.bindString(43, value.getInstagram());
                }
                if (value.getLinkedin() == null) {
                    stmt.bindNull(44);
                } else {
                    stmt.bindString(44, value.getLinkedin());
                }
                // The colors and levels columns are serialized with the same converters as on
                // insert, so an updated row reads back the same way as an inserted one.
                final String _tmp_4 = StringMapConverter.fromStringMap(value.getColors());
                if (_tmp_4 == null) {
                    stmt.bindNull(45);
                } else {
                    stmt.bindString(45, _tmp_4);
                }
                final String _tmp_5 = StringListConverter.fromList(value.getLevels());
                if (_tmp_5 == null) {
                    stmt.bindNull(46);
                } else {
                    stmt.bindString(46, _tmp_5);
                }
                // Parameter 47 fills the WHERE clause. It uses the same getName value as parameter
                // 1, so an update never changes a row's name. An object whose name has no stored
                // row changes nothing, and a null name matches nothing.
                if (value.getName() == null) {
                    stmt.bindNull(47);
                } else {
                    stmt.bindString(47, value.getName());
                }
            }
        };
        // Built once and reused. acquire hands out a compiled statement, and release must follow
        // each use.
        this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Without a WHERE clause this removes every row in the table.
                final String _query = "DELETE FROM settings";
                return _query;
            }
        };
    }

    /**
     * Inserts all given objects in a single transaction. If binding or executing any one of them
     * throws, setTransactionSuccessful is skipped and endTransaction rolls back every insert made
     * in this call. An empty argument list opens and commits a transaction that writes nothing.
     */
    @Override
    public void insert(final SettingsO... settings) {
        // Fails fast if the calling thread is inside a suspending Room transaction, which these
        // blocking calls may not join. The same check opens every public method.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds each element through bind() and executes the insert once per
            // element, in array order. A later element with the same key replaces an earlier one.
            __insertionAdapterOfSettingsO.insert(settings);
            __db.setTransactionSuccessful();
        } finally {
            // Runs even when the insert throws, so the transaction is always closed. Whether it
            // commits depends on whether setTransactionSuccessful was reached.
            __db.endTransaction();
        }
    }

    /**
     * Deletes the one row whose name matches the object's name. The number of rows removed, which
     * handle returns, is discarded, so a call for a name that is not stored completes silently.
     */
    @Override
    public void delete(final SettingsO settings) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfSettingsO.handle(settings);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates each given object by name, all inside one transaction. Objects with no matching row
     * are skipped without error because an UPDATE that touches zero rows is not a failure, and the
     * affected-row count from handleMultiple is not returned.
     */
    @Override
    public void update(final SettingsO... settings) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple binds and executes the update once per element in array order. A
            // failure on any element rolls back all earlier ones through the transaction below.
            __updateAdapterOfSettingsO.handleMultiple(settings);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the settings table in a transaction. Afterwards getSettings returns an empty list,
     * getSetting returns null and getSettingsCount returns 0.
     */
    @Override
    public void cleanTable() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released in the finally
        // block after endTransaction, so it goes back to the shared holder even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
        __db.beginTransaction();
        try {
            // The count of deleted rows is returned but discarded here. An already empty table is
            // not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Releasing after endTransaction lets the shared statement be handed out again by the
            // next cleanTable call.
            __preparedStmtOfCleanTable.release(_stmt);
        }
    }

    /**
     * Looks up one settings row by name and rebuilds it into a new SettingsO, or returns null if
     * there is no such row.
     */
    @Override
    public SettingsO getSetting(final String name) {
        // A null name is bound as NULL, and `name=NULL` never matches, so getSetting(null) always
        // returns null.
        final String _sql = "SELECT * FROM settings where name=?";
        // Takes a pooled query object sized for one argument. It is released in the finally block
        // together with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal. The cursor
        // stays open until the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name rather than position, so the order of columns returned by
            // SELECT * does not matter. A column missing from the table makes
            // getColumnIndexOrThrow throw before any row is read.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPlusAftertime = CursorUtil.getColumnIndexOrThrow(_cursor, "plusAftertime");
            final int _cursorIndexOfPlusBeforetime = CursorUtil.getColumnIndexOrThrow(_cursor, "plusBeforetime");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
            final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
            final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonColor");
            final int _cursorIndexOfTabColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tabColor");
            final int _cursorIndexOfSideMenuColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sideMenuColor");
            final int _cursorIndexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerColor");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
            final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_text");
            final int _cursorIndexOfMultiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAddress");
            final int _cursorIndexOfMainScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreen");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
            final int _cursorIndexOfTabsMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "tabsMenu");
            final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
            final int _cursorIndexOfTabIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "tabIcons");
            final int _cursorIndexOfNavigationButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationButtonColor");
            final int _cursorIndexOfNavigationButtontextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationButtontextColor");
            final int _cursorIndexOfActionBarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBarColor");
            final int _cursorIndexOfSaveButton = CursorUtil.getColumnIndexOrThrow(_cursor, "saveButton");
            final int _cursorIndexOfCancelButton = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelButton");
            final int _cursorIndexOfOrderButton = CursorUtil.getColumnIndexOrThrow(_cursor, "orderButton");
            final int _cursorIndexOfMoreButton = CursorUtil.getColumnIndexOrThrow(_cursor, "MoreButton");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
            final int _cursorIndexOfNewsDateBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newsDateBackgroundColor");
            final int _cursorIndexOfNewsDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newsDateTextColor");
            final int _cursorIndexOfTabsTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tabsTextColor");
            final int _cursorIndexOfTextColorSideMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "textColorSideMenu");
            final int _cursorIndexOfCheckoutHeaderTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutHeaderTextColor");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube");
            final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
            final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
            final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
            final int _cursorIndexOfLevels = CursorUtil.getColumnIndexOrThrow(_cursor, "levels");
            final SettingsO _result;
            // Only the first row is used. If several rows share the name, the rest are ignored,
            // and which one comes first is not fixed because the query has no ORDER BY.
            if (_cursor.moveToFirst()) {
                _result = new SettingsO();
                // String columns are copied straight into the setters. Integer and Boolean columns
                // below are checked with isNull first, so NULL comes back as null instead of a
                // number.
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setTime(_cursor.getString(_cursorIndexOfTime));
                // isNull is tested before getInt so that a stored NULL becomes a null Integer.
                // This mirrors the bindNull on the write side and keeps "not set" apart from 0.
                final Integer _tmpPlusAftertime;
                if (_cursor.isNull(_cursorIndexOfPlusAftertime)) {
                    _tmpPlusAftertime = null;
                } else {
                    _tmpPlusAftertime = _cursor.getInt(_cursorIndexOfPlusAftertime);
                }
                _result.setPlusAftertime(_tmpPlusAftertime);
                final Integer _tmpPlusBeforetime;
                if (_cursor.isNull(_cursorIndexOfPlusBeforetime)) {
                    _tmpPlusBeforetime = null;
                } else {
                    _tmpPlusBeforetime = _cursor.getInt(_cursorIndexOfPlusBeforetime);
                }
                _result.setPlusBeforetime(_tmpPlusBeforetime);
                _result.setLogo(_cursor.getString(_cursorIndexOfLogo));
                _result.setMainColor(_cursor.getString(_cursorIndexOfMainColor));
                _result.setTextColor(_cursor.getString(_cursorIndexOfTextColor));
                _result.setButtonColor(_cursor.getString(_cursorIndexOfButtonColor));
                _result.setTabColor(_cursor.getString(_cursorIndexOfTabColor));
                _result.setSideMenuColor(_cursor.getString(_cursorIndexOfSideMenuColor));
                _result.setHeaderColor(_cursor.getString(_cursorIndexOfHeaderColor));
                _result.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _result.setMap(_cursor.getString(_cursorIndexOfMap));
                _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _result.setFax(_cursor.getString(_cursorIndexOfFax));
                _result.setSite(_cursor.getString(_cursorIndexOfSite));
                _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
                // Status is read in two steps: first the raw integer or null, then a Boolean that
                // is true for any non-zero value. For example, 1 gives true, 0 gives false, 5
                // gives true and NULL gives null.
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Boolean _tmpStatus_1;
                if (_tmpStatus == null) {
                    _tmpStatus_1 = null;
                } else {
                    _tmpStatus_1 = _tmpStatus != 0;
                }
                _result.setStatus(_tmpStatus_1);
                // enable_text is decoded the same way as status: NULL stays null, 0 becomes false
                // and any other integer becomes true.
                final Integer _tmpEnable_text;
                if (_cursor.isNull(_cursorIndexOfEnableText)) {
                    _tmpEnable_text = null;
                } else {
                    _tmpEnable_text = _cursor.getInt(_cursorIndexOfEnableText);
                }
                final Boolean _tmpEnable_text_1;
                if (_tmpEnable_text == null) {
                    _tmpEnable_text_1 = null;
                } else {
                    _tmpEnable_text_1 = _tmpEnable_text != 0;
                }
                _result.setEnable_text(_tmpEnable_text_1);
                _result.setMultiAddress(_cursor.getString(_cursorIndexOfMultiAddress));
                // mainScreen stays an Integer, so a stored 3 comes back as 3 rather than as a
                // flag.
                final Integer _tmpMainScreen;
                if (_cursor.isNull(_cursorIndexOfMainScreen)) {
                    _tmpMainScreen = null;
                } else {
                    _tmpMainScreen = _cursor.getInt(_cursorIndexOfMainScreen);
                }
                _result.setMainScreen(_tmpMainScreen);
                // header is decoded like status: a NULL column becomes null and a non-zero value
                // becomes true.
                final Integer _tmpHeader;
                if (_cursor.isNull(_cursorIndexOfHeader)) {
                    _tmpHeader = null;
                } else {
                    _tmpHeader = _cursor.getInt(_cursorIndexOfHeader);
                }
                final Boolean _tmpHeader_1;
                if (_tmpHeader == null) {
                    _tmpHeader_1 = null;
                } else {
                    _tmpHeader_1 = _tmpHeader != 0;
                }
                _result.setHeader(_tmpHeader_1);
                final Integer _tmpTabs;
                if (_cursor.isNull(_cursorIndexOfTabs)) {
                    _tmpTabs = null;
                } else {
                    _tmpTabs = _cursor.getInt(_cursorIndexOfTabs);
                }
                _result.setTabs(_tmpTabs);
                final Integer _tmpTabsMenu;
                if (_cursor.isNull(_cursorIndexOfTabsMenu)) {
                    _tmpTabsMenu = null;
                } else {
                    _tmpTabsMenu = _cursor.getInt(_cursorIndexOfTabsMenu);
                }
                _result.setTabsMenu(_tmpTabsMenu);
                // layout keeps the stored integer, and NULL maps to null, exactly as tabs and
                // tabsMenu do above.
                final Integer _tmpLayout;
                if (_cursor.isNull(_cursorIndexOfLayout)) {
                    _tmpLayout = null;
                } else {
                    _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
                }
                _result.setLayout(_tmpLayout);
                // tabIcons is the last Boolean decoded: NULL gives null, 0 gives false and any
                // other value gives true.
                final Integer _tmpTabIcons;
                if (_cursor.isNull(_cursorIndexOfTabIcons)) {
                    _tmpTabIcons = null;
                } else {
                    _tmpTabIcons = _cursor.getInt(_cursorIndexOfTabIcons);
                }
                final Boolean _tmpTabIcons_1;
                if (_tmpTabIcons == null) {
                    _tmpTabIcons_1 = null;
                } else {
                    _tmpTabIcons_1 = _tmpTabIcons != 0;
                }
                _result.setTabIcons(_tmpTabIcons_1);
                // These string columns are read back in the same order they were bound on write,
                // each into the setter of the same name.
                _result.setNavigationButtonColor(_cursor.getString(_cursorIndexOfNavigationButtonColor));
                _result.setNavigationButtontextColor(_cursor.getString(_cursorIndexOfNavigationButtontextColor));
                _result.setActionBarColor(_cursor.getString(_cursorIndexOfActionBarColor));
                _result.setSaveButton(_cursor.getString(_cursorIndexOfSaveButton));
                _result.setCancelButton(_cursor.getString(_cursorIndexOfCancelButton));
                _result.setOrderButton(_cursor.getString(_cursorIndexOfOrderButton));
                // The lookup for this column uses the capitalized name `MoreButton`, which matches
                // the column list in the write SQL.
                _result.setMoreButton(_cursor.getString(_cursorIndexOfMoreButton));
                _result.setBackgroundColor(_cursor.getString(_cursorIndexOfBackgroundColor));
                _result.setNewsDateBackgroundColor(_cursor.getString(_cursorIndexOfNewsDateBackgroundColor));
                _result.setNewsDateTextColor(_cursor.getString(_cursorIndexOfNewsDateTextColor));
                _result.setTabsTextColor(_cursor.getString(_cursorIndexOfTabsTextColor));
                _result.setTextColorSideMenu(_cursor.getString(_cursorIndexOfTextColorSideMenu));
                _result.setCheckoutHeaderTextColor(_cursor.getString(_cursorIndexOfCheckoutHeaderTextColor));
                _result.setDiscount(_cursor.getString(_cursorIndexOfDiscount));
                _result.setFacebook(_cursor.getString(_cursorIndexOfFacebook));
                _result.setYoutube(_cursor.getString(_cursorIndexOfYoutube));
                _result.setInstagram(_cursor.getString(_cursorIndexOfInstagram));
                _result.setLinkedin(_cursor.getString(_cursorIndexOfLinkedin));
                // The colors text goes back through StringMapConverter.fromString, the reader
                // paired with fromStringMap on the write side. What it returns for a NULL column
                // depends on that converter.
                _result.setColors(StringMapConverter.fromString(_cursor.getString(_cursorIndexOfColors)));
                _result.setLevels(StringListConverter.fromString(_cursor.getString(_cursorIndexOfLevels)));
            } else {
                // No matching row yields null rather than an empty object, so callers must check
                // for null before use.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement run on every path, including
            // when a column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every stored settings row as a new SettingsO each. The query has no ORDER BY, so the
     * list order is whatever SQLite returns and should not be relied on.
     */
    @Override
    public List<SettingsO> getSettings() {
        final String _sql = "SELECT * FROM settings";
        // Zero arguments, since the query binds nothing. The pooled query object is still released
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indices are resolved once before the loop and reused for every row, rather
            // than looked up per row.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfPlusAftertime = CursorUtil.getColumnIndexOrThrow(_cursor, "plusAftertime");
            final int _cursorIndexOfPlusBeforetime = CursorUtil.getColumnIndexOrThrow(_cursor, "plusBeforetime");
            final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
            final int _cursorIndexOfMainColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mainColor");
            final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "textColor");
            final int _cursorIndexOfButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonColor");
            final int _cursorIndexOfTabColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tabColor");
            final int _cursorIndexOfSideMenuColor = CursorUtil.getColumnIndexOrThrow(_cursor, "sideMenuColor");
            final int _cursorIndexOfHeaderColor = CursorUtil.getColumnIndexOrThrow(_cursor, "headerColor");
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfMap = CursorUtil.getColumnIndexOrThrow(_cursor, "map");
            final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
            final int _cursorIndexOfFax = CursorUtil.getColumnIndexOrThrow(_cursor, "fax");
            final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfEnableText = CursorUtil.getColumnIndexOrThrow(_cursor, "enable_text");
            final int _cursorIndexOfMultiAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "multiAddress");
            final int _cursorIndexOfMainScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "mainScreen");
            final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
            final int _cursorIndexOfTabs = CursorUtil.getColumnIndexOrThrow(_cursor, "tabs");
            final int _cursorIndexOfTabsMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "tabsMenu");
            final int _cursorIndexOfLayout = CursorUtil.getColumnIndexOrThrow(_cursor, "layout");
            final int _cursorIndexOfTabIcons = CursorUtil.getColumnIndexOrThrow(_cursor, "tabIcons");
            final int _cursorIndexOfNavigationButtonColor = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationButtonColor");
            final int _cursorIndexOfNavigationButtontextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "navigationButtontextColor");
            final int _cursorIndexOfActionBarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "actionBarColor");
            final int _cursorIndexOfSaveButton = CursorUtil.getColumnIndexOrThrow(_cursor, "saveButton");
            final int _cursorIndexOfCancelButton = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelButton");
            final int _cursorIndexOfOrderButton = CursorUtil.getColumnIndexOrThrow(_cursor, "orderButton");
            final int _cursorIndexOfMoreButton = CursorUtil.getColumnIndexOrThrow(_cursor, "MoreButton");
            final int _cursorIndexOfBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundColor");
            final int _cursorIndexOfNewsDateBackgroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newsDateBackgroundColor");
            final int _cursorIndexOfNewsDateTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "newsDateTextColor");
            final int _cursorIndexOfTabsTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tabsTextColor");
            final int _cursorIndexOfTextColorSideMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "textColorSideMenu");
            final int _cursorIndexOfCheckoutHeaderTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutHeaderTextColor");
            final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
            final int _cursorIndexOfFacebook = CursorUtil.getColumnIndexOrThrow(_cursor, "facebook");
            final int _cursorIndexOfYoutube = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube");
            final int _cursorIndexOfInstagram = CursorUtil.getColumnIndexOrThrow(_cursor, "instagram");
            final int _cursorIndexOfLinkedin = CursorUtil.getColumnIndexOrThrow(_cursor, "linkedin");
            final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
            final int _cursorIndexOfLevels = CursorUtil.getColumnIndexOrThrow(_cursor, "levels");
            // The list is pre-sized to the cursor's row count. An empty table gives an empty list,
            // never null.
            final List<SettingsO> _result = new ArrayList<SettingsO>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext reaches row one on the first
            // pass and returns false once the rows run out.
            while (_cursor.moveToNext()) {
                final SettingsO _item;
                // A fresh object per row, so callers can change one returned entry without
                // affecting the others.
                _item = new SettingsO();
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setTime(_cursor.getString(_cursorIndexOfTime));
                final Integer _tmpPlusAftertime;
                // Nullable integer columns are checked with isNull first, so NULL becomes a null
                // Integer, the same as in getSetting.
                if (_cursor.isNull(_cursorIndexOfPlusAftertime)) {
                    _tmpPlusAftertime = null;
                } else {
                    _tmpPlusAftertime = _cursor.getInt(_cursorIndexOfPlusAftertime);
                }
                _item.setPlusAftertime(_tmpPlusAftertime);
                final Integer _tmpPlusBeforetime;
                if (_cursor.isNull(_cursorIndexOfPlusBeforetime)) {
                    _tmpPlusBeforetime = null;
                } else {
                    _tmpPlusBeforetime = _cursor.getInt(_cursorIndexOfPlusBeforetime);
                }
                _item.setPlusBeforetime(_tmpPlusBeforetime);
                _item.setLogo(_cursor.getString(_cursorIndexOfLogo));
                _item.setMainColor(_cursor.getString(_cursorIndexOfMainColor));
                _item.setTextColor(_cursor.getString(_cursorIndexOfTextColor));
                _item.setButtonColor(_cursor.getString(_cursorIndexOfButtonColor));
                _item.setTabColor(_cursor.getString(_cursorIndexOfTabColor));
                _item.setSideMenuColor(_cursor.getString(_cursorIndexOfSideMenuColor));
                _item.setHeaderColor(_cursor.getString(_cursorIndexOfHeaderColor));
                _item.setEmail(_cursor.getString(_cursorIndexOfEmail));
                _item.setMap(_cursor.getString(_cursorIndexOfMap));
                _item.setPhone(_cursor.getString(_cursorIndexOfPhone));
                _item.setFax(_cursor.getString(_cursorIndexOfFax));
                _item.setSite(_cursor.getString(_cursorIndexOfSite));
                _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
                // Status is decoded with the same rule as in getSetting: NULL gives null, 0 gives
                // false and any other integer gives true.
                final Integer _tmpStatus;
                if (_cursor.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                }
                final Boolean _tmpStatus_1;
                if (_tmpStatus == null) {
                    _tmpStatus_1 = null;
                } else {
                    _tmpStatus_1 = _tmpStatus != 0;
                }
                _item.setStatus(_tmpStatus_1);
                final Integer _tmpEnable_text;
                if (_cursor.isNull(_cursorIndexOfEnableText)) {
                    _tmpEnable_text = null;
                } else {
                    _tmpEnable_text = _cursor.getInt(_cursorIndexOfEnableText);
                }
                final Boolean _tmpEnable_text_1;
                if (_tmpEnable_text == null) {
                    _tmpEnable_text_1 = null;
                } else {
                    _tmpEnable_text_1 = _tmpEnable_text != 0;
                }
                _item.setEnable_text(_tmpEnable_text_1);
                _item.setMultiAddress(_cursor.getString(_cursorIndexOfMultiAddress));
                // The Integer columns mainScreen, tabs, tabsMenu and layout keep their stored
                // numbers, and only NULL becomes null.
                final Integer _tmpMainScreen;
                if (_cursor.isNull(_cursorIndexOfMainScreen)) {
                    _tmpMainScreen = null;
                } else {
                    _tmpMainScreen = _cursor.getInt(_cursorIndexOfMainScreen);
                }
                _item.setMainScreen(_tmpMainScreen);
                final Integer _tmpHeader;
                if (_cursor.isNull(_cursorIndexOfHeader)) {
                    _tmpHeader = null;
                } else {
                    _tmpHeader = _cursor.getInt(_cursorIndexOfHeader);
                }
                final Boolean _tmpHeader_1;
                if (_tmpHeader == null) {
                    _tmpHeader_1 = null;
                } else {
                    _tmpHeader_1 = _tmpHeader != 0;
                }
                _item.setHeader(_tmpHeader_1);
                final Integer _tmpTabs;
                if (_cursor.isNull(_cursorIndexOfTabs)) {
                    _tmpTabs = null;
                } else {
                    _tmpTabs = _cursor.getInt(_cursorIndexOfTabs);
                }
                _item.setTabs(_tmpTabs);
                final Integer _tmpTabsMenu;
                if (_cursor.isNull(_cursorIndexOfTabsMenu)) {
                    _tmpTabsMenu = null;
                } else {
                    _tmpTabsMenu = _cursor.getInt(_cursorIndexOfTabsMenu);
                }
                _item.setTabsMenu(_tmpTabsMenu);
                final Integer _tmpLayout;
                if (_cursor.isNull(_cursorIndexOfLayout)) {
                    _tmpLayout = null;
                } else {
                    _tmpLayout = _cursor.getInt(_cursorIndexOfLayout);
                }
                _item.setLayout(_tmpLayout);
                // tabIcons follows the same NULL, zero or non-zero rule as the other Boolean
                // columns.
                final Integer _tmpTabIcons;
                if (_cursor.isNull(_cursorIndexOfTabIcons)) {
                    _tmpTabIcons = null;
                } else {
                    _tmpTabIcons = _cursor.getInt(_cursorIndexOfTabIcons);
                }
                final Boolean _tmpTabIcons_1;
                if (_tmpTabIcons == null) {
                    _tmpTabIcons_1 = null;
                } else {
                    _tmpTabIcons_1 = _tmpTabIcons != 0;
                }
                _item.setTabIcons(_tmpTabIcons_1);
                _item.setNavigationButtonColor(_cursor.getString(_cursorIndexOfNavigationButtonColor));
                _item.setNavigationButtontextColor(_cursor.getString(_cursorIndexOfNavigationButtontextColor));
                _item.setActionBarColor(_cursor.getString(_cursorIndexOfActionBarColor));
                _item.setSaveButton(_cursor.getString(_cursorIndexOfSaveButton));
                _item.setCancelButton(_cursor.getString(_cursorIndexOfCancelButton));
                _item.setOrderButton(_cursor.getString(_cursorIndexOfOrderButton));
                _item.setMoreButton(_cursor.getString(_cursorIndexOfMoreButton));
                _item.setBackgroundColor(_cursor.getString(_cursorIndexOfBackgroundColor));
                _item.setNewsDateBackgroundColor(_cursor.getString(_cursorIndexOfNewsDateBackgroundColor));
                _item.setNewsDateTextColor(_cursor.getString(_cursorIndexOfNewsDateTextColor));
                _item.setTabsTextColor(_cursor.getString(_cursorIndexOfTabsTextColor));
                _item.setTextColorSideMenu(_cursor.getString(_cursorIndexOfTextColorSideMenu));
                _item.setCheckoutHeaderTextColor(_cursor.getString(_cursorIndexOfCheckoutHeaderTextColor));
                _item.setDiscount(_cursor.getString(_cursorIndexOfDiscount));
                _item.setFacebook(_cursor.getString(_cursorIndexOfFacebook));
                _item.setYoutube(_cursor.getString(_cursorIndexOfYoutube));
                _item.setInstagram(_cursor.getString(_cursorIndexOfInstagram));
                _item.setLinkedin(_cursor.getString(_cursorIndexOfLinkedin));
                // Colors and levels are rebuilt through the same converter readers as in
                // getSetting, so both read methods produce identical objects for the same row.
                _item.setColors(StringMapConverter.fromString(_cursor.getString(_cursorIndexOfColors)));
                _item.setLevels(StringListConverter.fromString(_cursor.getString(_cursorIndexOfLevels)));
                // Rows are added in cursor order, so the list index matches the order SQLite
                // returned.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows in the settings table without loading them, so it is cheaper than
     * getSettings().size().
     */
    @Override
    public int getSettingsCount() {
        final String _sql = "SELECT COUNT(*) FROM settings";
        // No arguments are bound. The pooled query object is released in the finally block like
        // the other reads.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields exactly one row even for an empty table, where it holds 0. The else
            // branch only guards against a cursor with no rows at all and returns 0 there too.
            if (_cursor.moveToFirst()) {
                // Index 0 is the only column the query returns, so no lookup by name is needed.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are released whether or not reading the count
            // succeeded.
            _cursor.close();
            _statement.release();
        }
    }
}
