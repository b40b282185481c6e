// Part of the stand-in server: tender notices, search, details, purchase and collect.
package stubserver;

class TenderApi {

    static void register(final StubServer s) {
    }
}
