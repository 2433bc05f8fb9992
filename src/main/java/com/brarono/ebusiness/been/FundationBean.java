package com.brarono.ebusiness.been;

import java.util.List;

/**
 * One page of the member's donations.
 */
public class FundationBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One donation: when, to which farmer, and how much.
     */
    public static class RowsBean {
        private String commitTime;
        private String farmerName;
        private String amount;

        public String getCommitTime() {
            return commitTime;
        }

        public String getFarmerName() {
            return farmerName;
        }

        public String getAmount() {
            return amount;
        }
    }
}
