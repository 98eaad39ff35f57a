/*
 * An immutable event for one filter toggle: the constructor sets all four values and the getters
 * only read them.
 */
package unnamed;

/** A filter choice that refreshes a list: its log code, the option, its text and whether it was turned on. */
public class RefreshEvent {
    private final String tareaDtlCd;
    private final FilterHelper.Option filter;
    private final String unitText;
    private final boolean checked;

    public RefreshEvent(String tareaDtlCd, FilterHelper.Option filter, String unitText, boolean checked) {
        this.tareaDtlCd = tareaDtlCd;
        this.filter = filter;
        this.unitText = unitText;
        this.checked = checked;
    }

    /**
     * Returns the value passed in as tareaDtlCd.
     */
    public String getTarea_dtl_cd() {
        return tareaDtlCd;
    }

    public FilterHelper.Option getFilter() {
        return filter;
    }

    public String getUnitText() {
        return unitText;
    }

    public boolean getChecked() {
        return checked;
    }
}
