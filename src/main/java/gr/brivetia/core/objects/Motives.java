/*
 * Holds five string values for one entry as a mutable bean; every value is stored as given, with
 * no parsing or checks.
 */
package gr.brivetia.core.objects;

public class Motives {
    private String vehicle;
    private String name;
    private String target;
    private String thisYear;
    private String lastYear;

    public Motives(){
    }
    /**
     * This constructor sets four of the five fields, and vehicle stays null until setVehicle is
     * called. The year values stay strings, so callers must parse them before doing any
     * arithmetic.
     */
    public Motives(String name,String target,String thisYear,String lastYear){
        this.name=name;
        this.target=target;
        this.thisYear=thisYear;
        this.lastYear=lastYear;
    }

    public String getVehicle() {
        return vehicle;
    }

    public String getTarget() {
        return target;
    }

    public String getThisYear() {
        return thisYear;
    }

    public String getLastYear() {
        return lastYear;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setThisYear(String thisYear) {
        this.thisYear = thisYear;
    }

    public void setLastYear(String lastYear) {
        this.lastYear = lastYear;
    }

    public String getName() {
        return name;

    }

    public void setName(String name) {
        this.name = name;
    }
}
