package me.dorbevo.talk.android.phone.bean;

import com.BRIMELOR.base.BaseBean;

import java.util.List;

/**
 * 模考历史记录：试卷名和一页提交记录
 */
public class MockHistoryBean extends BaseBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * 模考（试卷）名称
         */
        private String name;
        private List<Commit_list> commit_list;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Commit_list> getCommit_list() {
            return commit_list;
        }

        public void setCommit_list(List<Commit_list> commit_list) {
            this.commit_list = commit_list;
        }

        /**
         * 一次提交：提交时间、总分和记录 id
         */
        public static class Commit_list {
            private String record_id;
            private String create_time;
            private String score;

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }
        }
    }
}
