package bi.bigroup.life.data.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event {


    @Expose
    @SerializedName("media")
    private Media media;
    @Expose
    @SerializedName("start_date")
    private StartDate startDate;
    @Expose
    @SerializedName("text")
    private Text text;

    /**
     * Return media object
     *
     * @return media
     */
    public Media getMedia() {
        return media;
    }

    /**
     * Set media
     *
     * @param media media
     */
    public void setMedia(Media media) {
        this.media = media;
    }

    /**
     * Get start date
     *
     * @return start date
     */
    public StartDate getStartDate() {
        return startDate;
    }

    /**
     * Set start date
     *
     * @param startDate startDate
     */
    public void setStartDate(StartDate startDate) {
        this.startDate = startDate;
    }

    /**
     * Get text object
     *
     * @return text
     */
    public Text getText() {
        return text;
    }

    /**
     * Set text
     *
     * @param text text
     */
    public void setText(Text text) {
        this.text = text;
    }


}
