/*
 * Holds a status string and a Data payload with semester, class and student identifiers. The
 * payload also has a list of resource entries, each giving a path, a created date and a subject.
 * ModelResources owns one Data, which owns an ArrayList of EresourceDetails, and both nested types
 * are non-static inner classes, so each is created from its enclosing instance. toString on the
 * outer object walks down the whole tree, and every value stays an unchecked String.
 */
package clg.project.lkc.model;

import java.util.ArrayList;

public class ModelResources {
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
        private String SemesterName;

        private String SemesterID;

        private String MyClassid;

        private String MyClassName;

        /**
         * The field shares its name with its element type. Inside Data the bare name still
         * resolves as the type in the generic argument and as this field in expressions.
         */
        private ArrayList<EresourceDetails> EresourceDetails;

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
         * Returns the stored list itself, not a copy, so callers that add or remove entries change
         * this Data. It is null until the setter runs.
         */
        public ArrayList<EresourceDetails> getEresourceDetails() {
            return EresourceDetails;
        }

        public void setEresourceDetails(ArrayList<EresourceDetails> eresourceDetails) {
            EresourceDetails = eresourceDetails;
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
            return "ClassPojo [SemesterName = "+SemesterName+", SemesterID = "+SemesterID+", MyClassid = "+MyClassid+", MyClassName = "+MyClassName+", EresourceDetails = "+EresourceDetails+", StudentId = "+StudentId+"]";
        }

        /**
         * Instances need an enclosing Data, as in data.new EresourceDetails().
         */
        public class EresourceDetails
        {
            private String path;

            private String Createddate;

            private String Subject;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getCreateddate() {
                return Createddate;
            }

            public void setCreateddate(String createddate) {
                Createddate = createddate;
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
                // Null fields print as null, and this string is what appears for each entry inside
                // the parent's bracketed list output.
                return "ClassPojo [path = "+path+", Createddate = "+Createddate+", Subject = "+Subject+"]";
            }
        }

    }
}
