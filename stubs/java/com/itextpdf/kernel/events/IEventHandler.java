// Stand-in for iText's com.itextpdf.kernel.events.IEventHandler (iText is not used here).
package com.itextpdf.kernel.events;

public interface IEventHandler {
    void handleEvent(Event event);
}
