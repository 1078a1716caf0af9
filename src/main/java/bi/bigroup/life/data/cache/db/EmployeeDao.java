package bi.bigroup.life.data.cache.db;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import bi.bigroup.life.data.models.employees.Employee;

import java.util.List;

@Dao
public interface EmployeeDao {

    /**
     * An employee whose key is already stored is skipped; the stored row stays as it was.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertEmployee(Employee employee);

    /**
     * Fails on the first conflicting employee, and then none of the list is kept.
     */
    @Insert
    void insertMultipleEmployees(List<Employee> employees);

    /**
     * Despite the name, conflicting employees are skipped, not replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertOrReplaceEmployees(Employee... employees);

    @Delete
    void deleteEmployee(Employee employee);

    @Delete
    void deleteUsers(Employee user1, Employee user2);

    @Query("DELETE FROM employee")
    void deleteAllEmployees();

    @Query("select * from employee")
    List<Employee> loadAllEmployees();

    /**
     * Runs on the caller's thread and returns null when no employee has this code.
     */
    @Query("select * from employee where code = :code")
    Employee loadUserByCode(String code);
}
