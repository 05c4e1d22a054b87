package pacs.app.galmenix.com.patient.entity;

/**
 * A record cell whose value goes back into the record when it is saved.
 */
public interface MedicContentInterface<T> {
    T getContent();
}
