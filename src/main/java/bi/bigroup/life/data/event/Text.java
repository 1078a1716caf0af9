/*
 * Holds an event's headline and body text as two public strings.
 */
package bi.bigroup.life.data.event;

public class Text {
    public String headline;
    public String text;


}
