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
    }
}
