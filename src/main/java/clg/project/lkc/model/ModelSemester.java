/*
 * Holds a status string and a Data payload describing a student's class and semesters. The payload
 * has the current semester's id and name, class and student identifiers, and an ArrayList of
 * SemesterDetails, each with an id, a name and a subject link string. ModelSemester owns one Data
 * and Data owns the list, and both nested types are non-static inner classes, so each is created
 * from an enclosing instance before being passed to its setter. Nothing here links
 * CurrentSemesterID to any entry's semid.
 */
package clg.project.lkc.model;

import java.util.ArrayList;

public class  ModelSemester {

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
         * This field is null until the setter runs, and the getter returns this same list rather
         * than a copy.
         */
        private ArrayList<SemesterDetails> semesterDetails;

        private String CurrentSemesterID;

        private String MyClassid;

        private String MyClassName;

        private String CurrentSemesterName;

        private String StudentId;

        public ArrayList<ModelSemester.Data.SemesterDetails> getSemesterDetails() {
            return semesterDetails;
        }

        public void setSemesterDetails(ArrayList<ModelSemester.Data.SemesterDetails> semesterDetails) {
            this.semesterDetails = semesterDetails;
        }

        public String getCurrentSemesterID() {
            return CurrentSemesterID;
        }

        public void setCurrentSemesterID(String currentSemesterID) {
            CurrentSemesterID = currentSemesterID;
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

        public String getCurrentSemesterName() {
            return CurrentSemesterName;
        }

        public void setCurrentSemesterName(String currentSemesterName) {
            CurrentSemesterName = currentSemesterName;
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
            return "ClassPojo [semesterDetails = "+semesterDetails+", CurrentSemesterID = "+CurrentSemesterID+", MyClassid = "+MyClassid+", MyClassName = "+MyClassName+", CurrentSemesterName = "+CurrentSemesterName+", StudentId = "+StudentId+"]";
        }

        /**
         * Needs an enclosing Data to construct, as in data.new SemesterDetails().
         */
        public class SemesterDetails
        {
            private String semid;

            private String semName;

            /**
             * The field itself is named getSubjectLink, so its accessors are getGetSubjectLink and
             * setGetSubjectLink. Renaming the field without them breaks the get/set naming pair.
             */
            private String getSubjectLink;

            public String getSemid() {
                return semid;
            }

            public void setSemid(String semid) {
                this.semid = semid;
            }

            public String getSemName() {
                return semName;
            }

            public void setSemName(String semName) {
                this.semName = semName;
            }

            public String getGetSubjectLink() {
                return getSubjectLink;
            }

            public void setGetSubjectLink(String getSubjectLink) {
                this.getSubjectLink = getSubjectLink;
            }

            @Override
            public String toString()
            {
                // Each list entry prints in this form inside the parent's bracketed list output.
                return "ClassPojo [semid = "+semid+", semName = "+semName+", getSubjectLink = "+getSubjectLink+"]";
            }
        }
    }

}
