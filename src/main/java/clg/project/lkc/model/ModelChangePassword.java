package clg.project.lkc.model;

/**
 * Reply to a password change: a status string and, in data, the server's message.
 */
public class ModelChangePassword {

    private String status;

    private String data;

    public String getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
