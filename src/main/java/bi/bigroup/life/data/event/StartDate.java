/*
 * Holds an event's start month and year as public ints, zero by default.
 */
package bi.bigroup.life.data.event;

public class StartDate {
    public int month;
    public int year;


}
