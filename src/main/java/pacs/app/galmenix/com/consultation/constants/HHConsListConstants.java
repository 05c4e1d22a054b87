/*
 * Declares an empty final class with no fields or methods.
 */
package pacs.app.galmenix.com.consultation.constants;

public final class HHConsListConstants {
}
