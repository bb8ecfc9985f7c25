/*
 * Integer codes 1 to 9 for item-view row types, one constant per kind of row.
 */
package gr.brivetia.itemview;

public interface RowType {

    int DROPDOWN_ROW_TYPE = 1;
    int TEXT_ROW_TYPE = 2;
    int PORTIONS_ROW_TYPE = 3;
    int DESCRIPTION_ROW_TYPE = 4;
    int TITLE_ROW_TYPE = 5;
    int CUSTOMER_ROW_TYPE = 6;
    int COMMENTS_ROW_TYPE = 7;
    int FULL = 8;
    int AVAILABILITY_ROW_TYPE = 9;

}
