package gr.brivetia.core.interfaces;

/**
 * Receives the result of a manager call as (data, code). What data holds and which codes are
 * passed depend on the calling method; most pass the HTTP status code.
 */
public interface ManagerCompleteListener {

    void onComplete(Object object, int responseCode);
}
