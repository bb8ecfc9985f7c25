/*
 * String constants naming the product, availability, photos, text and text-line item kinds.
 */
package gr.brivetia.sidemenufeature;

public interface ItemViewType {

    String PRODUCT = "product";
    String AVAILABILITY = "availability";
    String PHOTOS = "photos";
    String TEXT_ITEM = "text";
    String TEXT_LINE_ITEM = "textLine";


}
