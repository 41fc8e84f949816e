/*
 * Gson fills this from the subjects reply. A caller reads getData().getSubjectDetails() and takes
 * each subject's id and name from its entries.
 */
package clg.project.lkc.model;

import java.util.ArrayList;

/**
 * Wrapper for a status string and a Data payload listing the subjects of a semester.
 */
public class ModelSubject {

    private Data data;

    private String status;

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public class Data {

        /**
         * Gson leaves this null when the reply omits subjectDetails, so test it before iterating.
         */
        private ArrayList<SubjectDetails> subjectDetails;

        public ArrayList<ModelSubject.Data.SubjectDetails> getSubjectDetails() {
            return subjectDetails;
        }

        public class SubjectDetails {

            private String subid;

            private String subName;

            public String getSubid() {
                return subid;
            }

            public String getSubName() {
                return subName;
            }
        }
    }
}
