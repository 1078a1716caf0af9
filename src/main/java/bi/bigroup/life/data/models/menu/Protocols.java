/*
 * Holds one record with a topic, agenda, room and list of member entries, each member giving a
 * person id and a name string. Only the creation date is changed on read.
 */
package bi.bigroup.life.data.models.menu;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

public class Protocols {
    public String id;
    public String topic;
    public String agenda;
    public String room;
    public List<Memebers> memberId;
    public String createdDate;
    public String isOwner;

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getAgenda() {
        return agenda;
    }

    public String getRoom() {
        return room;
    }

    public List<Memebers> getMemberId() {
        return memberId;
    }

    public String getCreatedDate() {
        // Text that is null or that StringUtils.isStringOk rejects becomes an empty string, so
        // BiDateUtils.getDate only ever sees accepted input.
        return StringUtils.isStringOk(createdDate) ? BiDateUtils.getDate(createdDate) : "";
    }

    public String getIsOwner() {
        return isOwner;
    }

    /**
     * Memebers is an inner, non-static class, so creating an instance needs an enclosing Protocols
     * instance.
     */
    public class Memebers {
        public String personId;
        public String fio;

        public String getPersonId() {
            return personId;
        }

        public String getFio() {
            return fio;
        }
    }
}
