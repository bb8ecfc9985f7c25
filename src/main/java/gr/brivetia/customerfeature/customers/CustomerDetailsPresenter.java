/*
 * Loads a customer's orders and related data and hands the results to a View callback.
 * loadListAdmin and loadList each show a progress bar, fetch orders asynchronously, store them in
 * the shared list field and pass that list to the view. getTagsAndTypes chains two lookups so the
 * view gets tags and types together. updateUser reports the outcome in a dialog, and
 * saveInDatabase stores a product as a ProductOrder in the local database.
 */
package gr.brivetia.customerfeature.customers;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonArray;

import gr.brivetia.core.interfaces.ManagerCompleteListener;
import gr.brivetia.core.interfaces.ThreadInterface;
import gr.brivetia.core.managers.OrderManager;
import gr.brivetia.core.objects.Customer;
import gr.brivetia.core.objects.Filters;
import gr.brivetia.core.objects.Order;
import gr.brivetia.core.objects.Product;
import gr.brivetia.core.objects.ProductOrder;
import gr.brivetia.core.objects.Tag;
import gr.brivetia.core.objects.Type;
import gr.brivetia.core.objects.User;
import gr.brivetia.core.utils.DBUtils;
import gr.brivetia.core.utils.Manager;
import gr.brivetia.core.utils.Utils;
import gr.brivetia.customerfeature.CustomerManager;
import gr.brivetia.customerfeature.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CustomerDetailsPresenter{
    private final View view;
    private Context context;
    /**
     * Each load replaces this with a new ArrayList instead of clearing it, so a list already
     * handed to the view is not emptied by a later load.
     */
    ArrayList<Order> list = new ArrayList<>();
    Utils utils  = new Utils();
    List<Tag> tags;
    List<Type> types;
    private final DBUtils dbUtils = new DBUtils();
    private CustomerManager manager = new CustomerManager();
    private OrderManager orderManager = new OrderManager();

    public CustomerDetailsPresenter(View view, Context context) {
        this.view = view;
        this.context = context;
    }


    public void loadListAdmin(User user){
        utils.show_progressBar(context,context.getResources().getString(R.string.please_wait));
        list = new ArrayList<>();
        // Orders are requested by the user's id; the progress bar is hidden only after the view
        // has received the parsed list.
        manager.getUserOldOrders(context, user.get_id(), new ManagerCompleteListener() {
            @Override
            public void onComplete(Object result, int responesCode) {
                list = new ArrayList<>(utils.parse_orders(context, (JsonArray) result));
                view.loadListReturn(list);
                utils.hide_progressBar();
            }
        });
    }

    public void loadList(Customer customer){
        list = new ArrayList<>();
        utils.show_progressBar(context,context.getResources().getString(gr.brivetia.core.R.string.please_wait));
        // The orders from the response are filtered to those whose customer equals the given
        // customer's id, then sorted newest first before reaching the view.
        orderManager.get_orders(context, null, "", 1, (result, responseCode) -> {
            utils.hide_progressBar();
                list = new ArrayList<>();
                for(Order o : utils.parse_orders(context, (JsonArray) result)){
                       if(o.getCustomer().equals(customer.getId())){
                           list.add(o);
                       }
                }
                SimpleDateFormat sdformat = new SimpleDateFormat("dd.MM.yyyy");
                SimpleDateFormat sdformat1 = new SimpleDateFormat("HH:mm", Locale.US);
                // The comparator returns d2.compareTo(d1), so newer entries sort first. The
                // dd.MM.yyyy parse reads only the leading date and ignores the rest of the text.
                // On the same day, the text after the last " | " is parsed as HH:mm, so 14:30
                // sorts ahead of 09:15. Any parse exception makes the pair compare as equal.
                Collections.sort(list, (o1, o2) -> {
                    try {
                        Date d1 = sdformat.parse(o1.getTime_inserted());
                        Date d2 = sdformat.parse(o2.getTime_inserted());
                        if( d2.compareTo( d1 )==0) {
                            String time1 = o1.getTime_inserted().substring(o1.getTime_inserted().lastIndexOf(" | ") + 3 );
                            String time2 = o2.getTime_inserted().substring(o2.getTime_inserted().lastIndexOf(" | ") + 3 );
                            d1 = sdformat1.parse( time1 );
                            d2 = sdformat1.parse( time2 );
                            return( d2.compareTo( d1 ) );
                        }
                        return( d2.compareTo( d1 ) );
                    } catch (Exception e) {
                        return 0;
                    }
                });

                        view.loadListReturn(list);

        });

    }

    public void getTagsAndTypes(Context context){
        // Types are fetched first and tags inside that callback, so the view is called once, after
        // both results are stored in the fields.
        new Manager().getUsertype(context, (result, responseCode) -> {
            types = (List<Type>) result;
            new Manager().getUserTags(context, (result1, responseCode1) -> {
                tags = (List<Tag>) result1;
                view.tagsAndTypesReturn(tags, types);
            });
        });

    }

    public void updateUser(Context context, User user){
        // The success dialog is shown only for a 200; any other code, or -1 for a failed call,
        // shows the general error.
        new Manager().updateUser(context, user,  (result, responseCode) -> {
            Log.e("resp", String.valueOf(responseCode));
            if (responseCode == 200) {
                new Utils().AlertDialogSuccess(context,"Ο χρήστης ενημερώθηκε με επιτυχία");
            } else {
                new Utils().AlertDialog(context, context.getString(R.string.general_error));
            }
        });
    }


    public void saveInDatabase(Product product){
        // task1 converts the product into a ProductOrder and inserts it into the local database;
        // task2 has no work.
        ThreadInterface products = new ThreadInterface(product) {
            final List<Filters> list = new ArrayList<>();

            @Override
            public Runnable task1() {
                return () -> {
                    ProductOrder po = new Utils().give_product_order(paramsProduct[0]);
                    dbUtils.insertProductOrder(po);
                };
            }

            @Override
            public Runnable task2() {
                return () -> {
                };
            }
        };
        products.run();

    }


    public interface View {
         void loadListReturn(ArrayList<Order> list);
         void tagsAndTypesReturn(List<Tag> tags, List<Type> types);

    }



}
