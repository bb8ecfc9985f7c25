package gr.brivetia.sidemenufeature.audits.utils;

/**
 * Implemented by the screen that holds the audit: stores the answer chosen for a question row.
 */
public interface RecyclerviewInterface {
    void onAnswerInsert(int position, String answer);
}
