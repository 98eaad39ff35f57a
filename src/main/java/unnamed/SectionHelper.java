/*
 * Keeps two counters that together give each row a section key and a place within it.
 * updateSection must run before the first getIndexInfo, or rows get section -1.
 */
package unnamed;

import java.util.List;

/**
 * Numbers the rows of a sectioned side list: {@link #updateSection} opens the next section at the
 * list's end, and each {@link #getIndexInfo} call hands out the next place in that section.
 */
public class SectionHelper {
    private int sectionKey = -1;
    private int itemIndex = 0;

    public void updateSection(List<?> list) {
        // Starting from -1, the first section gets key 0. For example, two updates and then three
        // getIndexInfo calls give (1,0), (1,1) and (1,2).
        sectionKey++;
        itemIndex = 0;
    }

    /** The key of the section opened last (-1 before any). */
    public int getSectionKey() {
        return sectionKey;
    }

    /** The next place in the current section. */
    public HolderInfo.IndexInfo getIndexInfo() {
        return new HolderInfo.IndexInfo(sectionKey, itemIndex++);
    }
}
