/*
 * Paging state for a list. init resets it, addPageCnt moves to the next page after a load, and the
 * server's flag decides whether another load should be asked for.
 */
package unnamed;

/** Paging state of a list: the page to load next, whether more follow, and the footer shown. */
public class RecyclerModel {
    /**
     * Pages count from 1, so the first request asks for page 1 and each addPageCnt call makes the
     * next one 2, then 3.
     */
    private int page = 1;
    private boolean hasNext;
    private int footerType;

    /** Back to the first page, with nothing more known to follow and no footer. */
    public void init() {
        page = 1;
        hasNext = false;
        footerType = 0;
    }

    public int getPage() {
        return page;
    }

    public void addPageCnt() {
        page++;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    /** The server's flag: "true" (any case) means more pages follow. */
    public void setHasNext(String hasNext) {
        // Calling equalsIgnoreCase on the literal makes a null flag false; "TRUE" gives true,
        // "yes" gives false.
        this.hasNext = "true".equalsIgnoreCase(hasNext);
    }

    public int getFooterType() {
        return footerType;
    }

    public void setFooterType(int footerType) {
        this.footerType = footerType;
    }
}
