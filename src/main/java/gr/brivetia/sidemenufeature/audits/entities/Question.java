package gr.brivetia.sidemenufeature.audits.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of an audit list: a "Category" header or a "Question" with its answer ("yes", "no" or
 * "na"), notes and extra images.
 */
public class Question {
    private String category;
    private String question;
    private String answer;
    private String notes;
    private List<Media> extra_images;

    public Question(String category, String question) {
        this.category = category;
        this.question = question;
        this.extra_images = new ArrayList<Media>();
    }

    public Question(String category, String question, String answer) {
        this(category, question);
        this.answer = answer;
    }

    public String getCategory() {
        return category;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    /**
     * Headers need no answer; a question is answered once it has a non-blank answer.
     */
    public boolean isAnswered() {
        return category.equals("Category") || (answer != null && answer.trim().length() > 0);
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public List<Media> getExtra_images() {
        return extra_images;
    }

    public void addExtra_images(Media media) {
        this.extra_images.add(media);
    }

    public void removeMedia(int position) {
        this.extra_images.remove(position);
    }
}
