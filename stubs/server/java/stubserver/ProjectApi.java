// Part of the stand-in server: project details, communion posts, likes and members.
package stubserver;

class ProjectApi {

    static void register(final StubServer s) {
    }
}
