/*
 * Represents a task sent for approval, together with its attached files and the answer buttons
 * offered for it. Getters return fields unchanged, except getDate, which formats the raw date, and
 * Files.getGuid, which turns the guid into a document stream URL. Files and AnswersVariants are
 * non-static inner classes, so creating one with new needs an enclosing ApproveTask instance.
 */
package bi.bigroup.life.data.models.bioffice;

import bi.bigroup.life.utils.BiDateUtils;
import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

public class ApproveTask {
    public String id;
    public String process_guid;
    public String title;
    public String author;
    public String author_guid;
    public String number;
    public String date;
    public String description;
    public String assigned;
    public String dueDate;
    public String deletedDate;
    /**
     * Approval state is kept as a string, not a boolean, so callers must compare text.
     */
    public String isApproved;
    public List<AnswersVariants> answersVariants;
    public List<Files> files;

    public String getId() {
        return id;
    }

    public String getProcess_guid() {
        return process_guid;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_guid() {
        return author_guid;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Formats the date through BiDateUtils.getNewsDate on every call; the raw value can only be
     * read through the public field.
     */
    public String getDate() {
        return BiDateUtils.getNewsDate(date);
    }

    public String getDescription() {
        return description;
    }

    public String getAssigned() {
        return assigned;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getDeletedDate() {
        return deletedDate;
    }

    public String getIsApproved() {
        return isApproved;
    }

    public List<Files> getFiles() {
        return files;
    }

    public List<AnswersVariants> getAnswersVariants() {
        return answersVariants;
    }

    public class Files {
        public String guid;
        public String name;
        public String extension;

        public String getGuid() {
            // Returns a stream URL built by Constants.buildStreamDocUrl rather than the guid
            // itself, or an empty string when StringUtils.isStringOk rejects the guid.
            return StringUtils.isStringOk(guid) ? Constants.buildStreamDocUrl(guid) : "";
        }

        public String getName() {
            return name;
        }

        public String getExtension() {
            return extension;
        }
    }

    public class AnswersVariants {
        public String id;
        public String task_guid;
        public String buttonCode;
        public String buttonName;

        public String getId() {
            return id;
        }

        public String getTask_guid() {
            return task_guid;
        }

        public String getButtonCode() {
            return buttonCode;
        }

        public String getButtonName() {
            return buttonName;
        }
    }
}
