/*
 * Declares an empty public class with no fields or methods.
 */
package pacs.app.galmenix.com.consultation.constants;

public class HHComponentType {
}
