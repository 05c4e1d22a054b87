/*
 * Part of the backend stand-in: video consultations: the before-video gate, rooms, times, TRTC messages and heartbeats.
 */
package pacs.app.galmenix.com.server;

public class Videos {
    void register(StubServer server) {
    }
}
