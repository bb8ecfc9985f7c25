/*
 * String keys for the kinds of row an item view can hold, such as title, text, price text,
 * portion, dropdown and full.
 */
package gr.brivetia.itemview;

public interface ItemViewType {

    String TITLE_ITEM = "title";
    String DESCRIPTION_ITEM = "description";
    String TEXT_ITEM = "text";
    String TEXT_COMMENTS = "comments";
    String TEXT_ITEM_CUSTOMER = "customerFields";
    String TEXT_PRICE_ITEM = "text-price";
    String AVAILABILITY = "availability";
    String PORTION_ITEM = "portion";
    String DROPDOWN_ITEM = "dropdown";
    String FULL = "full";
}
