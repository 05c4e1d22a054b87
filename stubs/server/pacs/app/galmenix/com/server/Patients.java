/*
 * Part of the backend stand-in: the follow-up host: patients' records, their evaluation stages and papers.
 */
package pacs.app.galmenix.com.server;

public class Patients {
    void register(StubServer server) {
    }
}
