/*
 * Carries the login result: a token, the login name, a role list and an employee code. Its getters
 * return the fields as they are, with no defaults applied, so any of them may be null.
 */
package bi.bigroup.life.data.models.auth;

import java.util.List;

@SuppressWarnings("unused")
public class Auth {
    public String token;
    public String login;

    public List<String> roles;

    public String employeeCode;

    public String getToken() {
        return token;
    }

    public String getLogin() {
        return login;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public List<String> getRoles() {
        return roles;
    }
}
