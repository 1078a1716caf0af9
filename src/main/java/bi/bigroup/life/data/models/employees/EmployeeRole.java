/*
 * Role names as String constants, each equal to its own identifier; a class, not an enum, so
 * callers compare plain strings.
 */
package bi.bigroup.life.data.models.employees;

public class EmployeeRole {

    public static final String PR = "PR";
    public static final String HR = "HR";
    public static final String LEAN = "LEAN";
    public static final String TOP7 = "TOP7";
    public static final String MODERATOR = "MODERATOR";

}
