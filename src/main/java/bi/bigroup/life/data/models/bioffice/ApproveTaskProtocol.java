/*
 * Holds the protocol entries of an approval task, each with a name, a result, a comment and a
 * date.
 */
package bi.bigroup.life.data.models.bioffice;

import bi.bigroup.life.utils.BiDateUtils;

import java.util.List;

public class ApproveTaskProtocol {
    public List<Result> protocols;

    /**
     * Named getResults, but returns the protocols field directly.
     */
    public List<Result> getResults() {
        return protocols;
    }

    public class Result {
        public String name;
        public String result;
        public String comment;
        public String date;

        public String getName() {
            return name;
        }

        public String getResult() {
            return result;
        }

        public String getComment() {
            return comment;
        }

        /**
         * Formats with BiDateUtils.getBirthDateStr, which is a different formatter from the one
         * ApproveTask.getDate uses.
         */
        public String getDate() {
            return BiDateUtils.getBirthDateStr(date);
        }
    }
}
