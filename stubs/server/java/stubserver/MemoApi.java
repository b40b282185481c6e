// Part of the stand-in server: visit customers and memos.
package stubserver;

class MemoApi {

    static void register(final StubServer s) {
    }
}
