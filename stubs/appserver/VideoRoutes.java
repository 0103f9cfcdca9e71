// The stand-in server's paths for on-demand courses, watch records, micro classes, beginner tutorial (see AppServer).
package appserver;

class VideoRoutes {

    static void register(AppServer server) {
    }
}
