// The stand-in server's paths for the live-course and screening-hall tabs and course lists (see AppServer).
package appserver;

class LiveListRoutes {

    static void register(AppServer server) {
    }
}
