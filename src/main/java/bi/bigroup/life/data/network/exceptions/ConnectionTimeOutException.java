/*
 * Empty checked exception whose type alone marks a connection timeout.
 */
package bi.bigroup.life.data.network.exceptions;

public class ConnectionTimeOutException extends Exception {
}
