package bi.bigroup.life.data.models.user.results;

/**
 * A result (KPI) of the user. The tree only passes it to the results view and reads none of its
 * members.
 */
@SuppressWarnings("unused")
public class Results {
}
