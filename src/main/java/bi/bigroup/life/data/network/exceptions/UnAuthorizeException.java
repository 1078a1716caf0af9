/*
 * Empty checked exception whose type alone marks an unauthorized request.
 */
package bi.bigroup.life.data.network.exceptions;

public class UnAuthorizeException extends Exception {
}
