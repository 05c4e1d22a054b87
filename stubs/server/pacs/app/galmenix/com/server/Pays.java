/*
 * Part of the backend stand-in: payment: pay info, pay ways, pay checks with coupons, signatures and the web cashier.
 */
package pacs.app.galmenix.com.server;

public class Pays {
    void register(StubServer server) {
    }
}
