/*
 * Holds one board's summary: its id, its name, its creation date and how many of its items are
 * new, in progress or critical, plus counts of messages and actions. Every field is public and
 * also has a plain getter and setter, so callers can use either. Nothing here computes or checks a
 * value.
 */
package bi.bigroup.life.data.models.bioffice.boards;

public class BiBoardsType {

    public String id;
    public String name;
    public String createDate;
    /**
     * The three task counts are ints, so they read 0 until set. The messages and actions counts
     * below are Strings, so they read null until set, and a caller needs to parse them before
     * doing any arithmetic.
     */
    public int newQuantity;
    public int inProgressQuantity;
    public int criticalQuantity;
    public String messagesQuantity;
    public String actionsQuantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getNewQuantity() {
        return newQuantity;
    }

    public void setNewQuantity(int newQuantity) {
        this.newQuantity = newQuantity;
    }

    public int getInProgressQuantity() {
        return inProgressQuantity;
    }

    public void setInProgressQuantity(int inProgressQuantity) {
        this.inProgressQuantity = inProgressQuantity;
    }

    public int getCriticalQuantity() {
        return criticalQuantity;
    }

    public void setCriticalQuantity(int criticalQuantity) {
        this.criticalQuantity = criticalQuantity;
    }

    public String getMessagesQuantity() {
        return messagesQuantity;
    }

    public void setMessagesQuantity(String messagesQuantity) {
        this.messagesQuantity = messagesQuantity;
    }

    public String getActionsQuantity() {
        return actionsQuantity;
    }

    public void setActionsQuantity(String actionsQuantity) {
        this.actionsQuantity = actionsQuantity;
    }
}
