/*
 * Holds a response made of a status string and a Data payload. The payload carries semester, class
 * and student identifiers plus a list of assignment entries, each with a path, an assignment date,
 * a submission date and a subject. ModelAssignment owns one Data, and Data owns an ArrayList of
 * AssignmentDetails. Every value is a plain String that is never parsed or checked, and the
 * toString methods chain down, so printing the outer object prints the whole tree.
 */
package clg.project.lkc.model;

import java.util.ArrayList;

public class ModelAssignment {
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

    /**
     * Data is a non-static inner class, so building one needs an enclosing instance, as in
     * model.new Data(). It is not attached to that instance by construction, so setData must still
     * be called.
     */
    public class Data
    {
        private String SemesterName;

        private String SemesterID;

        private String MyClassid;

        private String MyClassName;

        private ArrayList<AssignmentDetails> AssignmentDetails;

        private String StudentId;

        public String getSemesterName() {
            return SemesterName;
        }

        public void setSemesterName(String semesterName) {
            SemesterName = semesterName;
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

        /**
         * Stores the caller's list reference as is, and the getter below returns that same
         * reference, so later changes to the list are seen through this object.
         */
        public void setAssignmentDetails(ArrayList<AssignmentDetails> assignmentDetails) {
            AssignmentDetails = assignmentDetails;
        }

        public ArrayList<AssignmentDetails> getAssignmentDetails() {
            return AssignmentDetails;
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
            // AssignmentDetails is printed through ArrayList.toString, which calls each entry's
            // toString; a null list prints as null.
            return "ClassPojo [SemesterName = "+SemesterName+", SemesterID = "+SemesterID+", MyClassid = "+MyClassid+", MyClassName = "+MyClassName+", AssignmentDetails = "+AssignmentDetails+", StudentId = "+StudentId+"]";
        }

        /**
         * Also a non-static inner class, so an instance needs an enclosing Data, as in data.new
         * AssignmentDetails().
         */
        public class AssignmentDetails
        {
            private String path;

            /**
             * Both dates are kept as raw Strings, and nothing here parses, compares or checks
             * their format.
             */
            private String assigndate;

            private String submitdate;

            private String Subject;


            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getAssigndate() {
                return assigndate;
            }

            public void setAssigndate(String assigndate) {
                this.assigndate = assigndate;
            }

            public String getSubmitdate() {
                return submitdate;
            }

            public void setSubmitdate(String submitdate) {
                this.submitdate = submitdate;
            }

            public String getSubject() {
                return Subject;
            }

            public void setSubject(String subject) {
                Subject = subject;
            }

            @Override
            public String toString()
            {
                return "ClassPojo [path = "+path+", assigndate = "+assigndate+", submitdate = "+submitdate+", Subject = "+Subject+"]";
            }
        }

    }
}
