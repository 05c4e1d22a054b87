/*
 * Holds the function id strings that onFuncSelected in the chat screen switches on.
 */
package pacs.app.galmenix.com.consultation.constants;

public class HHFuncIds {
    public static final String PHOTO = "photo";
    public static final String CAMER = "carmer";
}
