// Stand-in for Huawei Analytics Kit (com.huawei.hms:hianalytics, which no registry serves): only
// the members the app calls. Page events are kept in memory and sent nowhere.
package com.huawei.hms.analytics;

import java.util.ArrayList;
import java.util.List;

public class HiAnalyticsInstance {
    private final List<String> pageEvents = new ArrayList<>();

    public void pageStart(String pageName, String pageClassOverride) {
        pageEvents.add("start:" + pageName);
    }

    public void pageEnd(String pageName) {
        pageEvents.add("end:" + pageName);
    }
}
