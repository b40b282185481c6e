// Part of the stand-in server: the area classes that register the endpoints.
package stubserver;

class Areas {

    static void register(StubServer s) {
        AccountApi.register(s);
        MineApi.register(s);
        HomeApi.register(s);
        ProjectApi.register(s);
        TenderApi.register(s);
        HubApi.register(s);
        MemoApi.register(s);
        AssistApi.register(s);
    }
}
