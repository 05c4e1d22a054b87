/*
 * Carries an event type with either a text or an int payload. Each constructor sets the type and
 * at most one payload, so the other payload keeps its default of null or 0.
 */
package pacs.app.galmenix.com.consultation.event;

public class HHConsulationEvent {
    public HHCEventType type;
    public String text;
    public int intValue;

    public HHConsulationEvent(HHCEventType type, String text) {
        this.type = type;
        this.text = text;
    }

    public HHConsulationEvent(HHCEventType type) {
        this.type = type;
    }

    public HHConsulationEvent(HHCEventType type, int value) {
        this.type = type;
        this.intValue = value;
    }
}
