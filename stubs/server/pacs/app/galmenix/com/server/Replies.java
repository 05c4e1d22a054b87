/*
 * Part of the backend stand-in: the consultation detail's actions: asks, replies, refusals, MDT talk, evaluation, visits, inner consultations and invoices, on the order store of Orders.
 */
package pacs.app.galmenix.com.server;

public class Replies {
    void register(StubServer server) {
    }
}
