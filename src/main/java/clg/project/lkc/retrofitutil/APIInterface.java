/*
 * Declares each call to the college API as a GET with query parameters. Retrofit turns each method
 * into a request against the base URL set in APIClient, and parses the reply into the type named
 * in Call. Paths have no leading slash, so they are appended to the base URL's path. Nothing is
 * sent until a caller enqueues or executes the returned Call.
 */
package clg.project.lkc.retrofitutil;

import clg.project.lkc.model.LocationModel;
import clg.project.lkc.model.ModelAssignment;
import clg.project.lkc.model.ModelAttendance;
import clg.project.lkc.model.ModelChangePassword;
import clg.project.lkc.model.ModelImageResult;
import clg.project.lkc.model.ModelLogin;
import clg.project.lkc.model.ModelOrder;
import clg.project.lkc.model.ModelResources;
import clg.project.lkc.model.ModelResult;
import clg.project.lkc.model.ModelSemester;
import clg.project.lkc.model.ModelSubject;
import clg.project.lkc.model.StudenDataModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIInterface {

    @GET("v1/user/login")
    Call<ModelLogin> checkLogin(@Query("username") String username, @Query("password") String password);

    @GET("v1/user/details")
    Call<StudenDataModel> getStudentDetails(@Query("student_id") String studentId);

    @GET("v1/user/token")
    Call<ModelImageResult> registerToken(@Query("email") String email, @Query("token") String token);

    /**
     * A null argument drops that query parameter from the URL instead of sending an empty value.
     */
    @GET("v1/semesters")
    Call<ModelSemester> getSemesters(@Query("student_id") String studentId);

    /**
     * The ids narrow step by step: subjects need student, class and semester, and assignments and
     * resources add a subject id.
     */
    @GET("v1/subjects")
    Call<ModelSubject> getSubjects(@Query("student_id") String studentId, @Query("class_id") String classId,
                                   @Query("semester_id") String semesterId);

    @GET("v1/assignments")
    Call<ModelAssignment> getAssignment(@Query("student_id") String studentId, @Query("class_id") String classId,
                                        @Query("semester_id") String semesterId, @Query("subject_id") String subjectId);

    @GET("v1/eresources")
    Call<ModelResources> getResources(@Query("student_id") String studentId, @Query("class_id") String classId,
                                      @Query("semester_id") String semesterId, @Query("subject_id") String subjectId);

    @GET("v1/results")
    Call<ModelResult> getResults(@Query("student_id") String studentId, @Query("class_id") String classId,
                                 @Query("semester_id") String semesterId);

    /**
     * Attendance adds a date to the four ids and sends it exactly as given.
     */
    @GET("v1/attendance")
    Call<ModelAttendance> getAttendance(@Query("student_id") String studentId, @Query("class_id") String classId,
                                        @Query("semester_id") String semesterId, @Query("subject_id") String subjectId,
                                        @Query("date") String date);

    @GET("v1/user/changepassword")
    Call<ModelChangePassword> changePassword(@Query("student_id") String studentId, @Query("old_password") String oldPassword,
                                             @Query("new_password") String newPassword);

    /**
     * Call<String> means the scalars converter returns the reply body as raw text.
     */
    @GET("v1/locations/updatelocation")
    Call<String> updateLocation(@Query("lat") String lat, @Query("lng") String lng,
                                @Query("access_token") String accessToken);

    /**
     * The reply is parsed into LocationModel, whose only field is status.
     */
    @GET("v1/user/status")
    Call<LocationModel> updateStatus(@Query("student_id") String studentId, @Query("status") String status);

    /**
     * The reply is parsed into the nested ModelOrder tree down to its items list.
     */
    @GET("v1/requests/sendrequest")
    Call<ModelOrder> getOrder(@Query("send_to") String sendTo, @Query("message") String message);
}
