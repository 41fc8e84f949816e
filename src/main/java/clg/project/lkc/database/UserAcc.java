package clg.project.lkc.database;

/**
 * The signed-in student as kept by UserRepo. LoginActivity fills the fields; the others read them.
 */
public class UserAcc {
    public String id;
    public String email;
    public String password;
    public String myClassid;
    public String semesterID;
    public String token;
    public String fcmtoken;
}
