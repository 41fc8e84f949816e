/*
 * Flat holder for one request record, with no nested payload or status wrapper. It has eight
 * String fields covering an id, the request text, its status, the sender, two names, and the sent
 * and updated dates. Each field has a plain getter and setter, and no field is checked or
 * converted.
 */
package clg.project.lkc.model;

public class ModelRequestList {

    /**
     * All eight fields share one declaration, and each stays null until its setter runs.
     */
    private String request_status, request_by, request, date_sent, rname, sname, date_update, id;

    public String getRequest_status() {
        return request_status;
    }

    public void setRequest_status(String request_status) {
        this.request_status = request_status;
    }

    public String getRequest_by() {
        return request_by;
    }

    public void setRequest_by(String request_by) {
        this.request_by = request_by;
    }

    public String getRequest() {
        return request;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public String getDate_sent() {
        return date_sent;
    }

    public void setDate_sent(String date_sent) {
        this.date_sent = date_sent;
    }

    public String getRname() {
        return rname;
    }

    public void setRname(String rname) {
        this.rname = rname;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getDate_update() {
        return date_update;
    }

    public void setDate_update(String date_update) {
        this.date_update = date_update;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public String toString()
    {
        // Null fields print as the word null, and the label uses the class name rather than
        // ClassPojo.
        return "ModelRequestList [request_status = "+request_status+", request_by = "+request_by+", request = "+request+", date_sent = "+date_sent+", rname = "+rname+", sname = "+sname+", date_update = "+date_update+", id = "+id+"]";
    }
}
