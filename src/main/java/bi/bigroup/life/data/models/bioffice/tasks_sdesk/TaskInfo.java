/*
 * Full detail of one task: the task's own fields plus lists of attachments, participants, actions,
 * comments, labels, checklists and subtasks, each a non-static inner class. The getters shape
 * values for display. Topic and description give "" instead of a rejected value, dates are
 * reformatted with BiDateUtils.getTasksDate, and the status code is turned into a string resource
 * id. The raw end date and raw status code are still available through getEndDateOld and
 * getStatusCodeInt.
 */
package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

import android.content.Context;

import bi.bigroup.life.R;
import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

public class TaskInfo {

    public String id;
    public String topic;
    public String authorCode;
    public String authorName;
    public String isAllDay;
    public String startDate;
    public String endDate;
    public String description;
    public int reminder;
    public int type;
    public int statusCode;
    public String number;
    public List<Attachments> attachments;
    public List<Participants> participants;
    public String executorName;
    public List<Actions> actions;
    public List<Labels> labels;
    /**
     * Inside this class, the simple name Comments resolves to the inner TaskInfo.Comments. It does
     * not resolve to the boards Comments class, which lives in another package and is not
     * imported.
     */
    public List<Comments> messages;
    public List<CheckLists> checklists;
    public String boardId;
    public List<Subtasks> subtasks;
    public boolean isArchived;
    public String executorCode;

    public String getId() {
        return id;
    }

    /**
     * When StringUtils.isStringOk rejects the topic, this returns "". Callers can then set it on a
     * view without a null check.
     */
    public String getTopic() {
        return StringUtils.isStringOk(topic) ? topic : "";
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getIsAllDay() {
        return isAllDay;
    }

    /**
     * When StringUtils.isStringOk rejects the start date, this returns "". Otherwise it returns
     * the date reformatted by BiDateUtils.getTasksDate.
     */
    public String getStartDate() {
        return StringUtils.isStringOk(startDate) ?
                BiDateUtils.getTasksDate(startDate) : "";
    }

    public String getEndDate() {
        return StringUtils.isStringOk(endDate) ?
                BiDateUtils.getTasksDate(endDate) : "";
    }

    /**
     * This returns the stored end date unformatted. Use it where the original string is needed,
     * for example to send it back, since getEndDate changes its format.
     */
    public String getEndDateOld() {
        return endDate;
    }

    public String getDescription() {
        return StringUtils.isStringOk(description) ? description : "";
    }

    public int getReminder() {
        return reminder;
    }

    public int getType() {
        return type;
    }

    /**
     * This returns an Android string resource id, not the numeric status. The code is first passed
     * through StringUtils.getOkInt and then compared against each TaskEnums constant in turn. For
     * example, 20 gives R.string.task_code_20, and 30 matches nothing and falls through to
     * R.string.empty_str.
     */
    public int getStatusCode() {
        int codeNum = StringUtils.getOkInt(statusCode);
        if (codeNum == TaskEnums.TASK_CODE_NEW) {
            return R.string.task_code_0;
        } else if (codeNum == TaskEnums.TASK_CODE_IN_PROGRESS) {
            return R.string.task_code_10;
        } else if (codeNum == TaskEnums.TASK_CODE_EXECUTED) {
            return R.string.task_code_20;
        } else if (codeNum == TaskEnums.TASK_CODE_CONFIRMED) {
            return R.string.task_code_50;
        } else if (codeNum == TaskEnums.TASK_CODE_APPROVED) {
            return R.string.task_code_55;
        } else if (codeNum == TaskEnums.TASK_CODE_REJECT) {
            return R.string.task_code_60;
        }

        return R.string.empty_str;
    }

    /**
     * This returns the stored numeric status unchanged. Use it for comparisons with the TaskEnums
     * constants rather than the resource id from getStatusCode.
     */
    public int getStatusCodeInt() {
        return statusCode;
    }

    public String getNumber() {
        return number;
    }

    public List<Attachments> getAttachments() {
        return attachments;
    }

    public List<Participants> getParticipants() {
        return participants;
    }

    public String getExecutorName() {
        return executorName;
    }

    public String getBoardId() {
        return boardId;
    }


    public List<CheckLists> getChecklists() {
        return checklists;
    }

    public List<Subtasks> getSubtasks() {
        return subtasks;
    }

    public List<Actions> getActions() {
        return actions;
    }

    public List<Comments> getMessages() {
        return messages;
    }

    public List<Labels> getLabels() {
        return labels;
    }

    public boolean isArchived() {
        return isArchived;
    }

    public String getExecutorCode() {
        return executorCode;
    }

    public String getAuthorCode() {
        return authorCode;
    }

    /**
     * Because this inner class is non-static, each attachment keeps a reference to its enclosing
     * TaskInfo.
     */
    public class Attachments {
        public String id;
        public String name;
        public String streamId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The stream id is turned into a full URL by Constants.buildStreamUrl, but only when
         * StringUtils.isStringOk accepts it. Otherwise the result is "".
         */
        public String getStreamId() {
            return StringUtils.isStringOk(streamId) ? Constants.buildStreamUrl(streamId) : "";
        }
    }

    public class Participants {

        public String code;
        public String fullname;
        public String initials;
        public String jobPosition;

        public String getFullname() {
            return fullname;
        }

        public String getCode() {
            return code;
        }

        /**
         * This is the only setter among the inner classes. It lets a participant's display name be
         * replaced after loading.
         */
        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public String getInitials() {
            return initials;
        }

        public String getJobPosition() {
            return jobPosition;
        }
    }

    public class Actions {

        public String id;
        public String authorCode;
        public String authorInitials;
        public String authorName;
        public String createDate;
        public String infoText;


        public String getId() {
            return id;
        }

        public String getAuthorCode() {
            return authorCode;
        }

        public String getInfoText() {
            return infoText;
        }

        /**
         * The Context is passed on to BiDateUtils.getDisplayableTime to build a relative or
         * localized time. The raw createDate goes in without the isStringOk guard used by the date
         * getters above.
         */
        public String getCreateDate(Context context) {
            return BiDateUtils.getDisplayableTime(createDate, context);
        }

        public String getAuthorInitials() {
            return authorInitials;
        }

        public String getAuthorName() {
            return authorName;
        }
    }

    public class Comments {
        public String id;
        public String authorCode;
        public String authorName;
        public String message;
        public String createDate;
        public boolean isFromCurrentUser;

        public String getId() {
            return id;
        }

        public String getAuthorCode() {
            return authorCode;
        }

        public String getAuthorName() {
            return authorName;
        }

        public String getMessage() {
            return message;
        }

        /**
         * This works the same way as Actions.getCreateDate: it needs a Context and passes the raw
         * createDate straight to BiDateUtils.getDisplayableTime.
         */
        public String getCreateDate(Context context) {
            return BiDateUtils.getDisplayableTime(createDate, context);
        }

        public boolean getIsFromCurrentUser() {
            return isFromCurrentUser;
        }
    }

    public class Labels {
        public String id;
        public String boardLabelId;
        public String title;
        public String color;

        /**
         * The explicit constructor is package-private. Code in other packages cannot write
         * taskInfo.new Labels(), but it can still read labels obtained from the task.
         */
        Labels() {
        }

        public String getId() {
            return id;
        }

        public String getBoardLabelId() {
            return boardLabelId;
        }

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }
    }

    public class CheckLists {

        //CHECKLIST
        public String id;
        public String title;
        public List<Items> items;

        public String getTitle() {
            return title;
        }

        public List<Items> getItems() {
            return items;
        }

        public String getId() {
            return id;
        }

        //ITEMS
        public class Items {

            public String id;
            public String text;
            public boolean isCompleted;

            public String getText() {
                return text;
            }

            public String getId() {
                return id;
            }

            public boolean isCompleted() {
                return isCompleted;
            }
        }
    }

    public class Subtasks {

        public String id;
        /**
         * A subtask has both its own id and a subtaskId. The shown code does not relate the two,
         * so use each one as the field it is.
         */
        public String subtaskId;
        public String topic;
        public String number;
        public String boardColumnName;

        public String getId() {
            return id;
        }

        public String getSubtaskId() {
            return subtaskId;
        }

        public String getTopic() {
            return topic;
        }

        public String getNumber() {
            return number;
        }

        public String getBoardColumnName() {
            return boardColumnName;
        }
    }

}
