// Part of the stand-in server: login, logout and the account's own endpoints.
package stubserver;

import com.google.gson.JsonObject;
import com.weltedor.hbprojectnet.utils.Contants;

import static stubserver.StubServer.status;

class AccountApi {

    static void register(final StubServer s) {
        final Store store = s.store;
        s.on(Contants.PERSON_LOGIN, req -> {
            JsonObject user = store.find("users", "mobile", req.p("mobile"));
            if (user == null || !user.get("pwd").getAsString().equals(req.p("pwd"))) {
                return status(0);
            }
            JsonObject answer = status(1);
            answer.addProperty("userid", user.get("userid").getAsString());
            answer.addProperty("token", store.newToken(user));
            return answer;
        });
        s.on(Contants.PERSON_OUT_LOGIN, req -> {
            JsonObject user = store.find("users", "userid", req.p("userid"));
            if (user != null) {
                user.remove("token");
            }
            return status(1);
        });
        s.on(Contants.GET_PHONE, req -> {
            JsonObject answer = status(1);
            answer.add("phone", store.table("phones").get(0));
            return answer;
        });
        //a share of a project (flag 1) or a tender (flag 2) is recorded
        s.on(Contants.INIT_SHARE, req -> {
            JsonObject share = new JsonObject();
            share.addProperty("userid", req.p("userid"));
            share.addProperty("pro_bid", req.p("pro_bid"));
            share.addProperty("flag", req.p("flag"));
            store.table("shares").add(share);
            return status(1);
        });
    }
}
