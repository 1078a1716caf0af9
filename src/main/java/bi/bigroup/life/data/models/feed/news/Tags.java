package bi.bigroup.life.data.models.feed.news;

/**
 * A tag of news, suggestions and top questions: {"nsiTagId", "name"}. A tag the user types in has
 * no nsiTagId yet; such a tag is sent to the server by its name.
 */
@SuppressWarnings("unused")
public class Tags {

    public String nsiTagId;
    public String name;

    public Tags(String nsiTagId, String name) {
        this.nsiTagId = nsiTagId;
        this.name = name;
    }

    public String getNsiTagId() {
        return nsiTagId;
    }

    public String getName() {
        return name;
    }
}
