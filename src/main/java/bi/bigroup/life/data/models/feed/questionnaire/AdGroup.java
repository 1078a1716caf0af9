/*
 * Plain holder for an account name, display name and email.
 */
package bi.bigroup.life.data.models.feed.questionnaire;

public class AdGroup {

    public String accountName;
    public String displayName;
    public String email;
}
