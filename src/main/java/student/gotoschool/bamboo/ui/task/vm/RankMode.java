/*
 * Holds one ranking result: an integer cede, a message, and a list of RanklistEntity rows, each
 * made of string fields that are read and written only through plain getters and setters.
 */
package student.gotoschool.bamboo.ui.task.vm;

import java.util.ArrayList;
import java.util.List;

public  class RankMode{
    private int cede;

    private String message;

    /**
     * Stored as an ArrayList but exposed by getRanklist as a List; the getter hands out this same
     * object, so changes made through it alter this instance's data.
     */
    private ArrayList<RanklistEntity> ranklist;

    public void setRanklist(ArrayList<RanklistEntity> ranklist) {
        this.ranklist = ranklist;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCede(int cede) {
        this.cede = cede;
    }

    public List<RanklistEntity> getRanklist() {
        return ranklist;
    }

    public String getMessage() {
        return message;
    }

    public int getCede() {
        return cede;
    }

    /**
     * Not static, so each row needs an enclosing RankMode instance to be created, for example
     * outer.new RanklistEntity().
     */
    public class RanklistEntity {
        private String cnName;
        private String enName;
        private String headUrl;
        /**
         * Rank, sign days and support count are all kept as strings, so any numeric ordering or
         * arithmetic needs parsing first.
         */
        private String rankNum;
        private String signDays;
        private String supportNum;

        public void setSignDays(String signDays) {
            this.signDays = signDays;
        }

        public void setCnName(String cnName) {
            this.cnName = cnName;
        }

        public void setRankNum(String rankNum) {
            this.rankNum = rankNum;
        }

        public void setHeadUrl(String headUrl) {
            this.headUrl = headUrl;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public void setSupportNum(String supportNum) {
            this.supportNum = supportNum;
        }

        public String getSignDays() {
            return signDays;
        }

        public String getCnName() {
            return cnName;
        }

        public String getRankNum() {
            return rankNum;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getEnName() {
            return enName;
        }

        public String getSupportNum() {
            return supportNum;
        }
    }
}
