package unnamed;

import java.util.ArrayList;

/** The texts of a filter choice's log: the option's key and id, its text and whether it was turned on. */
public final class FilterUnitTextFactory {
    private FilterUnitTextFactory() {
    }

    public static ArrayList<ReactingUnitText> createFilterUnitText(String key, String id, String unitText, boolean checked) {
        ArrayList<ReactingUnitText> texts = new ArrayList<>();
        texts.add(new ReactingUnitText("filter_key", key));
        texts.add(new ReactingUnitText("filter_id", id));
        texts.add(new ReactingUnitText("tarea_addt_val", unitText));
        texts.add(new ReactingUnitText("checked", checked ? "Y" : "N"));
        return texts;
    }
}
