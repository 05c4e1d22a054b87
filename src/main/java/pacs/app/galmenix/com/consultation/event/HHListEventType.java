/*
 * Kinds of list change. allTypes returns a new array holding all four in declaration order.
 */
package pacs.app.galmenix.com.consultation.event;

public enum HHListEventType {
    Update, Add, Del, Reload;

    public static HHListEventType[] allTypes() {
        return new HHListEventType[]{
                Update,Add,Del,Reload
        };
    }
}
