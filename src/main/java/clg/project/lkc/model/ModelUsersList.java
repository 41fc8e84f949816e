package clg.project.lkc.model;

/**
 * A user's name and position; the coordinates arrive as strings.
 */
public class ModelUsersList {

    private String lat;

    private String lng;

    private String name;

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
