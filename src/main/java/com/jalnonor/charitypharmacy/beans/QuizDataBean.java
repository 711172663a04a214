/*
 * Holds a test-question reply on three levels: the reply itself with an int status code and an
 * error message; one record with testdate and a question list; and, for each question, tid,
 * test_sort, test_name, test_type, score and a list of answers. Each answer is a type string plus
 * its answer text. Every value is a String, so numeric ones such as score or test_sort must be
 * parsed. For example, ordering by test_sort as text would put "10" before "2".
 */
package com.jalnonor.charitypharmacy.beans;

import java.util.List;

/**
 * 产品测试题（TestQuestion）
 */
public class QuizDataBean {

    private int success;
    private String errorMsg;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String testdate;
        private List<TestBean> test;

        public String getTestdate() {
            return testdate;
        }

        public List<TestBean> getTest() {
            return test;
        }

        public static class TestBean {

            private String tid;
            private String test_sort;
            private String test_name;
            private String test_type;
            private String score;
            /**
             * Returned as the held list, not a copy, and null until set, so check before iterating
             * the answers.
             */
            private List<AnswerListBean> answer_list;

            public String getTid() {
                return tid;
            }

            public String getTest_sort() {
                return test_sort;
            }

            public String getTest_name() {
                return test_name;
            }

            public String getTest_type() {
                return test_type;
            }

            public String getScore() {
                return score;
            }

            public List<AnswerListBean> getAnswer_list() {
                return answer_list;
            }

            public static class AnswerListBean {

                private String type;
                private String answer;

                public String getType() {
                    return type;
                }

                public String getAnswer() {
                    return answer;
                }
            }
        }
    }

}
