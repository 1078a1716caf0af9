/*
 * Holds the media URL of an event as one public string field.
 */
package bi.bigroup.life.data.event;

public class Media {
    public String url;

}
