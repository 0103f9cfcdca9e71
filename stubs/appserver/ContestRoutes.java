// The stand-in server's paths for the contest tab and the oral contest (see AppServer).
package appserver;

class ContestRoutes {

    static void register(AppServer server) {
    }
}
