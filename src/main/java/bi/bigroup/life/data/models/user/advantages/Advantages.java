package bi.bigroup.life.data.models.user.advantages;

/**
 * An employee advantage (benefit). The tree only passes it to the advantages view and reads none
 * of its members.
 */
@SuppressWarnings("unused")
public class Advantages {
}
