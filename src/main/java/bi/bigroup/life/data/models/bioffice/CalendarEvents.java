/*
 * A calendar event that carries only a title string.
 */
package bi.bigroup.life.data.models.bioffice;

public class CalendarEvents {
    public String title;

    public String getTitle() {
        return title;
    }
}
