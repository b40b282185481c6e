// Part of the stand-in server: the Mine tab's screens (balance, records, card, tasks, subscriptions, collections, sales, history).
package stubserver;

class MineApi {

    static void register(final StubServer s) {
    }
}
