// Part of the stand-in server: shared projects, products, publishing and bargain meetings.
package stubserver;

class AssistApi {

    static void register(final StubServer s) {
    }
}
