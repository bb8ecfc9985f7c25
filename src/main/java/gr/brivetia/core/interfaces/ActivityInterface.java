package gr.brivetia.core.interfaces;

/**
 * Hands a result back to the screen that asked for it, as (data, code).
 */
public interface ActivityInterface {

    void activityStuff(Object result, int statusCode);
}
