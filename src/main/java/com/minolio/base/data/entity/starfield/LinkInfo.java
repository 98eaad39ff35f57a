/*
 * Plain holder for three link strings, eventLink, floorLink and strLink. Each is read and written
 * through its own getter and setter, and each starts null.
 */
package com.minolio.base.data.entity.starfield;

public class LinkInfo {
    String eventLink;
    String floorLink;
    String strLink;

    public String getEventLink() {
        return eventLink;
    }

    public String getFloorLink() {
        return floorLink;
    }

    public String getStrLink() {
        return strLink;
    }

    public void setEventLink(String eventLink) {
        this.eventLink = eventLink;
    }

    public void setFloorLink(String floorLink) {
        this.floorLink = floorLink;
    }

    public void setStrLink(String strLink) {
        this.strLink = strLink;
    }
}
