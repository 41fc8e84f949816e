package clg.project.lkc.model;

/**
 * Reply to a sign-in: a status string, the server's message and the student's id.
 */
public class ModelLogin {

    private String status;

    private String message;

    private String StudentId;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getStudentId() {
        return StudentId;
    }
}
