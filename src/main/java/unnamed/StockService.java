/*
 * Wraps one item's option data and answers a cascading chooser. The option groups give the boxes,
 * in order. getOptionItemMap lists the choices for the next box by filtering the item's units on
 * the names already picked, since each unit carries one option name per group, in group order.
 * Null lists in the item read as empty, so an item without groups has zero boxes.
 */
package unnamed;

import com.minolio.feature.product.detail.data.entity.detail.base.PDItemOption;
import com.minolio.feature.product.detail.data.entity.detail.base.PDOptnGrp;
import com.minolio.feature.product.detail.data.entity.detail.base.PDUitem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The option data of the item the option bar sells: its groups, one select box each, and the
 * options each box offers once the boxes before it are chosen.
 */
public class StockService {
    private final PDItemOption item;

    public StockService(PDItemOption item) {
        this.item = item;
    }

    public PDItemOption getItem() {
        return item;
    }

    public List<PDOptnGrp> getGroupDataList() {
        // A null group list becomes a fresh empty list, so callers can size and index it without a
        // null check and the box count is 0.
        return item.getOptnGrpList() != null ? item.getOptnGrpList() : new ArrayList<>();
    }

    public int getOptionSelectBoxCount() {
        return getGroupDataList().size();
    }

    /** The days (yyyyMMdd) that ship nothing. */
    public List<String> getHolidayDataList() {
        return item.getHolidayList() != null ? item.getHolidayList() : new ArrayList<>();
    }

    /** The last day (yyyyMMdd) each group's calendar offers, "" where it sets none. */
    public List<String> getCalendarMaxdate() {
        List<String> out = new ArrayList<>();
        for (PDOptnGrp g : getGroupDataList()) {
            // Gives one entry per group, in group order, so index i lines up with box i. "" stands
            // in for a null date.
            out.add(g.getCalendarMaxDt() != null ? g.getCalendarMaxDt() : "");
        }
        return out;
    }

    /** What the option bar shows over a box's list: the item's name. */
    public String getOptnBarInfo() {
        return item.getItemNm();
    }

    public ProdType getProdType() {
        return ProdType.NORMAL;
    }

    /** The item is sold by a store (its options go to the store's stock). */
    public boolean isSalestr() {
        return item.getSalestrNo() != null && !item.getSalestrNo().isEmpty();
    }

    /** A department store's item: its components are named with the store. */
    public boolean isDeptProd() {
        return item.getSalestrNm() != null && !item.getSalestrNm().isEmpty();
    }

    /**
     * The options of the box after the ones chosen (keys: the chosen names of the boxes before it,
     * in order): each name of that group among the units that match the keys, with their stock.
     */
    public LinkedHashMap<String, OptionItem> getOptionItemMap(String[] keys) {
        // The number of names already picked is the index of the box being filled, so null keys
        // mean the first box.
        int level = keys == null ? 0 : keys.length;
        LinkedHashMap<String, OptionItem> map = new LinkedHashMap<>();
        // There is nothing to offer once every box has a pick, or when the item has no units.
        if (item.getUitemList() == null || level >= getOptionSelectBoxCount()) {
            return map;
        }
        // Only the last box maps to a concrete unit. Earlier boxes carry null because a choice
        // there still spans several units.
        boolean last = level == getOptionSelectBoxCount() - 1;
        boolean calendar = "30".equals(getGroupDataList().get(level).getChoiceType());
        for (PDUitem u : item.getUitemList()) {
            List<String> names = u.getOptnNmList();
            // Skips units with too few names for this box or whose leading names differ from the
            // picks. The size test runs first, so startsWith never reads past the list.
            if (names == null || names.size() <= level || !startsWith(names, keys)) {
                continue;
            }
            String name = names.get(level);
            OptionItem prev = map.get(name);
            // Units that share a name merge: their stock adds up, the last matching unit is kept
            // and the first one's image stays. Example with two boxes and units [Red,S]=2,
            // [Red,M]=3, [Blue,S]=4: no keys gives Red 5 and Blue 4, while keys [Red] gives S 2
            // and M 3, each with its unit.
            int stock = u.getUsablInvQty() + (prev != null ? prev.getStock() : 0);
            map.put(name, new OptionItem(name, level, last ? u : null, stock, calendar, prev != null ? prev.getImgUrl() : u.getImgUrl()));
        }
        return map;
    }

    private static boolean startsWith(List<String> names, String[] keys) {
        for (int i = 0; keys != null && i < keys.length; i++) {
            // A null pick never matches, so a gap in the keys yields an empty map.
            if (keys[i] == null || !keys[i].equals(names.get(i))) {
                return false;
            }
        }
        return true;
    }
}
