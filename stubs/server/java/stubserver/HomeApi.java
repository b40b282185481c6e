// Part of the stand-in server: the home tab's map, filters, project list and search.
package stubserver;

class HomeApi {

    static void register(final StubServer s) {
    }
}
