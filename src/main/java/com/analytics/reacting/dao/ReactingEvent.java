/*
 * Wraps a tapped item; both the wrapper and the item print as type:id:value for logs.
 */
package com.analytics.reacting.dao;

/** What a reacting (tap) log is about beside its area: the tapped item by type, id and value. */
public class ReactingEvent {
    final Item item;

    public ReactingEvent(Item item) {
        this.item = item;
    }

    @Override
    public String toString() {
        // A null item prints as null instead of throwing.
        return String.valueOf(item);
    }

    /** The tapped item. */
    public static class Item {
        final String type;
        final String id;
        final String value;

        public Item(String type, String id, String value) {
            this.type = type;
            this.id = id;
            this.value = value;
        }

        @Override
        public String toString() {
            // Null parts print as null, so Item("banr", null, "x") gives banr:null:x.
            return type + ":" + id + ":" + value;
        }
    }
}
