/*
 * Carries one event type; exit is the only type defined.
 */
package pacs.app.galmenix.com.application;

public class HHEvent {
    public enum Type {
        exit
    }

    public final Type type;

    public HHEvent(Type type) {
        this.type = type;
    }

    public Type getmType() {
        return this.type;
    }
}
