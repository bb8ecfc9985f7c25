/*
 * A Room database over the listed entity tables, with one abstract accessor per DAO for which Room
 * generates the implementation. Every caller goes through getAppDatabase, which builds a single
 * process-wide instance on first use and returns it afterwards. Because destructive migration is
 * enabled, a version change with no migration wipes the stored data. Queries are also allowed on
 * the main thread.
 */
package gr.brivetia.core.utils;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import gr.brivetia.core.daos.AddressDao;
import gr.brivetia.core.daos.BankDataDao;
import gr.brivetia.core.daos.CategoryDao;
import gr.brivetia.core.daos.CharacteristicsDao;
import gr.brivetia.core.daos.CompanyDao;
import gr.brivetia.core.daos.CustomerDao;
import gr.brivetia.core.daos.FiltersDao;
import gr.brivetia.core.daos.GroupDao;
import gr.brivetia.core.daos.ModulesDao;
import gr.brivetia.core.daos.MotherCategoryDao;
import gr.brivetia.core.daos.NewsDao;
import gr.brivetia.core.daos.NotificationsDao;
import gr.brivetia.core.daos.OffersDao;
import gr.brivetia.core.daos.OrderDao;
import gr.brivetia.core.daos.PartDao;
import gr.brivetia.core.daos.PriceListForProductsDao;
import gr.brivetia.core.daos.ProductCountingDao;
import gr.brivetia.core.daos.ProductDao;
import gr.brivetia.core.daos.ProductFTSDAO;
import gr.brivetia.core.daos.ProductOrderDao;
import gr.brivetia.core.daos.RecentSearchDao;
import gr.brivetia.core.daos.SettingDao;
import gr.brivetia.core.daos.TypeDao;
import gr.brivetia.core.daos.UserDao;
import gr.brivetia.core.objects.Address;
import gr.brivetia.core.objects.BankData;
import gr.brivetia.core.objects.Category;
import gr.brivetia.core.objects.Characteristics;
import gr.brivetia.core.objects.Company;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Groups;
import gr.brivetia.core.objects.Modules;
import gr.brivetia.core.objects.MotherCategory;
import gr.brivetia.core.objects.News;
import gr.brivetia.core.objects.Notifications;
import gr.brivetia.core.objects.Offers;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Part;
import gr.brivetia.core.objects.PriceListForProducts;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductCounting;
import gr.brivetia.core.objects.ProductFTS;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.RecentSearch;
import gr.brivetia.core.objects.SettingsO;
import gr.brivetia.core.objects.Type;
import gr.brivetia.core.objects.User;

/**
 * Raising version (now 27) with no Migration registered makes Room drop and recreate every table
 * on the next open, because of fallbackToDestructiveMigration. exportSchema false means no schema
 * JSON is written at build time.
 */
@Database(entities = {User.class, Offers.class, News.class, Customer.class, Address.class,
        Order.class, ProductOrder.class, ProductCounting.class, SettingsO.class, Type.class, MotherCategory.class, Category.class, Characteristics.class, Product.class, RecentSearch.class,
        Filters.class, Notifications.class, Groups.class, Part.class, Company.class, BankData.class, PriceListForProducts.class, Modules.class, ProductFTS.class}, version = 27, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // The one shared instance, created lazily and never reset once built.
    private static AppDatabase INSTANCE;

    // synchronized so two threads calling at the same time cannot each build a database. The
    // application context is used so the singleton does not keep the caller's Activity alive.
    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // The file name "order-database" names the on-disk database. allowMainThreadQueries
            // stops Room from throwing when a DAO call runs on the UI thread.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "order-database")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries().build();
        }
        return INSTANCE;
    }

    // Room supplies the body of each abstract accessor. The DAO it returns belongs to the shared
    // INSTANCE it was called on.
    public abstract TypeDao typeDao();

    public abstract UserDao userDao();

    public abstract NewsDao newsDao();

    public abstract OffersDao offersDao();

    public abstract CustomerDao customerDao();

    public abstract OrderDao orderDao();

    public abstract AddressDao addressDao();

    public abstract ProductOrderDao productOrderDao();

    public abstract ProductCountingDao productCountingDao();

    public abstract SettingDao settingDao();

    public abstract MotherCategoryDao mcategoryDao();

    public abstract CategoryDao categoryDao();

    public abstract CharacteristicsDao characteristicsDao();

    public abstract ProductDao productDao();

    public abstract RecentSearchDao recentSearchDao();

    public abstract ProductFTSDAO productFTSDAO();

    public abstract FiltersDao filtersDao();

    public abstract GroupDao groupDao();

    public abstract NotificationsDao notificationsDao();

    public abstract PartDao partDao();

    public abstract CompanyDao companyDao();

    public abstract BankDataDao bankDataDao();

    public abstract PriceListForProductsDao priceListForProductsDao();

    public abstract ModulesDao modulesDao();

}
