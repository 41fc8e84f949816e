/*
 * Holds the status string parsed from the user-status call's reply.
 */
package clg.project.lkc.model;

public class LocationModel {

    private String status;

    public String getStatus() {
        return status;
    }
}
