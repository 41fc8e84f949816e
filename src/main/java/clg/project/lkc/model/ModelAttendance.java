/*
 * Holds a status string and one Data record for a single attendance entry. The record has a date,
 * semester, subject and class identifiers, the student id, and an array of remark strings. Data is
 * a non-static inner class, so it is created from an existing ModelAttendance (model.new Data())
 * and then passed to setData.
 */
package clg.project.lkc.model;

public class ModelAttendance {
    private Data data;

    private String status;

    public Data getData ()
    {
        return data;
    }

    public void setData (Data data)
    {
        this.data = data;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [data = "+data+", status = "+status+"]";
    }

    public class Data
    {
        private String date;
        private String SemesterName;

        private String SubjectName;

        /**
         * Remarks may be null or of any length. The getter and setter hand over the array
         * reference itself, so editing the returned array changes this record.
         */
        private String[] Remarks;

        private String SemesterID;

        private String MyClassid;

        private String MyClassName;

        private String StudentId;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String semesterName) {
            SemesterName = semesterName;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String subjectName) {
            SubjectName = subjectName;
        }

        public String[] getRemarks() {
            return Remarks;
        }

        public void setRemarks(String[] remarks) {
            Remarks = remarks;
        }

        public String getSemesterID() {
            return SemesterID;
        }

        public void setSemesterID(String semesterID) {
            SemesterID = semesterID;
        }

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

        public String getStudentId()
        {
            return StudentId;
        }

        public void setStudentId (String StudentId)
        {
            this.StudentId = StudentId;
        }

        @Override
        public String toString()
        {
            // Arrays.toString is needed here because an array's own toString prints only its type
            // and hash. It renders elements as [a, b] and a null array as null.
            return "ClassPojo [date = "+date+", SemesterName = "+SemesterName+", SubjectName = "+SubjectName+", Remarks = "+java.util.Arrays.toString(Remarks)+", SemesterID = "+SemesterID+", MyClassid = "+MyClassid+", MyClassName = "+MyClassName+", StudentId = "+StudentId+"]";
        }
    }
}
