/*
 * Models a document record with its status, number, responsible people, organisation and vacation
 * details. Most getters and setters pass fields through unchanged. The date getters instead return
 * formatted text, or an empty string when StringUtils.isStringOk rejects the raw value. The title
 * field can be reached under two names, getTitle/setTitle and getName/setName, so either pair
 * reads or changes the same value.
 */
package bi.bigroup.life.data.models.bioffice;

import android.content.Context;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

public class Documents {

    public String statusName;
    /**
     * These five fields have package access, so code outside this package reaches them only
     * through the accessors below.
     */
    String id;
    String topic;
    String title;
    String date;
    boolean isVacation;
    public String number;
    public String hrFullName;
    public String functonalHeadFullName;
    public String administrativeFullName;
    public String organiztionName;
    public String vacationName;
   public String startDate ;
    public String endDate ;
    public String author;
   /**
    * Formats the date field set by setDate, not startDate, through BiDateUtils.getTasksDate; an
    * empty or rejected date yields an empty string.
    */
   public String getStartDate() {
        return StringUtils.isStringOk(date) ? BiDateUtils.getTasksDate(date) : "";
    }
    public String getAuthor() {
        return author;
    }


    public String getStatusName() {
        return statusName;
    }
    public String getTopic() {
        return topic;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Formats startDate with BiDateUtils.getNewsDate and never reads the context argument. Both
     * the source field and the formatter differ from the no-argument getStartDate.
     */
    public String getStartDate(Context context) {
        return StringUtils.isStringOk(startDate) ? BiDateUtils.getNewsDate(startDate) : "";
    }
    /**
     * Applies the same rule as the Context overload of getStartDate, but to endDate.
     */
    public String getEndDate(Context context) {
        return StringUtils.isStringOk(endDate) ? BiDateUtils.getNewsDate(endDate) : "";
    }


    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }


    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getHrFullName() {
        return hrFullName;
    }

    public void setHrFullName(String hrFullName) {
        this.hrFullName = hrFullName;
    }

    public String getFunctonalHeadFullName() {
        return functonalHeadFullName;
    }

    public void setFunctonalHeadFullName(String functonalHeadFullName) {
        this.functonalHeadFullName = functonalHeadFullName;
    }
    public String getAdministrativeFullName() {
        return administrativeFullName;
    }

    public void setAdministrativeFullName(String administrativeFullName) {
        this.administrativeFullName = administrativeFullName;
    }
     public String getOrganiztionName() {
        return organiztionName;
    }

    public void setOrganiztionName(String organiztionName) {
        this.organiztionName = organiztionName;
    }

    public String getVacationName() {
        return vacationName;
    }

    public void setVacationName(String vacationName) {
        this.vacationName = vacationName;
    }


    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Works as an alias for getTitle and reads the same title field.
     */
    public String getName() {
        return title;
    }

    /**
     * Writes the title field, so getTitle sees the new value as well.
     */
    public void setName(String name) {
        this.title = name;
    }

    /**
     * Stores the raw date that getStartDate() formats; no getter returns this value unformatted.
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Backed by the package-private isVacation field, which is false until set.
     */
    public boolean isVacation() {
        return isVacation;
    }

    public void setVacation(boolean vacation) {
        isVacation = vacation;
    }
}
