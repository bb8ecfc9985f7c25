/*
 * Holds one audit's header fields and its ordered list of entries, each either a "Category" header
 * or a "Question", and works out scores and progress from that list. setQuestions must run before
 * the score and completeness methods, since they all walk the questions list. setExtraImages then
 * copies media and notes from a parallel list, matched by index. getCategoryScore keeps a cursor
 * in the category field, so repeated calls step through the categories one after another.
 */
package gr.brivetia.sidemenufeature.audits.entities;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Audit {
    private String _id;
    private String userId;
    /**
     * Stored as text; the constructor starts it at "no".
     */
    private String completed;
    private String name_of_boat;
    private String list;
    private String area_inspected;
    private String inspected_by;
    private String conducted_on;
    private List<Question> questions;
    private List<Auditor> auditors;
    /**
     * Start index for the next getCategoryScore scan; 0 means the first scan begins at the top of
     * the list.
     */
    private int category;

    /**
     * auditors and _id are not set here and stay null until their setters run.
     */
    public Audit(String userId,String list, String name_of_boat, String area_inspected, String inspected_by, String conducted_on) {
        this.userId=userId;
        this.list = list;
        this.name_of_boat = name_of_boat;
        this.area_inspected = area_inspected;
        this.inspected_by = inspected_by;
        this.conducted_on = conducted_on;
        this.questions = new ArrayList<Question>();
        this.completed ="no";
        this.category = 0;
    }
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getComplete() {
        return completed;
    }
    public void setComplete(String complete) {
        this.completed= complete;
    }
    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getName_of_boat() {
        return name_of_boat;
    }

    public void setName_of_boat(String name_of_boat) {
        this.name_of_boat = name_of_boat;
    }

    public String getArea_inspected() {
        return area_inspected;
    }

    public void setArea_inspected(String area_inspected) {
        this.area_inspected = area_inspected;
    }

    public String getInspected_by() {
        return inspected_by;
    }

    public void setInspected_by(String inspected_by) {
        this.inspected_by = inspected_by;
    }

    public String getConducted_on() {
        return conducted_on;
    }

    public void setConducted_on(String conducted_on) {
        this.conducted_on = conducted_on;
    }

    public List<Question> getQuestions() {
        return questions;
    }
    public List<Auditor> getAuditors() {
        return auditors;
    }
    /**
     * Each question gets an extra Media titled "insert" with a null path, so getImage and
     * getImageFile on that entry return null.
     */
    public void setQuestions(List<Question> questions) {
        this.questions=questions;
        for (Question q: this.questions) {
           q.addExtra_images(new Media("insert",(String)null));
        }
    }
    /**
     * Counts answers equal to "yes"; null answers and any other text are skipped, so an audit with
     * no answers scores 0.
     */
    public int getPoints(){
        int counter=0;
        for (Question q: this.questions) {
            if(q.getAnswer()!=null){
                if(q.getAnswer().equals("yes")){
                    counter++;
                }
            }
        }
        return counter;
    }
    /**
     * Returns the index of the first entry whose isAnswered is false, or -1 when every entry
     * reports answered or the list is empty.
     */
    public int checkComplete(){
        for(int i=0;i<this.questions.size();i++){
            if(!this.questions.get(i).isAnswered()){
                return i;
            }
        }
        return -1;
    }
    public void setAuditors(List<Auditor> auditors) {
        this.auditors=auditors;
    }
    /**
     * Counts only "Question" entries, leaving "Category" headers out, and returns the count as
     * text.
     */
    public String getSizeQuestions(){
        int counter=0;
        for(int j=0;j<this.questions.size();j++){
            if(this.questions.get(j).getCategory().equals("Question")){
                counter++;
            }
        }
        return String.valueOf(counter);
    }
    /**
     * Pairs entries by index, so full_questions must be at least as long as the last "Question"
     * index here. Media are copied as new objects and appended after any existing extras, such as
     * the "insert" entry from setQuestions. Notes are only overwritten when the source has some.
     */
    public void setExtraImages(ArrayList<Question> full_questions){
        for(int i=0;i<this.questions.size();i++){
            if(this.questions.get(i).getCategory().equals("Question")){
                Log.e("hey",String.valueOf( full_questions.get(i).getExtra_images().size()));
                for(int k=0;k<full_questions.get(i).getExtra_images().size();k++){
                    Log.e("help",full_questions.get(i).getExtra_images().get(k).getTitle());
                    this.questions.get(i).addExtra_images(new Media(full_questions.get(i).getExtra_images().get(k).getTitle(),full_questions.get(i).getExtra_images().get(k).getImage_path()));
                }
                if(full_questions.get(i).getNotes()!=null){
                    this.questions.get(i).setNotes(full_questions.get(i).getNotes());
                }
            }
        }
        
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }


    /**
     * Scores one category per call, from the cursor up to the next "Category" header. Example with
     * [Category A, Q1 yes, Q2 no, Category B, Q3 yes]: the first call counts header A, then 1 yes
     * out of 2 questions, stops at B, moves the cursor to 3 and returns "1/2"; the next call
     * starts at B and returns "1/1". The cursor only moves when a second header is found, so the
     * last category returns the same score on every later call.
     */
    public String getCategoryScore() {
        int points = 0;
        int questions=0;
        int counter=0;
        // we need to go and count the questions "yes" to the category in this spot ,and also the questions included to this spot
        for(int i=this.category;i<this.questions.size();i++){

            if(this.questions.get(i).getCategory().equals("Category")){
                counter++;
            }
            else {
                questions++;
                // The constant comes first, so a null answer counts as a question that earns no
                // point.
                if("yes".equals(this.questions.get(i).getAnswer())){
                    points++;
                }
            }
            if(counter==2)
            {
                // The cursor lands on the header that ended this scan, so the next call counts
                // that header as its first one.
                this.category=i;
                break;
            }
        }
        return points+"/"+questions;
    }
}
