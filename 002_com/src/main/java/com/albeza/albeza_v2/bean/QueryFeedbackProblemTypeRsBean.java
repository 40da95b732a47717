package com.albeza.albeza_v2.bean;

import java.util.List;

/**
 * The feedback problem types the user can choose from (reqQueryFeedbackProblemType).
 */
public class QueryFeedbackProblemTypeRsBean extends JsonHeader {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /** One problem type: its shown name, its code and its id. */
    public static class BodyBean {

        private String id;
        private String type_name;
        private String problem_type;

        public String getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }

        public String getProblem_type() {
            return problem_type;
        }
    }
}
