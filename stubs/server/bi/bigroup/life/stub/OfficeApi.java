// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * BI Office: documents, approval tasks (with their protocol, answers and attached files),
 * vacation requests; and the employee search that the office's pickers use.
 */
final class OfficeApi {
    private OfficeApi() {
    }

    static void register(Router router, final Store store) {
        // Employees whose name, login or position contains the text (case-insensitive); an
        // optional role narrows the list to the employees with that role.
        router.get("api/Employees/Search", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                String text = request.query("text");
                String role = request.query("role");
                String needle = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Employee e : store.getEmployees()) {
                    if (role != null && !role.isEmpty() && !e.hasRole(role)) continue;
                    String hay = (e.getFullname() + " " + e.login + " " + e.position).toLowerCase(Locale.ROOT);
                    if (hay.contains(needle)) out.add(employeeRow(e));
                }
                return StubResponse.json(out);
            }
        });
    }

    /** The employee as the app's Employee row. */
    static Map<String, Object> employeeRow(Employee e) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("code", e.code);
        m.put("employeeCode", e.code);
        m.put("fullname", e.getFullname());
        m.put("firstname", e.firstname);
        m.put("login", e.login);
        m.put("jobPosition", e.position);
        m.put("position", e.position);
        m.put("company", e.company);
        m.put("departmentName", e.department);
        m.put("email", e.email);
        m.put("workPhoneNumber", e.workPhoneNumber);
        m.put("mobilePhoneNumber", e.mobilePhoneNumber);
        return m;
    }
}
