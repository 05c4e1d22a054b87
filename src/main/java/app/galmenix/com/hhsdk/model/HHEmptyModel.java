package app.galmenix.com.hhsdk.model;

/**
 * A response without payload fields.
 */
public class HHEmptyModel {
}
