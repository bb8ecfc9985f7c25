package gr.brivetia.sidemenufeature.audits.utils;

/**
 * Implemented by the screen that holds the audit: stores the notes typed for a question.
 */
public interface NotesInterface {
    void addNotes(int position, String notes);
}
