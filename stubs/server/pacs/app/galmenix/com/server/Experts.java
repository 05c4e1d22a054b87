/*
 * Part of the backend stand-in: experts, departments, MDT teams, expert checks, search and invitations.
 */
package pacs.app.galmenix.com.server;

public class Experts {
    void register(StubServer server) {
    }
}
