/*
 * Part of the backend stand-in: the find host: project modules, recruits, live items, cooperation and project orders.
 */
package pacs.app.galmenix.com.server;

public class Finds {
    void register(StubServer server) {
    }
}
