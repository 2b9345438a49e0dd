// Stand-in for iText's com.itextpdf.kernel.events.Event (iText is not used here): an event sent
// to the handlers registered for its type.
package com.itextpdf.kernel.events;

public class Event {
}
