/*
 * Holds one page visit: the names of its current and source pages, a generated session id, and a
 * timer that starts at the first interval query.
 */
package com.lorvevia.track.model;

import com.lorvevia.track.util.DeviceUtil;

public class PageSession {
    private String currentPage;
    private String sourcePage;
    private String sessionId;
    private long tempTimeStamp;
    public PageSession(String currentPage, String sourcePage) {
        this.currentPage = currentPage;
        this.sourcePage = sourcePage;
        this.sessionId = DeviceUtil.get16UUID();
    }

    public String getCurrentPage() {
        return currentPage;
    }

    /**
     * The first call stores the current second and returns 0. Later calls return the seconds since
     * that first call, and the start is never reset: a call at 1000 gives 0, then 1030 gives 30,
     * then 1045 gives 45.
     */
    public long getInterval() {
        long initTimeStamp = tempTimeStamp;
        long currentTimeStamp = System.currentTimeMillis() / 1000L;

        if (initTimeStamp == 0) {
            //第一次进入页面的情况
            tempTimeStamp = currentTimeStamp;
            return 0;
        }
        //第二次 or 第二次以上,进入页面
        return currentTimeStamp - tempTimeStamp;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getSourcePage() {
        return sourcePage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
