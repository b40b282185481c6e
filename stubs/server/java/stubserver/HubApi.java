// Part of the stand-in server: companies, customers and the contacts feed.
package stubserver;

class HubApi {

    static void register(final StubServer s) {
    }
}
