/*
 * Models one board as a tree: the board holds a list of columns, and each column holds a list of
 * tasks. Columns and Tasks are non-static inner classes, so each instance is tied to an enclosing
 * board or column. Creating one directly needs that outer instance, for example board.new
 * Columns(). Only getters are given, so the tree is filled through the public fields. Only the
 * task creation date is reformatted on read.
 */
package bi.bigroup.life.data.models.bioffice.boards;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

public class BoardTasksList {

    public String id;
    public String name;
    public String createDate;
    public String creatorCode;
    /**
     * This is null until it is assigned. getColumns returns the list itself, not a copy.
     */
    public List<Columns> columns;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatorCode() {
        return creatorCode;
    }

    public List<Columns> getColumns() {
        return columns;
    }


    public class Columns {
        public String id;
        public String name;
        /**
         * The column's position is a String, while a task's positionIndex below is an int. Sorting
         * columns therefore needs the text parsed first, or else it is compared as text.
         */
        public String positionIndex;
        public List<Tasks> tasks;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPositionIndex() {
            return positionIndex;
        }

        public List<Tasks> getTasks() {
            return tasks;
        }

        public class Tasks {
            public String id;
            public String createDate;
            public String topic;
            public String description;
            public String startDate;
            public String endDate;
            public int positionIndex;
            public String boardColumnId;
            public int statusCode;
            public String statusDisplayName;
            public boolean isClosed;
            public int numberOfDaysToBeExpired;
            /**
             * The expiry flag is kept as a String, unlike the boolean isClosed. Callers compare
             * its text rather than testing a boolean.
             */
            public String isExpired;
            public int messagesQuantity;
            public int checklistItemsQuantity;
            public int completedChecklistsQuantity;
            public int attachmentsQuantity;


            public String getId() {
                return id;
            }

            /**
             * The raw date goes through BiDateUtils.getTasksDate only when StringUtils.isStringOk
             * accepts it. Anything it rejects gives "", so the result is never the raw string.
             */
            public String getCreateDate() {
                return StringUtils.isStringOk(createDate) ? BiDateUtils.getTasksDate(createDate) : "";
            }

            public String getTopic() {
                return topic;
            }

            public String getDescription() {
                return description;
            }

            public int getPositionIndex() {
                return positionIndex;
            }

            public String getBoardColumnId() {
                return boardColumnId;
            }

            public int getStatusCode() {
                return statusCode;
            }

            public String getStatusDisplayName() {
                return statusDisplayName;
            }

            public boolean isClosed() {
                return isClosed;
            }

            public int getNumberOfDaysToBeExpired() {
                return numberOfDaysToBeExpired;
            }

            public String getIsExpired() {
                return isExpired;
            }

            public int getMessagesQuantity() {
                return messagesQuantity;
            }

            public int getChecklistItemsQuantity() {
                return checklistItemsQuantity;
            }

            public int getCompletedChecklistsQuantity() {
                return completedChecklistsQuantity;
            }

            public int getAttachmentsQuantity() {
                return attachmentsQuantity;
            }
        }
    }
}
