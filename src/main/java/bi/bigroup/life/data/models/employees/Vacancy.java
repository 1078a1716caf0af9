/*
 * Holds a vacancy's listing fields as public strings. Five getters pass their field through
 * StringUtils.replaceNull, while getId and getCity return the raw field and are the only two that
 * skip that call.
 */
package bi.bigroup.life.data.models.employees;

import bi.bigroup.life.utils.StringUtils;

public class Vacancy {

    /**
     * The class declares no constructor, so every field starts as null until assigned directly.
     */
    public String id, city;
    public String jobPosition, companyName, createDate, departmentName, salary;


    public String getJobPosition() {
        return StringUtils.replaceNull(jobPosition);
    }

    public String getCompanyName() {
        return StringUtils.replaceNull(companyName);
    }

    public String getCreateDate() {
        return StringUtils.replaceNull(createDate);
    }

    public String getDepartmentName() {
        return StringUtils.replaceNull(departmentName);
    }

    public String getSalary() {
        return  StringUtils.replaceNull(salary);
    }

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }
}
