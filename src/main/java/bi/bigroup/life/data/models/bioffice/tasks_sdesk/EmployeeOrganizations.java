package bi.bigroup.life.data.models.bioffice.tasks_sdesk;

/**
 * An organization the employee works in, offered when applying for a vacation.
 */
@SuppressWarnings("unused")
public class EmployeeOrganizations {

    public String id;
    public String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
