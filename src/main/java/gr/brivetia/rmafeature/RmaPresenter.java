/*
 * Keeps the editable product lines of a return order and builds a new Order flagged as RMA from
 * them. load_data parses an order from JSON, turns its products into ProductOrder lines through
 * Utils and hands them to the View. getAdapter then builds the list adapter and gives it this
 * presenter, so the adapter's portion edits come back through updatePortion and setPortion. The
 * list field is the shared state: it stays null until load_data or setList runs, so every method
 * that reads it needs one of those called first.
 */
package gr.brivetia.rmafeature;

import android.content.Context;
import android.util.Log;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gr.brivetia.core.interfaces.adapterInterfaces.OrderDetailsPresenterAdapterInterface;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Utils;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

public class RmaPresenter implements OrderDetailsPresenterAdapterInterface {

    private final View view;
    /**
     * Null until load_data or setList; the same object is passed to the View callbacks and to the
     * adapter.
     */
    private List<ProductOrder> list;
    private final Context context;
    private final Utils utils = new Utils();
    private final DBUtils dbUtils = new DBUtils();
    private Order oldOrder;
    /**
     * Passed unchanged to each adapter built by getAdapter; it is separate from the open argument
     * of updatePortionAdapter.
     */
    private int open;

    public RmaPresenter(View view, Context context, int open) {
        this.view = view;
        this.context = context;
        this.open = open;
    }

    public List<ProductOrder> getList() {
        return list;
    }

    public void setList(List<ProductOrder> list) {
        this.list = list;
    }

    public Order getOldOrder() {
        return oldOrder;
    }

    /**
     * Returns true at the first line with a portion above zero; an empty or all-zero list gives
     * false. For example, portions 0, 0, 2 return true at the third line.
     */
    public boolean getMinimumOrder() {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPortion() > 0) {
                return true;
            }
        }
        return false;
    }


    /**
     * Replaces oldOrder and the line list on each call, so any portion edits made before are
     * discarded.
     */
    public void load_data(String string) {

        Gson gson = new Gson();
        Type list_type = new TypeToken<Order>() {
        }.getType();
        oldOrder = gson.fromJson(string, list_type);


        list = utils.give_product_order_array(oldOrder.getProducts());
        view.load_listview(list);
    }


    public void insertOrder(Order order) {
    }


    /**
     * Comments fall back to an empty string when there is no EditText, and the customer id is set
     * only for a non-null customer; products and time come from Utils applied to the current list
     * and the current date.
     */
    public Order createOrder(EditText commentEdittext, Customer customer) {
        Order order = new Order();
        order.setRma(true);

        if (commentEdittext != null)
            order.setComments(commentEdittext.getText().toString());
        else
            order.setComments("");

        if (customer != null)
            order.setCustomer(customer.getId());

        order.setProducts(utils.give_product_array(getListProduct()));
        order.setTime_inserted(utils.format_date(new Date()));

        return order;
    }

    /**
     * Utils computes the next portion from the direction, multiple, minimum and decimal flag. A
     * positive result is stored. Zero is stored and the line removed only when open is true. A
     * negative result, or zero with open false, leaves the line unchanged. Any exception, such as
     * an out-of-range position, is only logged.
     */
    public void updatePortionAdapter(int position, boolean button_plus, boolean open) {
        try {
            float portion;
            portion = list.get(position).getPortion();
            float currentPortion = utils.checkForVariousPortionFields(button_plus, portion, list.get(position).getMultiplePortion(), list.get(position).getMinPortion(), list.get(position).isDecimalPortion());

            if (currentPortion > 0) {
                list.get(position).setPortion(currentPortion);
                view.updateAdapterPortion(list);
            } else if (currentPortion == 0 && open) {
                list.get(position).setPortion(currentPortion);
                // Removal shifts every later line down one position, so positions read before this
                // call no longer match.
                list.remove(position);
                view.updateAdapterPortion(list);
            }
        } catch (Exception e) {
            Log.e("exception ", e.toString());
        }

    }

    /**
     * Unlike setPortion, stores the value without clamping it to the maximum, then notifies the
     * View.
     */
    public void setPortionAdapter(int position, float portionTXT) {
        list.get(position).setPortion(portionTXT);
        view.setAdapterPortion(list);

    }

    public List<ProductOrder> getListProduct() {
        return list;
    }

    @Override
    public void updatePortion(int postition, boolean plus, boolean open) {
        float portion = list.get(postition).getPortion();

        if (plus) {
            portion = portion + 1;
        } else if (portion > 0) {
            portion = portion - 1;
        }
        if (list.get(postition).getMaxPortion() >= portion)
            list.get(postition).setPortion(portion);

    }

    @Override
    public void updateType() {

    }

    /**
     * Unlike setPortionAdapter, this does not notify the View.
     */
    @Override
    public void setPortion(int postition, float portion) {
        // Store the typed portion, clamped to the maximum returnable portion
        if (list.get(postition).getMaxPortion() < portion)
            list.get(postition).setPortion(list.get(postition).getMaxPortion());
        else
            list.get(postition).setPortion(portion);
    }


    /**
     * With reset, each line with a non-zero portion takes that portion as its new maximum and is
     * set to zero, so the loaded quantity becomes the cap on what can be returned. For example,
     * portion 4 becomes maximum 4 and portion 0; lines already at zero keep their old maximum.
     */
    public ProductOrderLayout1Recy getAdapter(boolean reset) {
        if (reset) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getPortion() != 0) {
                    list.get(i).setMaxPortion(list.get(i).getPortion());
                    list.get(i).setPortion(0);
                }
            }
        }
        return new ProductOrderLayout1Recy(context, list, open, this);
    }

    @Override
    public void updateLayout() {
        view.updateLayout();
    }


    /**
     * Callbacks the presenter uses to push the current line list and layout changes to the screen.
     */
    public interface View {

        void updateLayout();

        void load_listview(List<ProductOrder> list);

        void updateAdapterPortion(List<ProductOrder> list);

        void setAdapterPortion(List<ProductOrder> list);
    }


}
