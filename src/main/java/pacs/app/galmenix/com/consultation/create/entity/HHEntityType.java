/*
 * Declares an empty class with no fields, methods or behavior.
 */
package pacs.app.galmenix.com.consultation.create.entity;

public class HHEntityType {
}
