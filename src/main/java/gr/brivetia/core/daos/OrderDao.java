package gr.brivetia.core.daos;

import gr.brivetia.core.objects.Order;

import java.util.List;

/**
 * Order rows split by their saved, favorite, rma, pending and offline flags. The String argument of
 * getOrder, getFavoritesOrder, getRmaOrder and getOrderWithCustomer is a customer, and the search
 * methods take the text to look for.
 */
public interface OrderDao {

    void insert(Order... order);

    void delete(Order order);

    void update(Order... order);

    void deleteOnline(String order_id);

    void cleanTable();

    void deleteById(int param);

    List<Order> getOnlineOrder();

    List<Order> getPendingOrders();

    List<Order> getOrderWithCustomer(String id);

    List<Order> getOrdersUser();

    List<Order> getOrder(String code);

    List<Order> getFavoritesOrder(String code);

    List<Order> getFavoritesOrder();

    List<Order> getSavesOrder();

    List<Order> getFavoritesOrderUser();

    List<Order> getRmaOrder(String code);

    List<Order> getRmaOrderUser();

    List<Order> searchInSavedOrder(String query);

    List<Order> searchInRmaOrder(String query);

    List<Order> searchInFavoritesOrder(String query);

    List<Order> searchOnlineOrder(String query);

    List<Order> searchPendingOrder(String query);

    List<Order> getOfflineOrder();

    int getOfflineOrderCount();
}
