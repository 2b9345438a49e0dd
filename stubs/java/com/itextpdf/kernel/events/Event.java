// Stand-in for iText's com.itextpdf.kernel.events.Event (iText is not used here): an event with
// its type name.
package com.itextpdf.kernel.events;

public class Event {
    private final String type;

    protected Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
