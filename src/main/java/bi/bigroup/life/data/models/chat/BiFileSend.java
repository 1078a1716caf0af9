/*
 * Room-only record that ties a file on the device (localPath) to a client message id and a server
 * id, keyed by localID. It has no Gson annotations, so it takes no part in the exposed JSON
 * mapping.
 */
package bi.bigroup.life.data.models.chat;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

@Entity
public class BiFileSend {

    /**
     * All four fields start null. localID must be set before insert, because the column is a
     * non-null primary key.
     */
    @PrimaryKey
    @NonNull
    private String localID;
    private String localPath;
    private String clientMessageID;
    private String serverID;

    @NonNull
    public String getLocalID() {
        return localID;
    }

    public void setLocalID(@NonNull String localID) {
        this.localID = localID;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getClientMessageID() {
        return clientMessageID;
    }

    public void setClientMessageID(String clientMessageID) {
        this.clientMessageID = clientMessageID;
    }

    public String getServerID() {
        return serverID;
    }

    public void setServerID(String serverID) {
        this.serverID = serverID;
    }
}
