package gr.brivetia.core.interfaces;

/**
 * Hands a result back to a fragment or screen. onComplete passes (data, code): an HTTP status for
 * the managers, a position for the category adapters. onCompleteAdapter passes a chosen item with
 * its type.
 */
public interface FragmentListener {

    void onComplete(Object object, int statusCode);

    void onCompleteAdapter(Object object, String type);
}
