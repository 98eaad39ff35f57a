/*
 * Wraps one tab: a fixed id, a label and the entry it was built from. It also holds reacting log
 * data, which stays null until setLogData is called.
 */
package unnamed;

import com.analytics.reacting.dao.ReactingLogData;

/** One tab of a tab row: its id, label, the entry it stands for and its tap log. */
public class TabWrapper<T> {
    private final String tabId;
    private final String tabNm;
    private final T origin;
    /**
     * The only mutable field, so the log data can be attached after the tab is built.
     */
    private ReactingLogData logData;

    public TabWrapper(String tabId, String tabNm, T origin) {
        this.tabId = tabId;
        this.tabNm = tabNm;
        this.origin = origin;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTabNm() {
        return tabNm;
    }

    public T getOrigin() {
        return origin;
    }

    public ReactingLogData getLogData() {
        return logData;
    }

    public void setLogData(ReactingLogData logData) {
        this.logData = logData;
    }
}
