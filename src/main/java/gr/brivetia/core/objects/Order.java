/*
 * Holds one order as a row of the orders table, with Room reading and writing each field through
 * its getter and setter. No field carries a column annotation, so each column name is the field
 * name exactly, and the table definition in AppDatabase_Impl lists them in the same order. Besides
 * the order's dates, customer, totals and methods, the row carries five status flags, plus a
 * single product_name and qty next to the products list.
 */
package gr.brivetia.core.objects;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * One order row of the orders table. An id of 0 means the order is not stored yet, and the insert
 * gives it a new key. products and address are kept as JSON text in their columns.
 */
@Entity(tableName = "orders")
public class Order {

    /**
     * The table declares this key AUTOINCREMENT, so SQLite never hands out the id of a deleted
     * order again and ids stay unique over the life of the database file.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private List<Product> products;
    /**
     * order_id is text and separate from the local numeric id, so it can be null while id is
     * already set, and the reverse.
     */
    private String order_id;
    private String date;
    private String time;
    private String comments;
    private String time_inserted;
    /**
     * offline, saved, favorite, rma and pending are primitive flags kept in NOT NULL columns as 0
     * or 1. They start false, so a new Order() has none of them set until its setter is called.
     */
    private boolean offline;
    private boolean saved;
    private boolean favorite;
    private boolean rma;
    private boolean pending;
    /**
     * Like products, the Address object has no column of its own and is kept whole in the single
     * address TEXT column, so its parts cannot be queried apart from the rest of the order.
     */
    private Address address;
    private String receipt;
    private String product_name;
    private String created_date;
    private String delivery_date;
    /**
     * qty and total are primitives, so an unset value reads back as 0 and 0.0, never as null.
     * total lands in a REAL NOT NULL column.
     */
    private int qty;
    private String orderStatus;
    private String customer;
    private String erp_id;
    private float total;
    private String shipping_method;
    private String payment_method;
    /**
     * clean_sum and vat are held as text, unlike total, so whatever number formatting they arrive
     * with is kept exactly as given.
     */
    private String clean_sum;
    private String vat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getTime_inserted() {
        return time_inserted;
    }

    public void setTime_inserted(String time_inserted) {
        this.time_inserted = time_inserted;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isRma() {
        return rma;
    }

    public void setRma(boolean rma) {
        this.rma = rma;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getDelivery_date() {
        return delivery_date;
    }

    public void setDelivery_date(String delivery_date) {
        this.delivery_date = delivery_date;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getErp_id() {
        return erp_id;
    }

    public void setErp_id(String erp_id) {
        this.erp_id = erp_id;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public String getShipping_method() {
        return shipping_method;
    }

    public void setShipping_method(String shipping_method) {
        this.shipping_method = shipping_method;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getClean_sum() {
        return clean_sum;
    }

    public void setClean_sum(String clean_sum) {
        this.clean_sum = clean_sum;
    }

    public String getVat() {
        return vat;
    }

    public void setVat(String vat) {
        this.vat = vat;
    }
}
