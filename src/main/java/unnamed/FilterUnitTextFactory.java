/*
 * Builds the list of labelled texts that go with the log of a filter choice. Kotlin-style callers
 * reach the same builder through the Companion instance, which only forwards to the static method.
 * The Companion also reads a module's common id for the log.
 */
package unnamed;

import com.minolio.feature.legacy.presentation.constants.ModuleData;

import java.util.ArrayList;

/** The texts of a filter choice's log: the option's key and id, its text and whether it was turned on. */
public final class FilterUnitTextFactory {
    private FilterUnitTextFactory() {
    }

    /**
     * Always four entries in a fixed order: key, id, the option's text, then the on/off flag. A
     * fresh list is made on each call, so callers may add to it.
     */
    public static ArrayList<ReactingUnitText> createFilterUnitText(String key, String id, String unitText, boolean checked) {
        ArrayList<ReactingUnitText> texts = new ArrayList<>();
        texts.add(new ReactingUnitText("filter_key", key));
        texts.add(new ReactingUnitText("filter_id", id));
        texts.add(new ReactingUnitText("tarea_addt_val", unitText));
        // The flag is written as "Y" when checked and "N" otherwise.
        texts.add(new ReactingUnitText("checked", checked ? "Y" : "N"));
        return texts;
    }

    /** The factory's functions, as Kotlin callers name them. */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ArrayList<ReactingUnitText> createFilterUnitText(String key, String id, String unitText, boolean checked) {
            return FilterUnitTextFactory.createFilterUnitText(key, id, unitText, checked);
        }

        /** The id of the content a list module's logs name. */
        public String getCommonId(ModuleData moduleData) {
            // A missing module gives null rather than throwing.
            return moduleData == null ? null : moduleData.getCommonId();
        }
    }
}
