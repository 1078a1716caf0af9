package bi.bigroup.life.data.models.feed.news;

/**
 * What a push notification points at, built from the FCM data payload: the event type code (as a
 * string) and the id of the entity to open.
 */
public class BiNews {

    private String eventType;
    private String entityId;

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }
}
