// The stand-in server's paths for teaching aids: buying, QR activation, purchase result (see AppServer).
package appserver;

class AidRoutes {

    static void register(AppServer server) {
    }
}
