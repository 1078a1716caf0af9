/*
 * Checked exception for app version problems. Its four constructors pass the message and cause
 * straight to Exception.
 */
package bi.bigroup.life.data.network.exceptions;

public class AppVersionException extends Exception {
    public AppVersionException() {
        super();
    }

    public AppVersionException(String message) {
        super(message);
    }

    public AppVersionException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppVersionException(Throwable cause) {
        super(cause);
    }
}
