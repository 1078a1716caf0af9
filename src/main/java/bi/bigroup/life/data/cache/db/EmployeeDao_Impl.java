/*
 * Stores, deletes and reads Employee rows in an SQLite table through Room, implementing
 * EmployeeDao over one RoomDatabase. The constructor prepares four reusable statements: two
 * inserts that differ only in their conflict clause (OR IGNORE versus OR ABORT), a delete keyed by
 * id, and a delete of every row. Each write method wraps its statement calls in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception anywhere rolls back all of that
 * call's changes. The two readers run a query, map each cursor row back into an Employee field by
 * field, and close the cursor and release the query in finally. The column order in the insert
 * SQL, the bind indexes and the column names read back must stay in step with each other and with
 * the Employee fields.
 */
package bi.bigroup.life.data.cache.db;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import bi.bigroup.life.data.models.employees.Employee;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared as raw types, so calls such as insert(employee) on them
 * would otherwise raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public class EmployeeDao_Impl implements EmployeeDao {
  /**
   * Database that every statement below is created against, and whose transactions each write
   * method opens and closes on the calling thread.
   */
  private final RoomDatabase __db;

  /**
   * Insert used by insertEmployee and insertOrReplaceEmployees; with OR IGNORE, a row that breaks
   * a table constraint, such as a duplicate key, is skipped without an exception and the stored
   * row stays as it was.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEmployee;

  /**
   * Insert used only by insertMultipleEmployees; with OR ABORT, a constraint conflict throws, and
   * the surrounding transaction then rolls back every row of that call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEmployee_1;

  /**
   * Deletes by matching the id column alone; no other field of the passed Employee affects which
   * row is removed.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfEmployee;

  /**
   * One statement with no parameters, reused across calls; each use must pair acquire with
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEmployees;

  /**
   * Builds all four statement holders; none of them runs SQL here, they only hold the query text
   * and the binding logic until a DAO method uses them.
   */
  public EmployeeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmployee = new EntityInsertionAdapter<Employee>(__db) {
      @Override
      public String createQuery() {
        // Column names and placeholders are positional: placeholder n receives whatever bind puts
        // at index n, so adding or reordering a column means changing this list, the placeholder
        // count and every bind index together.
        return "INSERT OR IGNORE INTO `Employee`(`id`,`code`,`fullname`,`firstname`,`login`,`birthDate`,`jobPosition`,`company`,`companyName`,`departmentName`,`division`,`email`,`workPhoneNumber`,`mobilePhoneNumber`,`address`,`administrativeChiefName`,`administrativeChiefCode`,`functionalChiefName`,`functionalChiefCode`,`employmentType`,`eventType`,`employeeName`,`position`,`organization`,`department`,`eventDate`,`employeeCode`,`isBirthdayToday`,`hasAvatar`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employee value) {
        // Each nullable field is checked first because bindLong takes a primitive long and
        // bindString takes no null, so a null field must go through bindNull to be stored as SQL
        // NULL.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          // value.id is unboxed to long here; the null branch above is what keeps a null id from
          // throwing.
          stmt.bindLong(1, value.id);
        }
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.fullname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullname);
        }
        if (value.firstname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.firstname);
        }
        if (value.login == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.login);
        }
        if (value.birthDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.birthDate);
        }
        if (value.jobPosition == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jobPosition);
        }
        if (value.company == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.company);
        }
        if (value.companyName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.companyName);
        }
        if (value.departmentName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.departmentName);
        }
        if (value.division == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.division);
        }
        if (value.email == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.email);
        }
        if (value.workPhoneNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.workPhoneNumber);
        }
        if (value.mobilePhoneNumber == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mobilePhoneNumber);
        }
        if (value.address == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.address);
        }
        if (value.administrativeChiefName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.administrativeChiefName);
        }
        if (value.administrativeChiefCode == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.administrativeChiefCode);
        }
        if (value.functionalChiefName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.functionalChiefName);
        }
        if (value.functionalChiefCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.functionalChiefCode);
        }
        if (value.employmentType == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.employmentType);
        }
        if (value.eventType == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.eventType);
        }
        if (value.employeeName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.employeeName);
        }
        if (value.position == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.position);
        }
        if (value.organization == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.organization);
        }
        if (value.department == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.department);
        }
        if (value.eventDate == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.eventDate);
        }
        if (value.employeeCode == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.employeeCode);
        }
        // Booleans are stored as integers: Boolean.TRUE binds 1, Boolean.FALSE binds 0, and null
        // binds SQL NULL, so three states survive a round trip through loadAllEmployees.
        final Integer _tmp;
        _tmp = value.isBirthdayToday == null ? null : (value.isBirthdayToday ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.hasAvatar == null ? null : (value.hasAvatar ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        // Status is turned into a string by Converters before binding; whenever that conversion
        // yields null, the column is stored as NULL.
        final String _tmp_2 = Converters.statusFromObject(value.status);
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
      }
    };
    // Second insert adapter; its bind mirrors the first field for field, so any change to one bind
    // method must be repeated in the other.
    this.__insertionAdapterOfEmployee_1 = new EntityInsertionAdapter<Employee>(__db) {
      @Override
      public String createQuery() {
        // Same 30 columns and placeholders as the OR IGNORE query; only the conflict clause
        // differs.
        return "INSERT OR ABORT INTO `Employee`(`id`,`code`,`fullname`,`firstname`,`login`,`birthDate`,`jobPosition`,`company`,`companyName`,`departmentName`,`division`,`email`,`workPhoneNumber`,`mobilePhoneNumber`,`address`,`administrativeChiefName`,`administrativeChiefCode`,`functionalChiefName`,`functionalChiefCode`,`employmentType`,`eventType`,`employeeName`,`position`,`organization`,`department`,`eventDate`,`employeeCode`,`isBirthdayToday`,`hasAvatar`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employee value) {
        // Index 1 is id, matching the first name in the column list above; the remaining indexes
        // follow that list in order.
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.code == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.code);
        }
        if (value.fullname == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.fullname);
        }
        if (value.firstname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.firstname);
        }
        if (value.login == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.login);
        }
        if (value.birthDate == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.birthDate);
        }
        if (value.jobPosition == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.jobPosition);
        }
        if (value.company == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.company);
        }
        if (value.companyName == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.companyName);
        }
        if (value.departmentName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.departmentName);
        }
        if (value.division == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.division);
        }
        if (value.email == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.email);
        }
        if (value.workPhoneNumber == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.workPhoneNumber);
        }
        if (value.mobilePhoneNumber == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.mobilePhoneNumber);
        }
        if (value.address == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.address);
        }
        if (value.administrativeChiefName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.administrativeChiefName);
        }
        if (value.administrativeChiefCode == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.administrativeChiefCode);
        }
        if (value.functionalChiefName == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.functionalChiefName);
        }
        if (value.functionalChiefCode == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.functionalChiefCode);
        }
        if (value.employmentType == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.employmentType);
        }
        if (value.eventType == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.eventType);
        }
        if (value.employeeName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.employeeName);
        }
        if (value.position == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.position);
        }
        if (value.organization == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.organization);
        }
        if (value.department == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.department);
        }
        if (value.eventDate == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.eventDate);
        }
        if (value.employeeCode == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.employeeCode);
        }
        final Integer _tmp;
        // Same boolean encoding as the first adapter: true becomes 1, false becomes 0, null
        // becomes NULL.
        _tmp = value.isBirthdayToday == null ? null : (value.isBirthdayToday ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, _tmp);
        }
        final Integer _tmp_1;
        _tmp_1 = value.hasAvatar == null ? null : (value.hasAvatar ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        // Status string produced by the same Converters call as the first adapter, so both inserts
        // store identical text for one status.
        final String _tmp_2 = Converters.statusFromObject(value.status);
        if (_tmp_2 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfEmployee = new EntityDeletionOrUpdateAdapter<Employee>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound; an Employee whose id is null binds NULL, and `id` = NULL is never true
        // in SQL, so such a call deletes nothing.
        return "DELETE FROM `Employee` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Employee value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.__preparedStmtOfDeleteAllEmployees = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No placeholders, so callers execute this statement without binding anything; it removes
        // every row of the table.
        String _query = "DELETE FROM employee";
        return _query;
      }
    };
  }

  /**
   * A single row inserted in its own transaction; if insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the row back.
   */
  @Override
  public void insertEmployee(Employee employee) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployee.insert(employee);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is closed even on failure; it commits
      // only if setTransactionSuccessful ran first.
      __db.endTransaction();
    }
  }

  /**
   * Whole list inserted in one transaction: for a list of three where the second row conflicts, OR
   * ABORT throws at the second, the first is rolled back and the third is never attempted. An
   * empty list commits an empty transaction.
   */
  @Override
  public void insertMultipleEmployees(List<Employee> employees) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployee_1.insert(employees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Every element of the varargs array is bound and executed through the OR IGNORE adapter inside
   * a single transaction, so the batch commits or rolls back as a unit.
   */
  @Override
  public void insertOrReplaceEmployees(Employee... employees) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmployee.insert(employees);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handle binds the employee's id into the delete statement and executes it; if no row has that
   * id, nothing changes and no exception is thrown.
   */
  @Override
  public void deleteEmployee(Employee employee) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEmployee.handle(employee);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes user1 before user2 in one transaction; if the second delete throws, the first is
   * rolled back too, so either both rows go or neither does.
   */
  @Override
  public void deleteUsers(Employee user1, Employee user2) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfEmployee.handle(user1);
      __deletionAdapterOfEmployee.handle(user2);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The shared statement is acquired before the transaction starts and released in finally after
   * endTransaction, so it is handed back for reuse even when the delete fails.
   */
  @Override
  public void deleteAllEmployees() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEmployees.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used, so callers cannot
      // tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEmployees.release(_stmt);
    }
  }

  /**
   * Reads every row with no ORDER BY, so list order is whatever SQLite returns; an empty table
   * gives an empty list, not null.
   */
  @Override
  public List<Employee> loadAllEmployees() {
    final String _sql = "select * from employee";
    // Zero arguments are declared because the query has no placeholders; the acquired query object
    // is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by column name once, before the loop; getColumnIndexOrThrow throws if
      // the result set lacks a named column, for example when the table schema and this mapping
      // disagree.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfFirstname = _cursor.getColumnIndexOrThrow("firstname");
      final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birthDate");
      final int _cursorIndexOfJobPosition = _cursor.getColumnIndexOrThrow("jobPosition");
      final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
      final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
      final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("departmentName");
      final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfWorkPhoneNumber = _cursor.getColumnIndexOrThrow("workPhoneNumber");
      final int _cursorIndexOfMobilePhoneNumber = _cursor.getColumnIndexOrThrow("mobilePhoneNumber");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfAdministrativeChiefName = _cursor.getColumnIndexOrThrow("administrativeChiefName");
      final int _cursorIndexOfAdministrativeChiefCode = _cursor.getColumnIndexOrThrow("administrativeChiefCode");
      final int _cursorIndexOfFunctionalChiefName = _cursor.getColumnIndexOrThrow("functionalChiefName");
      final int _cursorIndexOfFunctionalChiefCode = _cursor.getColumnIndexOrThrow("functionalChiefCode");
      final int _cursorIndexOfEmploymentType = _cursor.getColumnIndexOrThrow("employmentType");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeeName");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
      final int _cursorIndexOfDepartment = _cursor.getColumnIndexOrThrow("department");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeeCode");
      final int _cursorIndexOfIsBirthdayToday = _cursor.getColumnIndexOrThrow("isBirthdayToday");
      final int _cursorIndexOfHasAvatar = _cursor.getColumnIndexOrThrow("hasAvatar");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // List capacity is preset to the cursor's row count, so filling it does not need to grow the
      // backing array.
      final List<Employee> _result = new ArrayList<Employee>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Employee _item;
        _item = new Employee();
        // getInt cannot signal NULL, so isNull is checked first to keep a NULL id as null rather
        // than turning it into a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _item.id = null;
        } else {
          _item.id = _cursor.getInt(_cursorIndexOfId);
        }
        // String columns need no null check because an SQLite cursor's getString returns null for
        // a NULL value, which lands directly in the field.
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.fullname = _cursor.getString(_cursorIndexOfFullname);
        _item.firstname = _cursor.getString(_cursorIndexOfFirstname);
        _item.login = _cursor.getString(_cursorIndexOfLogin);
        _item.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
        _item.jobPosition = _cursor.getString(_cursorIndexOfJobPosition);
        _item.company = _cursor.getString(_cursorIndexOfCompany);
        _item.companyName = _cursor.getString(_cursorIndexOfCompanyName);
        _item.departmentName = _cursor.getString(_cursorIndexOfDepartmentName);
        _item.division = _cursor.getString(_cursorIndexOfDivision);
        _item.email = _cursor.getString(_cursorIndexOfEmail);
        _item.workPhoneNumber = _cursor.getString(_cursorIndexOfWorkPhoneNumber);
        _item.mobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.administrativeChiefName = _cursor.getString(_cursorIndexOfAdministrativeChiefName);
        _item.administrativeChiefCode = _cursor.getString(_cursorIndexOfAdministrativeChiefCode);
        _item.functionalChiefName = _cursor.getString(_cursorIndexOfFunctionalChiefName);
        _item.functionalChiefCode = _cursor.getString(_cursorIndexOfFunctionalChiefCode);
        _item.employmentType = _cursor.getString(_cursorIndexOfEmploymentType);
        _item.eventType = _cursor.getString(_cursorIndexOfEventType);
        _item.employeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.position = _cursor.getString(_cursorIndexOfPosition);
        _item.organization = _cursor.getString(_cursorIndexOfOrganization);
        _item.department = _cursor.getString(_cursorIndexOfDepartment);
        _item.eventDate = _cursor.getString(_cursorIndexOfEventDate);
        _item.employeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        // Reverses the insert encoding: NULL gives null, 0 gives false, and any nonzero value,
        // such as 1 or even 2, gives true.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
        }
        _item.isBirthdayToday = _tmp == null ? null : _tmp != 0;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHasAvatar)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
        }
        _item.hasAvatar = _tmp_1 == null ? null : _tmp_1 != 0;
        // Status is rebuilt from its stored string by Converters, the counterpart of the
        // conversion used when binding index 30.
        _item.status = Converters.statusFromString(_cursor.getString(_cursorIndexOfStatus));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor and query are freed in finally so a mapping exception partway through the rows does
      // not leave them open.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows whose code equals the argument and maps only the first one; it returns null when
   * none match.
   */
  @Override
    public Employee loadUserByCode(String _code) {
        final String _sql = "select * from employee where code = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds NULL, and code = NULL matches no row in SQL, so passing null always
        // yields a null result.
        if (_code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, _code);
        }
        // The query runs synchronously on the calling thread and returns the cursor with the bound
        // argument applied.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfFullname = _cursor.getColumnIndexOrThrow("fullname");
            final int _cursorIndexOfFirstname = _cursor.getColumnIndexOrThrow("firstname");
            final int _cursorIndexOfLogin = _cursor.getColumnIndexOrThrow("login");
            final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("birthDate");
            final int _cursorIndexOfJobPosition = _cursor.getColumnIndexOrThrow("jobPosition");
            final int _cursorIndexOfCompany = _cursor.getColumnIndexOrThrow("company");
            final int _cursorIndexOfCompanyName = _cursor.getColumnIndexOrThrow("companyName");
            final int _cursorIndexOfDepartmentName = _cursor.getColumnIndexOrThrow("departmentName");
            final int _cursorIndexOfDivision = _cursor.getColumnIndexOrThrow("division");
            final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
            final int _cursorIndexOfWorkPhoneNumber = _cursor.getColumnIndexOrThrow("workPhoneNumber");
            final int _cursorIndexOfMobilePhoneNumber = _cursor.getColumnIndexOrThrow("mobilePhoneNumber");
            final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
            final int _cursorIndexOfAdministrativeChiefName = _cursor.getColumnIndexOrThrow("administrativeChiefName");
            final int _cursorIndexOfAdministrativeChiefCode = _cursor.getColumnIndexOrThrow("administrativeChiefCode");
            final int _cursorIndexOfFunctionalChiefName = _cursor.getColumnIndexOrThrow("functionalChiefName");
            final int _cursorIndexOfFunctionalChiefCode = _cursor.getColumnIndexOrThrow("functionalChiefCode");
            final int _cursorIndexOfEmploymentType = _cursor.getColumnIndexOrThrow("employmentType");
            final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventType");
            final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeeName");
            final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
            final int _cursorIndexOfOrganization = _cursor.getColumnIndexOrThrow("organization");
            final int _cursorIndexOfDepartment = _cursor.getColumnIndexOrThrow("department");
            final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventDate");
            final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeeCode");
            final int _cursorIndexOfIsBirthdayToday = _cursor.getColumnIndexOrThrow("isBirthdayToday");
            final int _cursorIndexOfHasAvatar = _cursor.getColumnIndexOrThrow("hasAvatar");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
            final Employee _result;
            // moveToFirst is false when no row matched, which leads to the null result below; when
            // several rows share the code, only the first the cursor returns is mapped and the
            // rest are ignored.
            if (_cursor.moveToFirst()) {
                _result = new Employee();
                // Same NULL handling for id as in loadAllEmployees, so a NULL id stays null
                // instead of becoming a number.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _result.id = null;
                } else {
                    _result.id = _cursor.getInt(_cursorIndexOfId);
                }
                _result.code = _cursor.getString(_cursorIndexOfCode);
                _result.fullname = _cursor.getString(_cursorIndexOfFullname);
                _result.firstname = _cursor.getString(_cursorIndexOfFirstname);
                _result.login = _cursor.getString(_cursorIndexOfLogin);
                _result.birthDate = _cursor.getString(_cursorIndexOfBirthDate);
                _result.jobPosition = _cursor.getString(_cursorIndexOfJobPosition);
                _result.company = _cursor.getString(_cursorIndexOfCompany);
                _result.companyName = _cursor.getString(_cursorIndexOfCompanyName);
                _result.departmentName = _cursor.getString(_cursorIndexOfDepartmentName);
                _result.division = _cursor.getString(_cursorIndexOfDivision);
                _result.email = _cursor.getString(_cursorIndexOfEmail);
                _result.workPhoneNumber = _cursor.getString(_cursorIndexOfWorkPhoneNumber);
                _result.mobilePhoneNumber = _cursor.getString(_cursorIndexOfMobilePhoneNumber);
                _result.address = _cursor.getString(_cursorIndexOfAddress);
                _result.administrativeChiefName = _cursor.getString(_cursorIndexOfAdministrativeChiefName);
                _result.administrativeChiefCode = _cursor.getString(_cursorIndexOfAdministrativeChiefCode);
                _result.functionalChiefName = _cursor.getString(_cursorIndexOfFunctionalChiefName);
                _result.functionalChiefCode = _cursor.getString(_cursorIndexOfFunctionalChiefCode);
                _result.employmentType = _cursor.getString(_cursorIndexOfEmploymentType);
                _result.eventType = _cursor.getString(_cursorIndexOfEventType);
                _result.employeeName = _cursor.getString(_cursorIndexOfEmployeeName);
                _result.position = _cursor.getString(_cursorIndexOfPosition);
                _result.organization = _cursor.getString(_cursorIndexOfOrganization);
                _result.department = _cursor.getString(_cursorIndexOfDepartment);
                _result.eventDate = _cursor.getString(_cursorIndexOfEventDate);
                _result.employeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfIsBirthdayToday)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfIsBirthdayToday);
                }
                // Same integer-to-boolean decoding as loadAllEmployees: NULL gives null, 0 gives
                // false, any other value gives true.
                _result.isBirthdayToday = _tmp == null ? null : _tmp != 0;
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfHasAvatar)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfHasAvatar);
                }
                _result.hasAvatar = _tmp_1 == null ? null : _tmp_1 != 0;
                _result.status = Converters.statusFromString(_cursor.getString(_cursorIndexOfStatus));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and releases the query whether a row was found, none was found, or
            // mapping threw.
            _cursor.close();
            _statement.release();
        }
    }
}
