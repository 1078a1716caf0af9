/*
 * Holds the summary of one questionnaire, with one plain getter per field. Every field is public
 * and mutable, so callers and deserializers can set values directly. The getters add no logic
 * except getImageUrl, which turns the stored image stream id into a link. Lists are returned as
 * stored, so a caller that edits a returned list edits this object's state.
 */
package bi.bigroup.life.data.models.feed.questionnaire;

import bi.bigroup.life.utils.Constants;
import bi.bigroup.life.utils.StringUtils;

import java.util.List;

public class QuestionnaireShortInfo {

  public String id;
  public String title;
  public String authorCode;
  public String authorName;
  public boolean isPublishedAsGroup;
  public String description;
  public int questionsQuantity;
  public boolean isAnonymous;
  public boolean isEditingAnswersAllowed;
  public boolean isDisableNewAnswer;
  public boolean isStatisticsVisible;
  public boolean isStatisticsDetailsVisible;
  public boolean isViewingAnswersAllowed;
  public boolean isAuthorVisible;
  public boolean isAvailableByLink;
  public int interviewedUsersQuantity;
  public boolean isCurrentUserInterviewed;
  /**
   * Each of these int type values sits beside a list of employee strings; this class reads them
   * only through separate getters and never checks one against the other.
   */
  public int isAvailableByLinkType;
  public List<String> isAvailableByLinkEmployees;
  public int isStatisticsDetailsVisibleType;
  public List<String> isStatisticsDetailsVisibleEmployees;
  public int type;
  public String typeDisplayName;
  public List<Integer> currentUserInterviewNumbers;
  /**
   * Kept as the raw string received; nothing here parses it.
   */
  public String endDate;
  public boolean isCompleteAfterNthInterview;
  public int nthInterviewCount;
  /**
   * Has no getter of its own; getImageUrl is the only method here that reads it.
   */
  public String imageStreamId;

  public String getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getAuthorCode() {
    return authorCode;
  }

  public String getAuthorName() {
    return authorName;
  }

  public boolean isPublishedAsGroup() {
    return isPublishedAsGroup;
  }

  public String getDescription() {
    return description;
  }

  public int getQuestionsQuantity() {
    return questionsQuantity;
  }

  public boolean isAnonymous() {
    return isAnonymous;
  }

  public boolean isEditingAnswersAllowed() {
    return isEditingAnswersAllowed;
  }

  public boolean isDisableNewAnswer() {
    return isDisableNewAnswer;
  }

  public boolean isStatisticsDetailsVisible() {
    return isStatisticsDetailsVisible;
  }

  public boolean isViewingAnswersAllowed() {
    return isViewingAnswersAllowed;
  }

  public boolean isStatisticsVisible() {
    return isStatisticsVisible;
  }

  public boolean isAuthorVisible() {
    return isAuthorVisible;
  }

  public boolean isAvailableByLink() {
    return isAvailableByLink;
  }

  public int getInterviewedUsersQuantity() {
    return interviewedUsersQuantity;
  }

  public boolean isCurrentUserInterviewed() {
    return isCurrentUserInterviewed;
  }

  public int getType() {
    return type;
  }

  public String getTypeDisplayName() {
    return typeDisplayName;
  }

  public List<Integer> getCurrentUserInterviewNumbers() {
    return currentUserInterviewNumbers;
  }

  public String getEndDate() {
    return endDate;
  }

  public boolean isCompleteAfterNthInterview() {
    return isCompleteAfterNthInterview;
  }

  public int getNthInterviewCount() {
    return nthInterviewCount;
  }

  /**
   * Returns an empty string instead of a URL whenever StringUtils.isStringOk rejects
   * imageStreamId; otherwise the id goes to Constants.buildStreamUrl and that result is returned
   * unchanged.
   */
  public String getImageUrl() {
    return StringUtils.isStringOk(imageStreamId) ? Constants.buildStreamUrl(imageStreamId) : "";
  }

  /**
   * Returns the stored list itself, which is null if the field was never set.
   */
  public List<String> getIsStatisticsDetailsVisibleEmployees() {
    return isStatisticsDetailsVisibleEmployees;
  }

  public int getIsStatisticsDetailsVisibleType() {
    return isStatisticsDetailsVisibleType;
  }

  public List<String> getIsAvailableByLinkEmployees() {
    return isAvailableByLinkEmployees;
  }

  public int getIsAvailableByLinkType() {
    return isAvailableByLinkType;
  }
}
