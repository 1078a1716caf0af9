/*
 * Callback for byte-level progress, giving bytes read so far, the total length and whether reading
 * has finished.
 */
package bi.bigroup.life.data.network.chat;

public interface ProgressListener {
    void update(long bytesRead, long contentLength, boolean done);
}
