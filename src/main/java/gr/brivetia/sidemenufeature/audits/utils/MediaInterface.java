package gr.brivetia.sidemenufeature.audits.utils;

/**
 * Implemented by the screen that holds the audit: adds an image to a question, or removes one.
 */
public interface MediaInterface {
    void onHandleMedia(int position);

    void removeMedia(int questionPos, int mediaPos);
}
