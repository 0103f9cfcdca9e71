// The stand-in server's paths for daily practice, ranks and training history (see AppServer).
package appserver;

class DailyRoutes {

    static void register(AppServer server) {
    }
}
