/*
 * Wraps a single message string. The getDto and setDto accessors read and write that message
 * field.
 */
package bi.bigroup.life.data.models.bioffice.boards;

public class Comments {

    String message;

    public String getDto() {
        return message;
    }

    public void setDto(String message) {
        this.message = message;
    }
}
