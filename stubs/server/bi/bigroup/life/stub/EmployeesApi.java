// Stand-in for the backend of bi.bigroup.life, which can't be had here: a small in-memory
// replacement server used by the tests and the start command. It speaks JSON only and does not use the app's classes.
package bi.bigroup.life.stub;

import java.util.ArrayList;

/**
 * The signed-in employee's profile and employee avatars.
 */
final class EmployeesApi {
    private EmployeesApi() {
    }

    static void register(Router router, final Store store) {
        router.get("api/Employees/Profile", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                return StubResponse.json(profile(store, request.employee()));
            }
        });

        // Public: the app loads avatars through Picasso / plain URL connections.
        router.addPublic("GET", "api/Employees/{code}/Avatar", new Router.Handler() {
            @Override
            public StubResponse handle(StubRequest request) {
                Store.Blob avatar = store.getAvatar(request.param("code"));
                if (avatar == null) throw HttpError.notFound("Аватар не найден");
                return StubResponse.bytes(avatar.contentType, avatar.bytes);
            }
        });
    }

    /** The employee as the app's User model. */
    static Json.User profile(Store store, Employee e) {
        Json.User u = new Json.User();
        u.employeeCode = e.code;
        u.code = e.code;
        u.login = e.login;
        u.fullname = e.getFullname();
        u.lastname = e.lastname;
        u.firstname = e.firstname;
        u.middlename = e.middlename;
        u.position = e.position;
        u.department = e.department;
        u.company = e.company;
        u.email = e.email;
        u.workPhoneNumber = e.workPhoneNumber;
        u.mobilePhoneNumber = e.mobilePhoneNumber;
        u.birthDate = e.birthDate;
        Employee admin = store.getEmployee(e.administrativeChiefCode);
        if (admin != null) {
            u.administrativeChiefCode = admin.code;
            u.administrativeChiefName = admin.getFullname();
        }
        Employee functional = store.getEmployee(e.functionalChiefCode);
        if (functional != null) {
            u.functionalChiefCode = functional.code;
            u.functionalChiefName = functional.getFullname();
        }
        u.roles = new ArrayList<String>(e.roles);
        u.hobbies = new ArrayList<Json.Hobby>(e.hobbies);
        u.tshirtSize = e.tshirtSize;
        u.shoesSize = e.shoesSize;
        u.height = e.height;
        u.dreamingEducation = e.dreamingEducation;
        u.iin = e.iin;
        u.familyStatus = e.familyStatus;
        u.gender = e.gender;
        u.childrenQuantity = e.childrenQuantity;
        u.address = e.address;
        u.totalExperience = e.totalExperience;
        u.lastMedicalExamination = e.lastMedicalExamination;
        u.nextMedicalExamination = e.nextMedicalExamination;
        u.educations = new ArrayList<Json.Education>(e.educations);
        u.movements = new ArrayList<Json.Movement>(e.movements);
        return u;
    }
}
