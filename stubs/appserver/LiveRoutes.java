// The stand-in server's paths for one live course: live, replay, questions; teacher live (see AppServer).
package appserver;

class LiveRoutes {

    static void register(AppServer server) {
    }
}
