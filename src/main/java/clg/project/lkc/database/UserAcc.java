package clg.project.lkc.database;

/**
 * The signed-in student as kept by UserRepo. LoginActivity fills the fields; the others read them.
 */
public class UserAcc {
    public String getId;
    public String getEmail;
    public String getPassword;
    public String getMyClassid;
    public String getSemesterID;
    public String getToken;
    public String getFcmtoken;
}
