package bi.bigroup.life.data.models.user.results;

/**
 * A result (KPI) of the user: what was measured and the value reached.
 */
@SuppressWarnings("unused")
public class Results {

    public String title;
    public String value;
}
