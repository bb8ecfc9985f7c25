package gr.brivetia.core.interfaces.adapterInterfaces;

/**
 * Lets an order line adapter hand quantity and type changes back to the screen or presenter that
 * owns the list.
 */
public interface OrderDetailsPresenterAdapterInterface {

    void updatePortion(int position, boolean plus, boolean order);

    void setPortion(int position, float portion);

    void updateType();

    void updateLayout();
}
