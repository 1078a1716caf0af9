package bi.bigroup.life.data.network.exceptions;

/**
 * An error answer of the main API, carrying the text to show: the server's message or the HTTP
 * status line. Declared by APIResponse.extractData.
 */
public class APIException extends Exception {

    public APIException(String message) {
        super(message);
    }
}
