/*
 * Wraps the app's Room database in one facade class, where every method forwards a single call to
 * one table's DAO and returns that DAO's result unchanged. The constructor fetches the AppDatabase
 * from the application context and keeps it in a final field, so every call made through one
 * instance reaches the same database object. Methods are grouped by entity: insert, update, delete
 * and cleanTable writes, plus lookups, searches and counts. No method adds validation,
 * transactions, threading or caching, so callers must handle ordering between calls themselves,
 * such as emptying a table before inserting a fresh copy.
 */
package gr.brivetia.core.utils;

import androidx.sqlite.db.SupportSQLiteQuery;

import gr.brivetia.core.App;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state other than the database handle, so two DBUtils instances differ only in the
 * AppDatabase reference each obtained when it was constructed.
 */
public class DBUtils {
    /**
     * Assigned once in the constructor and never replaced; each method asks it for the relevant
     * DAO at call time rather than keeping DAOs in fields here.
     */
    private final AppDatabase db;

    public DBUtils() {
        // The database is looked up eagerly, so App.getAppContext() must already be usable
        // whenever a DBUtils is created, not just when it is first queried.
        this.db = AppDatabase.getAppDatabase(App.getAppContext());
    }

    //address
    public void insertAddress(Address... addresses) {
        // Varargs let one call store several addresses; calling with no arguments forwards an
        // empty array to the DAO.
        db.addressDao().insert(addresses);
    }
    public void updateAddress(Address...  address) {
        db.addressDao().update(address);
    }
    public void deleteAddress(Address address) {
        // Removes only the row matching the object passed in, as resolved by the DAO;
        // cleanTableAddress below is the call that empties the whole table.
        db.addressDao().delete(address);
    }
    public void cleanTableAddress(){
        // Clears the entire address table in one DAO call, with no check of what is in it.
        db.addressDao().cleanTable();
    }
    public List<Address> getAddresses() {
        return db.addressDao().getAddresses();
    }

    //bankdata
    public void insertBankData(BankData... bankData) {
        db.bankDataDao().insert(bankData);
    }
    public void updateBankData(BankData...  bankData) {
        db.bankDataDao().update(bankData);
    }
    public void deleteBankData(BankData bankData) {
        db.bankDataDao().delete(bankData);
    }
    public void cleanTableBankData(){
        db.bankDataDao().cleanTable();
    }
    public BankData getBankData() {
        // Returns a single BankData rather than a list, so whatever the DAO yields, including no
        // row, reaches the caller as is.
        return db.bankDataDao().getBankData();
    }

    //category
    public void insertCategory(Category... categories) {
        db.categoryDao().insert(categories);
    }
    public void insertAllCategory(List<Category> categories) {
        // List-based counterpart of the varargs insertCategory above, for callers that already
        // hold a List, such as a bulk load.
        db.categoryDao().insertAll(categories);
    }
    public void updateCategory(Category...  categories) {
        db.categoryDao().update(categories);
    }
    public void deleteCategory(Category category) {
        db.categoryDao().delete(category);
    }
    public void cleanTableCategory(){
        db.categoryDao().cleanTable();
    }
    public List<Category> getCategory(String mother) {
        // Filters categories by the given mother value; the DAO defines how that value is matched.
        return db.categoryDao().getCategory(mother);
    }
    public Category getCategoryByAlias(String alias) {
        return db.categoryDao().getCategoryByAlias(alias);
    }
    public List<Category> getCategoryOrderByName(String ordering) {
        // The ordering argument is passed straight to the DAO, which decides how it is applied.
        return db.categoryDao().getCategoryOrderByName(ordering);
    }
    public List<Category> getCategoriesByKeyId(String keyIds) {
        // keyIds is one String, not a collection, so the caller must already have it in whatever
        // form the DAO query expects.
        return db.categoryDao().getCategoriesByKeyId(keyIds);
    }
    public Category getCategoryByKeyId(String keyId) {
        // Single-key counterpart of getCategoriesByKeyId, returning one Category instead of a
        // list.
        return db.categoryDao().getCategoryByKeyId(keyId);
    }
    public List<Category> getCategoriesByKeyIdAndParentCode(String keyIds, String parentCode) {
        // Adds a parent code to the keyIds filter, narrowing the result of getCategoriesByKeyId.
        return db.categoryDao().getCategoriesByKeyIdAndParentCode(keyIds,parentCode);
    }
    public List<Category> getAllCategories(String team) {
        return db.categoryDao().getAllCategories(team);
    }
    public List<Category> searchNameCategory(String query){
        // The three category searches narrow step by step: name only, name plus keyIds, then name
        // plus keyIds plus parent code.
        return db.categoryDao().searchName(query);
    }
    public List<Category> searchByNameAndKeyId(String query, String keyIds){
        return db.categoryDao().searchByNameAndKeyId(query, keyIds);
    }
    public List<Category> searchByNameAndKeyIdAndParentCode(String query, String keyIds, String parentCode){
        return db.categoryDao().searchByNameAndKeyIdAndParentCode(query, keyIds,parentCode);
    }
    public List<Category> getOrderCategory(String orderBy){
        return db.categoryDao().getOrderCategory(orderBy);
    }
    public int getCatCount(){
        // Returns the DAO's count as an int; no caching, so each call queries again.
        return db.categoryDao().getCatCount();
    }
    public void updateCategory(String id, boolean gama){
        // Overloads updateCategory(Category...): this variant sends only an id and a gama flag to
        // the DAO, rather than whole Category objects.
        db.categoryDao().updateCategory(id,gama);
    }
    public List<Category> getGamaCategory(boolean gama){
        // Three getGamaCategory overloads exist: by gama flag, by team plus gama flag, and with no
        // arguments, each reaching a separate DAO method.
        return db.categoryDao().getGamaCategory(gama);
    }
    public List<Category> getGamaCategory(String team, boolean gama){
        return db.categoryDao().getGamaCategory(team,gama);
    }
    public List<Category> getGamaCategory(){
        return db.categoryDao().getGamaCategory();
    }

    //characteristics
    public void insertCharacteristics(Characteristics... characteristics) {
        db.characteristicsDao().insert(characteristics);
    }

    public void updateCharacteristics(Characteristics... characteristics) {
        db.characteristicsDao().update(characteristics);
    }

    public void deleteCharacteristics(Characteristics characteristics) {
        db.characteristicsDao().delete(characteristics);
    }

    public void cleanTableCharacteristics(){
        db.characteristicsDao().cleanTable();
    }

    public List<Characteristics> getCharacteristics(String product) {
        // The parameter is named product but goes to the DAO's getCharacteristicsWIthCode, so it
        // is the product's code that selects the characteristics.
        return db.characteristicsDao().getCharacteristicsWIthCode(product);
    }

    //customer
    public void insertCustomer(Customer... customer) {
        db.customerDao().insert(customer);
    }
    public void insertAllCustomer(List<Customer> customer) {
        // List-based bulk insert, alongside the varargs insertCustomer for one or a few rows.
        db.customerDao().insertAll(customer);
    }
    public void updateCustomer(Customer...  customer) {
        db.customerDao().update(customer);
    }
    public void deleteCustomer(Customer customer) {
        db.customerDao().delete(customer);
    }
    public void cleanTableCustomer(){
        db.customerDao().cleanTable();
    }
    public List<Customer> getCustomers() {
        return db.customerDao().getCustomers();
    }
    public int getCustomerCount() {
        return db.customerDao().getCustomerCount();
    }
    public List<Customer> searchCustomers(String query){
        return db.customerDao().search(query);
    }
    public Customer findIfHavePickUser(boolean pickUser){
        // Returns one Customer chosen by the pickUser flag, not a list, so the DAO decides which
        // row comes back when several match.
        return db.customerDao().findIfHavePickUser(pickUser);
    }
    public Customer findCustomerWIthID(String id){
        // Looks up a single customer by its String id.
        return db.customerDao().findCustomerWIthID(id);
    }
    public void setCheckedFalse(){
        // Takes no arguments, so it applies to whatever rows the DAO's setCheckedFalse query
        // covers, not to one chosen customer.
        db.customerDao().setCheckedFalse();
    }

    //filters
    public void insertFilters(Filters... filters) {
        db.filtersDao().insert(filters);
    }

    public void updateFilters(Filters... filters) {
        db.filtersDao().update(filters);
    }

    public void deleteFilters(Filters filters) {
        db.filtersDao().delete(filters);
    }

    public void cleanTableFilters(){
        db.filtersDao().cleanTable();
    }

    public List<Filters> getFiltersDistinct(String alias, String filter) {
        // Takes both an alias and a filter value; getFilters just below takes only the alias.
        return db.filtersDao().getFiltersDistinct(alias,filter);
    }

    public List<Filters> getFilters(String alias) {
        return db.filtersDao().getFilters(alias);
    }

    public Filters getFiltersByCategoryAndType(String category, String type) {
        // Returns one Filters row for a category and type pair, unlike the list-returning lookups
        // around it.
        return db.filtersDao().getFiltersByCategoryAndType(category,type);
    }

    public List<Filters> getFiltersByType(String type) {
        return db.filtersDao().getFiltersByType(type);
    }

    public List<Filters> getFiltersByAlias(String alias1, String alias2) {
        // Accepts exactly two alias values, passed in the same order to the DAO.
        return db.filtersDao().getFiltersByAlias(alias1,alias2);
    }

    //group
    public void insertAllGroups(List<Groups> groups){
        // Groups can only be written in bulk from a List; this class offers no single-row insert,
        // update or delete for them.
        db.groupDao().insertAll(groups);
    }
    public List<Groups> getGroups() {
        return db.groupDao().getGroups();
    }
    public List<Groups> searchNameGroups(String query) {
        return db.groupDao().searchName(query);
    }
    public String searchCodeGroups(String query) {
        // Returns a single String from the group search by code, not Groups objects.
        return db.groupDao().searchCode(query);
    }
    public void cleanTableGroups(){
        db.groupDao().cleanTable();
    }

    //modules
    public void insertModules(Modules... modules) {
        db.modulesDao().insert(modules);
    }

    public void updateModules(Modules... modules) {
        db.modulesDao().update(modules);
    }

    public void deleteModules(Modules modules) {
        db.modulesDao().delete(modules);
    }

    public void cleanTableModules(){
        db.modulesDao().cleanTable();
    }

    public Modules getModule(String module) {
        // getModule and getModuleAlias take the same kind of String argument but reach different
        // DAO queries, so the two are not interchangeable.
        return db.modulesDao().getModule(module);
    }

    public Modules getModuleAlias(String module) {
        return db.modulesDao().getModuleAlias(module);
    }

    public List<Modules> getModules() {
        // Returns every module row the DAO's getModules query selects, with no filter argument.
        return db.modulesDao().getModules();
    }

    //mcategory
    public void insertMotherCategory(MotherCategory... mcategories) {
        db.mcategoryDao().insert(mcategories);
    }
    public void insertAllMotherCategory(List<MotherCategory> mcategories) {
        // Bulk counterpart of insertMotherCategory for callers holding a List.
        db.mcategoryDao().insertAll(mcategories);
    }
    public void updateMotherCategory(MotherCategory...  mcategories) {
        db.mcategoryDao().update(mcategories);
    }
    public void deleteMotherCategory(MotherCategory mcategory) {
        db.mcategoryDao().delete(mcategory);
    }
    public void cleanTableMotherCategory(){
        db.mcategoryDao().cleanTable();
    }
    public MotherCategory getMotherCategory(String code) {
        // Delegates to the mother-category DAO's getCategory, which resolves a single
        // MotherCategory by code.
        return db.mcategoryDao().getCategory(code);
    }
    public MotherCategory getMcategoryByKeyId(String keyId) {
        return db.mcategoryDao().getMcategoryByKeyId(keyId);
    }
    public List<MotherCategory> searchNameMotherCategory(String query){
        return db.mcategoryDao().searchName(query);
    }
    public List<MotherCategory> getGamaMcategory(boolean gama){
        // Mother-category version of getGamaCategory(boolean), filtering by the same kind of gama
        // flag.
        return db.mcategoryDao().getGamaMcategory(gama);
    }
    public List<MotherCategory> getMotherCategories() {
        return db.mcategoryDao().getCategories();
    }
    public List<MotherCategory> getMotherCategories(String ordering) {
        // Overloads getMotherCategories(): this variant passes an ordering value through to the
        // DAO.
        return db.mcategoryDao().getCategories(ordering);
    }
    public List<MotherCategory> getMotherCategoriesByMother(String mother) {
        return db.mcategoryDao().getCategoriesByMother(mother);
    }
    public List<MotherCategory> getMotherCategoriesWithGroups(String mother) {
        // Same mother argument as getMotherCategoriesByMother, but forwarded to a separate DAO
        // query, getCategoriesWithGroups.
        return db.mcategoryDao().getCategoriesWithGroups(mother);
    }
    public List<MotherCategory> getAllMotherCategoriesByLevel1(String team) {
        return db.mcategoryDao().getAllCategoriesByLevel1(team);
    }
    public List<MotherCategory> getAllMotherCategoriesByLevel1Gama() {
        // Takes no team argument, unlike getAllMotherCategoriesByLevel1, and goes to its own DAO
        // query.
        return db.mcategoryDao().getAllCategoriesByLevel1Gama();
    }
    public void updateMCategory(String id, boolean gama){
        // Mirrors updateCategory(String, boolean) for the mother-category table: only an id and a
        // gama flag are sent.
        db.mcategoryDao().updateMCategory(id,gama);
    }

    //news
    public void insertNews(News... news) {
        db.newsDao().insert(news);
    }

    public void updateNews(News... news) {
        db.newsDao().update(news);
    }

    public void deleteNews(News news) {
        db.newsDao().delete(news);
    }

    public void cleanTableNews(){
        db.newsDao().cleanTable();
    }

    public List<News> getNews() {
        // Returns every news row the DAO's getNews query selects.
        return db.newsDao().getNews();
    }

    //notifications
    public void insertNotifications(Notifications... notifications) {
        db.notificationsDao().insert(notifications);
    }

    public void updateNotifications(Notifications... notifications) {
        db.notificationsDao().update(notifications);
    }

    public void deleteNotifications(Notifications notifications) {
        db.notificationsDao().delete(notifications);
    }

    public void cleanTableNotifications(){
        db.notificationsDao().cleanTable();
    }

    public List<Notifications> getNotifications() {
        // Plain list read; the inbox-specific notification calls sit further down, after the user
        // methods.
        return db.notificationsDao().getNotifications();
    }

    //offers
    public void insertOffers(Offers... offers) {
        db.offersDao().insert(offers);
    }

    public void updateOffers(Offers... offers) {
        db.offersDao().update(offers);
    }

    public void deleteOffers(Offers offers) {
        db.offersDao().delete(offers);
    }

    public void cleanTableOffers(){
        db.offersDao().cleanTable();
    }

    public List<Offers> getOffers() {
        // Returns every offer row the DAO's getOffers query selects.
        return db.offersDao().getOffers();
    }

    //order
    public void insertOrder(Order... order) {
        // Orders, like most entities here, are written with varargs; nothing here links inserting
        // an order to its ProductOrder lines.
        db.orderDao().insert(order);
    }

    public void updateOrder(Order... order) {
        db.orderDao().update(order);
    }

    public void deleteOrder(Order order) {
        db.orderDao().delete(order);
    }

    public void deleteOnlineOrder(String status) {
        // Deletes by a status value rather than by a row, so one call can remove many orders at
        // once.
        db.orderDao().deleteOnline(status);
    }

    public List<Order> getOnlineOrder() {
        // Takes no status argument, unlike deleteOnlineOrder, so the online selection is fixed by
        // the DAO query.
        return db.orderDao().getOnlineOrder();
    }

    public List<Order> getPendingOrders() {
        return db.orderDao().getPendingOrders();
    }

    public List<Order> getOrderWithCustomer(String status) {
        // Same status argument as getOrder below, but forwarded to a different DAO query,
        // getOrderWithCustomer.
        return db.orderDao().getOrderWithCustomer(status);
    }

    public List<Order> getOrder(String status) {
        return db.orderDao().getOrder(status);
    }

    public List<Order> getFavoritesOrder(String status) {
        // Overloaded with a no-argument getFavoritesOrder; the two reach separate DAO methods.
        return db.orderDao().getFavoritesOrder(status);
    }
    public List<Order> getFavoritesOrder() {
        // No-argument variant of the favorites lookup, with its own DAO query.
        return db.orderDao().getFavoritesOrder();
    }

    public List<Order> getSavesOrder() {
        return db.orderDao().getSavesOrder();
    }

    public List<Order> getFavoritesOrderUser() {
        return db.orderDao().getFavoritesOrderUser();
    }

    public List<Order> getRmaOrder(String status) {
        return db.orderDao().getRmaOrder(status);
    }

    public List<Order> getRmaOrderUser() {
        return db.orderDao().getRmaOrderUser();
    }

    public List<Order> getOrdersUser() {
        return db.orderDao().getOrdersUser();
    }

    public List<Order> searchInSavedOrder(String query) {
        // The five order searches differ only in which DAO query they reach: saved, RMA,
        // favorites, online or pending.
        return db.orderDao().searchInSavedOrder(query);
    }

    public List<Order> searchInRmaOrder(String query) {
        return db.orderDao().searchInRmaOrder(query);
    }

    public List<Order> searchInFavoritesOrder(String query) {
        return db.orderDao().searchInFavoritesOrder(query);
    }

    public List<Order> searchOnlineOrder(String query) {
        return db.orderDao().searchOnlineOrder(query);
    }

    public List<Order> searchPendingOrder(String query) {
        return db.orderDao().searchPendingOrder(query);
    }

    public List<Order> getOfflineOrder() {
        return db.orderDao().getOfflineOrder();
    }

    public int getOfflineOrderCount() {
        // Count companion of getOfflineOrder, returned as an int.
        return db.orderDao().getOfflineOrderCount();
    }

    public void cleanTableOrder(){
        db.orderDao().cleanTable();
    }

    public void deleteByIdOrder(int id){
        // Orders are deleted here by an int id, while most other key-based methods in this class
        // take String codes.
        db.orderDao().deleteById(id);
    }

    //part
    public void insertAllParts(List<Part> parts) {
        // Parts are bulk-inserted from a List only.
        db.partDao().insertAll(parts);
    }

    public List<Part> getFactory(String group) {
        // First step of a drill-down: group gives factories, then getModel, getCC, getYear and
        // getProductsParts each add the value chosen at the step before.
        return db.partDao().getFactory(group);
    }

    public List<Part> getModel(String group, String factory) {
        // Second step: for example the factory picked from getFactory(group) is passed here with
        // the same group to list its models.
        return db.partDao().getModel(group, factory);
    }

    public List<Part> getCC(String group, String factory, String model) {
        // Third step, narrowing by group, factory and model to list cc values.
        return db.partDao().getCC(group, factory, model);
    }

    public List<Part> getYear(String group, String factory, String model, String cc) {
        // Fourth step, adding the chosen cc to list years.
        return db.partDao().getYear(group, factory, model, cc);
    }

    public List<Part> getProductsParts(String group, String factory, String model, String cc, String year) {
        // Final step: all five chosen values together select the matching parts through the DAO's
        // getProducts.
        return db.partDao().getProducts(group, factory, model, cc, year);
    }

    public List<Part> searchFactory(String query, String group) {
        // Search variants follow the same chain as the drill-down, with the typed query first and
        // then the values already chosen.
        return db.partDao().searchFactory(query, group);
    }

    public List<Part> searchModel(String query, String group, String factory) {
        // Second search step: the query is matched within one group and factory.
        return db.partDao().searchModel(query, group, factory);
    }

    public List<Part> searchCC(String query, String group, String factory, String model) {
        // Third search step, within group, factory and model.
        return db.partDao().searchCC(query, group, factory, model);
    }

    public List<Part> searchYear(String query, String group, String factory, String model, String cc) {
        // Last search step, taking every level up to cc.
        return db.partDao().searchYear(query, group, factory, model, cc);
    }

    public void cleanTableParts(){
        db.partDao().cleanTable();
    }

    //pricelistforproducts
    public void insertpricelistforproducts(PriceListForProducts priceListForProducts) {
        // Takes one PriceListForProducts but forwards it to the DAO's insertAll.
        db.priceListForProductsDao().insertAll(priceListForProducts);
    }

    public void deleteByCodePriceListForProducts(String internalPriceListCode) {
        // Deletes price-list rows by their internal price-list code.
        db.priceListForProductsDao().deleteByCodePriceListForProducts(internalPriceListCode);
    }

    public List<PriceListForProducts> getAllpricelistsforProducts() {
        return db.priceListForProductsDao().getAllpricelistsforProducts();
    }

    public PriceListForProducts getbyIslandPriceListForProducts(String internalPriceListCode) {
        // Looks up one price list by its internal price-list code, the same key
        // deleteByCodePriceListForProducts uses.
        return db.priceListForProductsDao().getbyIslandPriceListForProducts(internalPriceListCode);
    }

    //products
    public void insertProduct(Product... product) {
        db.productDao().insert(product);
    }
    public void insertAllProduct(List<Product> product) {
        // List-based bulk insert of products; a sync would typically use this rather than the
        // varargs insertProduct.
        db.productDao().insertAll(product);
    }

    public void updateProduct(Product... product) {
        db.productDao().update(product);
    }

    public void deleteProduct(Product product) {
        db.productDao().delete(product);
    }

    public List<Product> getGamaProductByCategory(String category,boolean gama){
        // Category-level version; getGamaProductByMcategory below does the same for a mother
        // category.
        return db.productDao().getGamaProductByCategory(category,gama);
    }
    public List<Product> getNewProductByCategory(String category){
        return db.productDao().getNewProductByCategory(category);
    }

    public List<Product> getGamaProductByMcategory(String categoryP,boolean gama){
        return db.productDao().getGamaProductByMcategory(categoryP,gama);
    }
    public List<Product> getNewProductByMcategory(String categoryP){
        return db.productDao().getNewProductByMcategory(categoryP);
    }


    public List<Product>  getProductByCategoryBrand(String category, ArrayList<String> brand) {
        // Brands are passed as an ArrayList and handed to the DAO as given; an empty list still
        // reaches the DAO.
        return db.productDao().getProductByCategoryBrand(category, brand);
    }
    public List<Product>  getProductByMcategoryBrand(String categoryP, ArrayList<String> brand) {
        return db.productDao().getProductByMcategoryBrand(categoryP, brand);
    }
    public List<Product> searchBrand(String query, ArrayList<String> brand){
        return db.productDao().searchBrand(query, brand);
    }

    public List<Product> getGamaProducts(boolean gama) {
        return db.productDao().getGamaProducts(gama);
    }

    public List<Product> getAntiGamaProducts() {
        // Takes no flag, unlike getGamaProducts(boolean), and reaches its own DAO query.
        return db.productDao().getAntiGamaProducts();
    }

    public List<Product> getGamaProductsWithQuery(boolean gama,String search) {
        // Parameter order is gama first, then the search text.
        return db.productDao().getGamaProductsWithQuery(gama,search);
    }

    public List<Product> getAntiGamaProductsWithQuery(String search) {
        return db.productDao().getAntiGamaProductsWithQuery(search);
    }

    public List<Product> getNewProducts() {
        return db.productDao().getNewProducts();
    }
    public void cleanTableProduct(){
        db.productDao().cleanTable();
    }
    public List<Product> getAllProducts() {
        return db.productDao().getAllProducts();
    }

    public int getGamaProductsCount(boolean promitheia) {
        // The promitheia argument goes to the DAO's getGamaProductsCount as its only value.
        return db.productDao().getGamaProductsCount(promitheia);
    }

    public List<Product> getProduct() {
        return db.productDao().getProduct();
    }

    public Product getProductByCode(String code) {
        // Single product lookup by code.
        return db.productDao().getProductByCode(code);
    }

    public List<Product> getProductByMCategory(String mcat) {
        return db.productDao().getProductByMCategory(mcat);
    }

    public List<Product> getProductByCategory(String category) {
        return db.productDao().getProductByCategory(category);
    }

    public List<Product> getAntiGamaProductByCategory(boolean gama,String category) {
        // Note the argument order: gama first, then category, the reverse of
        // getGamaProductByCategory above.
        return db.productDao().getAntiGamaProductByCategory(gama,category);
    }
    public List<Product> getAntiGamaProductByMCategory(boolean gama,String mcat) {
        return db.productDao().getAntiGamaProductByMCategory(gama, mcat);
    }
    public List<Product> getNewProductByMCategory(String category) {
        // Differs only in letter case from getNewProductByMcategory above; the two forward to
        // separate DAO methods.
        return db.productDao().getNewProductByMCategory(category);
    }

    public List<Product> getProductsCustomQuery(SupportSQLiteQuery query) {
        // The caller composes the whole query object; this method adds nothing to it before
        // handing it to the DAO.
        return db.productDao().getProductsCustomQuery(query);
    }


    public List<Product> searchProduct(String query){
        return db.productDao().search(query);
    }

    public List<Product> searchWithCategories(String search, String team){
        // Two-argument overload; the four-argument searchWithCategories below takes codes and
        // reaches a separate DAO method.
        return db.productDao().searchWithCategories(search,team);
    }

    public List<Product> searchWithCategoriesMCategories(String search, String team, String team_code, String kataskevastis, String kataskevastis_code){
        // Takes both the names and the codes for team and kataskevastis along with the search
        // text.
        return db.productDao().searchWithCategoriesMCategories(search,team,team_code,kataskevastis,kataskevastis_code);
    }

    public List<Product> searchWithCategories(String search, String team_code, String kataskevastis_code, String team_slave){
        // Four-argument overload: search text, team code, kataskevastis code and team slave, in
        // that order.
        return db.productDao().searchWithCategories(search,team_code,kataskevastis_code,team_slave);
    }

    public List<Product> searchWithIxodes(String search, String kataskevastis_code, String team_slave){
        // Like the four-argument searchWithCategories but without a team code.
        return db.productDao().searchWithIxodes(search,kataskevastis_code,team_slave);
    }

    public List<Product> searchWithQuery(String search){
        return db.productDao().searchWithQuery(search);
    }

    public List<Product> searchExistingItems(String team, String team_code, String kataskevastis, String kataskevastis_code){
        // No search text; selects products only by team and kataskevastis values and their codes.
        return db.productDao().searchExistingItems(team,team_code,kataskevastis,kataskevastis_code);
    }
    public List<Product> getNewProducts(boolean available) {
        // Overloads getNewProducts(): this variant filters by an availability flag.
        return db.productDao().getNewProducts(available);
    }

    public List<Product> getNewProductsWithQuery(boolean gama,String search) {
        return db.productDao().getNewProductsWithQuery(gama,search);
    }

    public List<Product> getProductsInSpecialOffer(boolean offer) {
        // The offer flag decides which products the DAO selects as being on special offer.
        return db.productDao().getProductsInSpecialOffer(offer);
    }

    public int getCountProduct() {
        // Total product count as reported by the DAO's getCount.
        return db.productDao().getCount();
    }

    // Method to update a product's comments
    public void insertCommentsProduct(String code, String comment){
        // Writes to the product table; insertCommentsProductOrder and
        // insertCommentsProductCounting do the same for their own tables.
        db.productDao().insertComments(code, comment);
    }

    // Method to get a product's comments by code
    public String getCommentsProduct(String code){
        return db.productDao().getComments(code);
    }

    public List<Product> getProductsByCode(List<String> orderCodes) {
        // getProductsByCode and getProductsByCodes both take a list of codes but reach separate
        // DAO methods, so they may select differently.
        return db.productDao().getProductsByCode(orderCodes);
    }

    public List<Product> getProductsByCodes(List<String> codes) {
        return db.productDao().getProductsByCodes(codes);
    }

    public void deleteByCodeProduct(String codeProduct){
        // Deletes one product by its code rather than by a Product object.
        db.productDao().deleteByCode(codeProduct);
    }

    //product fts
    public void insertProduct(ProductFTS... product) {
        // Overloads insertProduct by argument type; inserting a Product through the other overload
        // does not touch this table, so callers needing both must call both.
        db.productFTSDAO().insert(product);
    }
    public void insertAllProductFts(List<ProductFTS> productFTSList) {
        // Bulk insert into the full-text table, the counterpart of insertAllProduct.
        db.productFTSDAO().insertAll(productFTSList);
    }
    public void updateProduct(ProductFTS... product) {
        db.productFTSDAO().update(product);
    }
    public void deleteProduct(ProductFTS product) {
        db.productFTSDAO().delete(product);
    }
    public List<ProductFTS> searchQuery(String searchQuery)
    {
        // The search string is passed to the full-text DAO as given.
        return this.db.productFTSDAO().searchQuery(searchQuery);
    }
    //productorder
    public void insertProductOrder(ProductOrder... product) {
        // ProductOrder rows are kept in their own table, separate from Product and from
        // ProductCounting.
        db.productOrderDao().insert(product);
    }

    public void updateProductOrder(ProductOrder... product) {
        db.productOrderDao().update(product);
    }

    public void deleteProductOrder(ProductOrder product) {
        db.productOrderDao().delete(product);
    }

    public void cleanTableProductOrder(){
        db.productOrderDao().cleanTable();
    }

    public void deleteItemProductOrder(String code){
        // Deletes by product code, so it removes the line for that code rather than a specific
        // object.
        db.productOrderDao().deleteItem(code);
    }

    public List<ProductOrder> getProductOrder() {
        return this.db.productOrderDao().getProduct();
    }

    public ProductOrder getProductOrderByCode(String code) {
        // Returns one ProductOrder for a code.
        return db.productOrderDao().getProductByCode(code);
    }

    public int getProductOrderPortion(String codePro)
    {
        // Returns the portion stored for a product code as an int.
        return this.db.productOrderDao().getProductPortion(codePro);
    }

    public int getRowCountProductOrder() {
        // Number of rows in the ProductOrder table.
        return db.productOrderDao().getRowCount();
    }

    // Method to update a product's comments
    public void insertCommentsProductOrder(String code, String comment){
        db.productOrderDao().insertComments(code, comment);
    }

    public boolean getProductFullByCode(String codePro)
    {
        // Returns a boolean for a product code, computed by the DAO's getProductFullByCode.
        return this.db.productOrderDao().getProductFullByCode(codePro);
    }

    //productcounting
    public void insertProductCounting(ProductCounting... product) {
        // The ProductCounting methods mirror the ProductOrder ones one for one but go through
        // productCountingDao, so a change to one group is not applied to the other.
        db.productCountingDao().insert(product);
    }

    public void updateProductCounting(ProductCounting... product) {
        db.productCountingDao().update(product);
    }

    public void deleteProductCounting(ProductCounting product) {
        db.productCountingDao().delete(product);
    }

    public void cleanTableProductCounting(){
        db.productCountingDao().cleanTable();
    }

    public void deleteItemProductCounting(String code){
        // Removes a counted item by product code.
        db.productCountingDao().deleteItem(code);
    }

    public List<ProductCounting> getProductCounting() {
        return this.db.productCountingDao().getProduct();
    }

    public ProductCounting getProductCountingByCode(String code) {
        return db.productCountingDao().getProductByCode(code);
    }

    public int getProductCountingPortion(String codePro)
    {
        // Same int portion lookup as getProductOrderPortion, against the counting table.
        return this.db.productCountingDao().getProductPortion(codePro);
    }

    public int getRowCountProductCounting() {
        return db.productCountingDao().getRowCount();
    }

    // Method to update a product's comments
    public void insertCommentsProductCounting(String code, String comment){
        db.productCountingDao().insertComments(code, comment);
    }

    public boolean getProductCountingFullByCode(String codePro)
    {
        // Counting-table version of getProductFullByCode.
        return this.db.productCountingDao().getProductFullByCode(codePro);
    }

    //recentsearch
    public void insertRecentSearch(RecentSearch... recentSearch) {
        db.recentSearchDao().insert(recentSearch);
    }

    public void updateRecentSearch(RecentSearch... recentSearch) {
        db.recentSearchDao().update(recentSearch);
    }

    public void deleteRecentSearch(RecentSearch recentSearches) {
        db.recentSearchDao().delete(recentSearches);
    }

    public void cleanTableRecentSearch(){
        db.recentSearchDao().cleanTable();
    }

    public List<RecentSearch> getRecentSearches() {
        // Returns every recent-search row the DAO's getRecentSearches query selects.
        return db.recentSearchDao().getRecentSearches();
    }

    public RecentSearch getFirstRecentSearch() {
        // Returns one RecentSearch; the DAO query decides which counts as first.
        return db.recentSearchDao().getFirstRecentSearch();
    }

    public Integer getRowCountRecentSearch() {
        // Unlike the other counts here, this returns a boxed Integer, so callers that unbox it
        // must expect that type.
        return db.recentSearchDao().getRowCount();
    }

    //settings
    public void insertSettings(SettingsO... setting) {
        db.settingDao().insert(setting);
    }

    public void updateSettings(SettingsO... setting) {
        db.settingDao().update(setting);
    }

    public void deleteSettings(SettingsO setting) {
        db.settingDao().delete(setting);
    }

    public void cleanTableSettings(){
        db.settingDao().cleanTable();
    }

    public SettingsO getSetting(String code) {
        // Looks up a single setting by its code.
        return db.settingDao().getSetting(code);
    }

    public List<SettingsO> getSettings() {
        return db.settingDao().getSettings();
    }

    public int getSettingsCount() {
        // Number of rows in the settings table.
        return db.settingDao().getSettingsCount();
    }

    //types
    public void insertType(Type... type) {
        db.typeDao().insert(type);
    }

    public void updateType(Type... type) {
        db.typeDao().update(type);
    }

    public void deleteType(Type type) {
        db.typeDao().delete(type);
    }

    public void cleanTableType(){
        db.typeDao().cleanTable();
    }
    public Type getType() {
        // Returns one Type, with no argument to choose between rows.
        return db.typeDao().getType();
    }

    //user
    public void insertUser(User... user) {
        db.userDao().insert(user);
    }

    public void updateUser(User... user) {
        db.userDao().update(user);
    }

    public void deleteUser(User user) {
        db.userDao().delete(user);
    }

    public void cleanTableUser(){
        db.userDao().cleanTable();
    }

    public User getUser() {
        // Forwards to the DAO's getProfile and returns a single User.
        return db.userDao().getProfile();
    }


    public boolean getInboxStatus() {
        // The inbox calls are grouped after the user methods but go through the notifications DAO.
        return db.notificationsDao().getInboxStatus();
    }

    public String getLastInbox() {
        return db.notificationsDao().getLastInbox();
    }

    public void setInboxRead(String id){
        // Marks one inbox entry as read by its id.
        db.notificationsDao().setInboxRead(id);
    }

    public void setInboxReadServer(String action){
        // Takes an action value instead of an id, so it can affect every row the DAO query
        // matches.
        db.notificationsDao().setInboxReadServer(action);
    }

    public List<String> getInboxStatusServer(){
        // Returns String values from the notifications DAO rather than Notifications objects.
        return db.notificationsDao().getInboxStatusServer();
    }

    //company
    public void insertCompany(Company company) {
        // Takes one Company and forwards it to the DAO's insert.
        db.companyDao().insert(company);
    }

    public List<String> getCompanies() {
        // Returns plain String values, not Company objects.
        return db.companyDao().getCompanies();
    }

    public List<String> getBranches(String company) {
        // Lists branch values for one company.
        return db.companyDao().getBranches(company);
    }

    public void cleanTableCompanies(){
        // Empties the company table.
        db.companyDao().cleanTable();
    }

    public String getCompanyBranch(String branch, String company) {
        // Forwards to the DAO's getAliasCompany with branch first and company second, the order
        // the DAO expects.
        return db.companyDao().getAliasCompany(branch,company);
    }



}
