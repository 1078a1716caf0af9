/*
 * Read-only view of one HR task: number, id, author code, status name, topic and dates. There are
 * no setters, so the public fields are filled directly. On read, only the start and end dates are
 * reformatted, through BiDateUtils.getServicesDate.
 */
package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

public class HrTasks {

    public String number;
    public String id;
    public String authorCode;
    public String statusName;

    public String getId() {
        return id;
    }


    public String getTopic() {
        return topic;
    }

    public String topic;
    public String startDate;
    public String endDate;


    public String getAuthorCode() {
        return authorCode;
    }

    /**
     * This returns the services-format date only when StringUtils.isStringOk accepts the raw
     * value, and "" otherwise. The HR list uses getServicesDate, while TaskInfo and the board
     * tasks use getTasksDate.
     */
    public String getStartDate() {
        return StringUtils.isStringOk(startDate) ?
                BiDateUtils.getServicesDate(startDate) : "";
    }

    /**
     * The end date gets the same guard and formatting as the start date, so a rejected value also
     * gives "".
     */
    public String getEndDate() {
        return StringUtils.isStringOk(endDate) ?
                BiDateUtils.getServicesDate(endDate) : "";
    }


    public String getStatusName() {
        return statusName;
    }

    public String getNumber() {
        return number;
    }
}
