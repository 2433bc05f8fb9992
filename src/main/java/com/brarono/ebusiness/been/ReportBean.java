/*
 * Growth record of a goods: text, picture paths, an optional video path, a time and a praise
 * count. praiseCount is the only field with a setter, so it is the one value code here can change
 * after the object is filled.
 */
package com.brarono.ebusiness.been;

import java.util.List;

/**
 * A growth record of a goods, with its praise count.
 */
public class ReportBean {
    private String growRecordId;
    private int praiseCount;
    private String content;
    private List<String> pics;
    /**
     * When there is no video this is null or empty, and ReportAdapter tests it with
     * TextUtils.isEmpty, which covers both cases.
     */
    private String video;
    private String dt;

    public String getGrowRecordId() {
        return growRecordId;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    /**
     * Stores any int as given, with no check against negatives.
     */
    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getContent() {
        return content;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getVideo() {
        return video;
    }

    public String getDt() {
        return dt;
    }
}
