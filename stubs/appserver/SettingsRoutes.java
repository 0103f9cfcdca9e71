// The stand-in server's paths for settings, web pages and image viewing (see AppServer).
package appserver;

class SettingsRoutes {

    static void register(AppServer server) {
    }
}
