/*
 * Plain data holder with a name, an int id, a String _id and twelve boolean flags. Each has its
 * own getter and setter, with no logic or checks. The full constructor sets the name and all
 * twelve flags but neither id, so id stays 0 and _id stays null until their setters are called.
 */
package gr.brivetia.core.objects;

public class Type {

    private String  name;
    private boolean seller;
    private boolean financialData;
    private boolean order;
    private boolean minPortion;
    private boolean prices;
    private boolean balance;
    private boolean offers;
    private boolean news;
    private boolean cart;
    private boolean complaints;
    private boolean portion;
    private boolean admin;


    /**
     * Two separate identifiers, one int and one String; nothing here links or derives one from the
     * other.
     */
    private int id;

    public int getId() {
        return id;
    }
    /**
     * Declared between methods, but it is still an ordinary instance field, reached through get_id
     * and set_id.
     */
    private String _id;
    public String get_id() {
        return _id;
    }
    public void set_id(String _id) {
        this._id = _id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Leaves the name null, every flag false, id 0 and _id null.
     */
    public Type() {

    }

    /**
     * Takes twelve booleans in a row, so the compiler cannot catch two swapped flags. Arguments
     * must follow the parameter order exactly, from seller through admin.
     */
    public Type(String name, boolean seller, boolean financialData, boolean order, boolean minPortion, boolean prices, boolean balance, boolean offers, boolean news, boolean cart, boolean complaints, boolean portion, boolean admin) {
        this.name = name;
        this.seller = seller;
        this.financialData = financialData;
        this.order = order;
        this.minPortion = minPortion;
        this.prices = prices;
        this.balance = balance;
        this.offers = offers;
        this.news = news;
        this.cart = cart;
        this.complaints = complaints;
        this.portion = portion;
        this.admin = admin;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isMinPortion() {
        return minPortion;
    }

    public void setMinPortion(boolean minPortion) {
        this.minPortion = minPortion;
    }

    public boolean isPrices() {
        return prices;
    }

    public void setPrices(boolean prices) {
        this.prices = prices;
    }

    public boolean isBalance() {
        return balance;
    }

    public void setBalance(boolean balance) {
        this.balance = balance;
    }

    public boolean isOffers() {
        return offers;
    }

    public void setOffers(boolean offers) {
        this.offers = offers;
    }

    public boolean isNews() {
        return news;
    }

    public void setNews(boolean news) {
        this.news = news;
    }

    public boolean isCart() {
        return cart;
    }

    public void setCart(boolean cart) {
        this.cart = cart;
    }

    public boolean isComplaints() {
        return complaints;
    }

    public void setComplaints(boolean complaints) {
        this.complaints = complaints;
    }

    public boolean isPortion() {
        return portion;
    }

    public void setPortion(boolean portion) {
        this.portion = portion;
    }

    public boolean isOrder() {
        return order;
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSeller() {
        return seller;
    }

    public void setSeller(boolean seller) {
        this.seller = seller;
    }

    public boolean isFinancialData() {
        return financialData;
    }

    public void setFinancialData(boolean financialData) {
        this.financialData = financialData;
    }
}
