/*
 * Holds fully qualified class names of screens and one service as string constants, so other code
 * can refer to them by name. All members are static. Five of the fields are not final.
 */
package gr.brivetia.core.utils;

public class Activities {
    /**
     * Not final, unlike most entries here, so any code can reassign it at runtime, and later
     * readers then get the new value; the same holds for ITEM, RmaActivity, MAINCOUNTING and
     * OfflineOrdersService.
     */
    public static String MAIN = "gr.brivetia.product.activities.MainActivity";
    public static final String NEWCUSTOMER = "gr.brivetia.customerfeature.customers.NewCustomerActivity";
    public static final String CUSTOMER = "gr.brivetia.customerfeature.customers.CustomersActivity";
    public static String ITEM = "gr.brivetia.itemview.ItemView";
    public static final String ITEM2 = "gr.brivetia.itemview.ItemView2";
    public static final String ITEM3 = "gr.brivetia.itemview.ItemView3";
    public static final String TUTORIAL = "gr.brivetia.sidemenufeature.TutorialActivity";
    public static final String NEWSLIST = "gr.brivetia.newsoffersfeature.NewsListActivity";
    public static final String NEWDETAILS = "gr.brivetia.newsoffersfeature.NewsDetailsActivity";
    public static final String PAYMENT = "gr.brivetia.paymentfeature.PaymentActivity";
    public static final String ORDERDETAILS = "gr.brivetia.checkoutfeature.OrderDetailsActivity";
    public static final String ORDERDETAILSCOUNTING = "gr.brivetia.checkoutfeature.counting.OrderDetailsCountingActivity";
    public static final String INBOX = "gr.brivetia.inboxfeature.InboxActivity";
    public static String RmaActivity = "gr.brivetia.rmafeature.RmaActivity";
    public static String MAINCOUNTING = "gr.brivetia.product.activities.counting.CountingActivity";
    public static String OfflineOrdersService = "gr.brivetia.product.OfflineOrdersService";

    /**
     * Instances carry no state, since every member is static.
     */
    public Activities() {

    }
}
