package gr.brivetia.itemview;

/**
 * Tells the product screen which tab of the tab strip was picked.
 */
public interface TabsInterface {

    void onComplete(int position);
}
