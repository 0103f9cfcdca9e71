// The stand-in server's paths for a book's units, downloads and unit parts (see AppServer).
package appserver;

class UnitRoutes {

    static void register(AppServer server) {
    }
}
