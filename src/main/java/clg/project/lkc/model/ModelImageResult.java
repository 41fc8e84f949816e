/*
 * Holds the msg string parsed from the token-registration reply.
 */
package clg.project.lkc.model;

public class ModelImageResult {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
