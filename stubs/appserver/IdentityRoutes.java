// The stand-in server's paths for face information, real name, class and grade (see AppServer).
package appserver;

class IdentityRoutes {

    static void register(AppServer server) {
    }
}
