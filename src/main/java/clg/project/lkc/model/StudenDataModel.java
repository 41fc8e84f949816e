/*
 * Holds a status string and one Data record describing a student. The record has a name, a
 * father's name, a roll number, a student id, and the class and semester ids and names. Data is a
 * non-static inner class, so it is made from an existing StudenDataModel (model.new Data()) and
 * then stored with setData, and every value is an unchecked String.
 */
package clg.project.lkc.model;

/**
 * Neither this class nor Data overrides toString, so printing either one shows only the class name
 * and a hash code rather than the field values.
 */
public class StudenDataModel {
    private Data data;

    private String status;

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public class Data
    {
        private String FatherName;

        private String MyClassName;

        private String MyClassid;

        /**
         * The roll number is a String, so leading zeros or letters are kept as given and nothing
         * here compares it numerically.
         */
        private String Rollno;

        private String SemesterID;

        private String SemesterName;

        private String StudentId;

        private String StudentName;

        public String getMyClassid() {
            return MyClassid;
        }

        public void setMyClassid(String myClassid) {
            MyClassid = myClassid;
        }

        public String getMyClassName() {
            return MyClassName;
        }

        public void setMyClassName(String myClassName) {
            MyClassName = myClassName;
        }

        public String getStudentId() {
            return StudentId;
        }

        public void setStudentId(String studentId) {
            StudentId = studentId;
        }

        public String getSemesterID() {
            return SemesterID;
        }

        public void setSemesterID(String semesterID) {
            SemesterID = semesterID;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String semesterName) {
            SemesterName = semesterName;
        }

        public String getStudentName() {
            return StudentName;
        }

        public void setStudentName(String studentName) {
            StudentName = studentName;
        }

        public String getFatherName() {
            return FatherName;
        }

        public void setFatherName(String fatherName) {
            FatherName = fatherName;
        }

        public String getRollno() {
            return Rollno;
        }

        public void setRollno(String rollno) {
            Rollno = rollno;
        }
    }

}
