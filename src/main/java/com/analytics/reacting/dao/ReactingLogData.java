/*
 * Models one tap log and the many detail shapes that screens attach to it. A log is built from a
 * screen, an area, a site and a DtlInfo, and deepCopy derives variants that override only the
 * non-null parts. DtlInfo and its subclasses print as type, id and value joined by colons, and
 * some subclasses append unit texts. The log's own toString joins its parts with slashes.
 */
package com.analytics.reacting.dao;

/** One reacting (tap) log: the screen, area and mall it came from and the detail of what was tapped. */
public class ReactingLogData {
    /**
     * Package-visible, so only classes in this package, deepCopy among them, read the screen, site
     * and detail.
     */
    String screenCd;
    /**
     * Public, and also settable through setTarea_cd; both write the same field.
     */
    public String tarea_cd;
    /** The kind of unit the area shows, where the area names one. */
    public TareaDtlInfo tarea_dtl_info;
    String infloSiteNo;
    DtlInfo dtlInfo;
    /** The kind and id of the content the log is about, where the screen names one. */
    public unnamed.CommonType comm_type;
    public String comm_id;

    /**
     * Leaves every field null, so such a log prints as null/null/null.
     */
    public ReactingLogData() {
    }

    public ReactingLogData(String screenCd, String tareaCd, String infloSiteNo, DtlInfo dtlInfo) {
        this.screenCd = screenCd;
        this.tarea_cd = tareaCd;
        this.infloSiteNo = infloSiteNo;
        this.dtlInfo = dtlInfo;
    }

    public void setTarea_cd(String tareaCd) {
        this.tarea_cd = tareaCd;
    }

    /** A copy of this log with the given values in place of its own (a null keeps its own). */
    public ReactingLogData deepCopy(String screenCd, String tareaCd, String infloSiteNo, DtlInfo dtlInfo, TareaDtlInfo tareaDtlInfo) {
        // Each argument left null falls back to this log's value, and comm_type and comm_id are
        // always taken from this log. The DtlInfo and TareaDtlInfo objects are shared rather than
        // cloned, so setting unitIndex on one changes it in both logs.
        ReactingLogData copy = new ReactingLogData(screenCd != null ? screenCd : this.screenCd, tareaCd != null ? tareaCd : tarea_cd,
                infloSiteNo != null ? infloSiteNo : this.infloSiteNo, dtlInfo != null ? dtlInfo : this.dtlInfo);
        copy.tarea_dtl_info = tareaDtlInfo != null ? tareaDtlInfo : tarea_dtl_info;
        copy.comm_type = comm_type;
        copy.comm_id = comm_id;
        return copy;
    }

    /** A value a log carries besides its detail: its name and value. */
    public static class LogParam {
        public final String name;
        public final String value;

        public LogParam(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }

    @Override
    public String toString() {
        // Screen main, area t1, site s1 and detail banr:7 print as main/t1/s1/banr:7. Without a
        // detail the last segment is dropped, while the other null parts print as null.
        return screenCd + "/" + tarea_cd + "/" + infloSiteNo + (dtlInfo == null ? "" : "/" + dtlInfo);
    }

    /** The detail of an area: the type of its units. */
    public static class TareaDtlInfo {
        public String unit_type;
        /** The position of the unit shown in its row, from 0, once the row has set it. */
        public Integer unitIndex;

        public TareaDtlInfo(String unit_type) {
            this.unit_type = unit_type;
        }
    }

    /** What was tapped: its type (text, banr, ...), id and value. */
    public static class DtlInfo {
        final String type;
        final String id;
        final String value;
        /** The position of the unit in its row, from 0, where the caller gives it. */
        public Integer unitIndex;
        /** The ad bid of the banner the detail is about, where it is an ad. */
        public String advertBidId;

        public DtlInfo(String type) {
            this(type, null, null);
        }

        public DtlInfo(String type, String id) {
            this(type, id, null);
        }

        public DtlInfo(String type, String id, String value) {
            this.type = type;
            this.id = id;
            this.value = value;
        }

        /** Marks the detail as about the banner's ad (its bid id), where the banner is one. */
        public void setAdvertise(unnamed.AdvertiseInfo info) {
            // A null info clears any bid set before.
            advertBidId = info == null ? null : info.getAdvertBidId();
        }

        @Override
        public String toString() {
            // The id is left out when null, and the value when null or empty. DtlInfo("banr", "7",
            // "") prints banr:7, DtlInfo("text", null, "x") prints text:x, and a null type prints
            // null.
            return type + (id == null ? "" : ":" + id) + (value == null || value.isEmpty() ? "" : ":" + value);
        }
    }

    /** A unit given by its type, id and value, with the texts of what was tapped. */
    public static class Unit extends DtlInfo {
        /**
         * An owned list: setUnitTexts copies the given elements, so later changes to the caller's
         * list are not seen; a null list throws.
         */
        private final java.util.ArrayList<unnamed.ReactingUnitText> unitTexts = new java.util.ArrayList<>();

        public Unit(String type, String id, String value) {
            super(type, id, value);
        }

        public Unit setUnitTexts(java.util.List<unnamed.ReactingUnitText> texts) {
            unitTexts.clear();
            unitTexts.addAll(texts);
            return this;
        }

        public Unit addUnitText(unnamed.ReactingUnitText unitText) {
            unitTexts.add(unitText);
            return this;
        }

        @Override
        public String toString() {
            // The texts follow the detail as a bracketed list; with no texts the output equals
            // DtlInfo's.
            return unitTexts.isEmpty() ? super.toString() : super.toString() + unitTexts;
        }
    }

    /** A detail beside the area's units (e.g. "srchwd", the keyword searched), with its texts. */
    public static class ExtraData extends Unit {
        public ExtraData(String type, String id, String value) {
            super(type, id, value);
        }
    }

    /** A detail given by its type and value (e.g. "srchwd" and the keyword searched). */
    public static class DetailInfo extends DtlInfo {
        public DetailInfo(String type, String value) {
            // The id is always null, so DetailInfo("srchwd", "shoes") prints srchwd:shoes.
            super(type, null, value);
        }
    }

    /** The unit that was tapped, given by its type. */
    public static class UnitData extends DtlInfo {
        public UnitData(String type) {
            super(type);
        }
    }

    /** A detail given by its type (and id), built up by the caller. */
    public static class Builder extends DtlInfo {
        private Integer unitIndex;

        public Builder(String type) {
            super(type);
        }

        public Builder(String type, String id) {
            super(type, id, null);
        }

        public Builder(String type, String id, String value) {
            super(type, id, value);
        }

        /** The position of the tapped unit in its row, from 0. */
        public Builder setUnitIndex(int unitIndex) {
            // Read only by asUnit; toString does not show it.
            this.unitIndex = unitIndex;
            return this;
        }

        /** The detail of one unit of an area: its position becomes the value. */
        public DtlInfo asUnit() {
            // Keeps the type and id and puts the index in the value, dropping any value and texts
            // given. new Builder("banr", "7").setUnitIndex(2).asUnit() prints banr:7:2, and
            // without setUnitIndex it prints banr:7.
            return new DtlInfo(type, id, unitIndex == null ? null : String.valueOf(unitIndex));
        }

        private final java.util.ArrayList<unnamed.ReactingUnitText> unitTexts = new java.util.ArrayList<>();

        /** Adds a text of what was tapped (its label, ...). */
        public Builder addUnitText(unnamed.ReactingUnitText unitText) {
            unitTexts.add(unitText);
            return this;
        }

        /** The texts of what was tapped, in place of those given before. */
        public Builder setUnitText(unnamed.ReactingUnitText... texts) {
            // Called with no texts, it just clears the list.
            unitTexts.clear();
            java.util.Collections.addAll(unitTexts, texts);
            return this;
        }

        @Override
        public String toString() {
            return unitTexts.isEmpty() ? super.toString() : super.toString() + unitTexts;
        }
    }

    /** A text detail that carries the texts of what was tapped (its label, ...). */
    public static class ContentBuilder extends Builder {
        /**
         * Texts added through this class go to this list, which is separate from Builder's, and
         * always print after Builder's output.
         */
        private final java.util.ArrayList<unnamed.ReactingUnitText> unitTexts = new java.util.ArrayList<>();

        public ContentBuilder(String type) {
            super(type);
        }

        public ContentBuilder addUnitText(unnamed.ReactingUnitText unitText) {
            unitTexts.add(unitText);
            return this;
        }

        public ContentBuilder setUnitText(unnamed.ReactingUnitText unitText) {
            unitTexts.clear();
            return addUnitText(unitText);
        }

        public ContentBuilder setUnitTexts(java.util.List<unnamed.ReactingUnitText> texts) {
            unitTexts.clear();
            unitTexts.addAll(texts);
            return this;
        }

        @Override
        public String toString() {
            // The list is appended even when empty, so ContentBuilder("text") with no texts prints
            // text[].
            return super.toString() + unitTexts;
        }
    }

    /** A detail given by its type, under the names some screens use. */
    public static class ScType extends DtlInfo {
        public ScType(String type) {
            super(type);
        }
    }

    /**
     * Holds a type only, with the id and value null, so it prints as that type alone.
     */
    public static class Target extends DtlInfo {
        public Target(String type) {
            super(type);
        }
    }

    /**
     * Same shape as Target: a type only, printed bare.
     */
    public static class UnitInfo extends DtlInfo {
        public UnitInfo(String type) {
            super(type);
        }
    }

    /** A value of a log given by its type and id. */
    public static class b extends LogParam {
        /**
         * The type becomes the param's name and the id becomes its value.
         */
        public b(String type, String id) {
            super(type, id);
        }
    }
}
