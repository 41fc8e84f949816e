/*
 * Holds a status string and a Data payload listing marks for one semester and class. The payload
 * has semester, class and student identifiers plus an ArrayList of MarksDetails, each pairing a
 * subject with its marks. There is one Data per ModelResult and many MarksDetails per Data, all as
 * non-static inner classes built from an enclosing instance. Printing the outer object prints
 * every entry through the chained toString methods.
 */
package clg.project.lkc.model;

import java.util.ArrayList;

public class ModelResult {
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
        /**
         * This field is null until setMarksDetails runs, and the getter returns this same list, so
         * edits made through it change this Data.
         */
        private ArrayList<MarksDetails> MarksDetails;

        private String SemesterName;

        private String SemesterID;

        private String MyClassid;

        private String MyClassName;

        private String StudentId;

        public ArrayList<ModelResult.Data.MarksDetails> getMarksDetails() {
            return MarksDetails;
        }

        public void setMarksDetails(ArrayList<ModelResult.Data.MarksDetails> marksDetails) {
            MarksDetails = marksDetails;
        }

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
            // MarksDetails prints through ArrayList.toString, so each entry appears as its own
            // ClassPojo string inside brackets.
            return "ClassPojo [MarksDetails = "+MarksDetails+", SemesterName = "+SemesterName+", SemesterID = "+SemesterID+", MyClassid = "+MyClassid+", MyClassName = "+MyClassName+", StudentId = "+StudentId+"]";
        }

        /**
         * Needs an enclosing Data to construct, as in data.new MarksDetails().
         */
        public class MarksDetails
        {
            /**
             * Marks are kept as a String that nothing here parses, so a value such as 78 or a
             * non-numeric grade is stored unchanged.
             */
            private String marks;

            private String Subject;

            public String getMarks() {
                return marks;
            }

            public void setMarks(String marks) {
                this.marks = marks;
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
                return "ClassPojo [marks = "+marks+", Subject = "+Subject+"]";
            }
        }

    }
}
