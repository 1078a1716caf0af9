package bi.bigroup.life.data.models.chat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The file attached to a file, image, audio or video message (BiMessage.fileInfo). BiMessage
 * embeds it with the "fileinfo" prefix (columns fileinfocaption, fileinfofilename, fileinfoid,
 * fileinfosize, fileinfostatus, in this field order).
 */
public class FileInfo {

    @Expose
    @SerializedName("caption")
    private String caption;
    /**
     * Original file name; its extension is reused for the downloaded copy.
     */
    @Expose
    @SerializedName("filename")
    private String filename;
    /**
     * Server id of the file, used in the download URL.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Size in bytes.
     */
    @Expose
    @SerializedName("size")
    private Long size;
    /**
     * Upload state; "complete" (any case) once the server has the whole file.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getSize() {
        return size;
    }

    public void setSize(Long size) {
        this.size = size;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
