// The stand-in server's paths for the course shop: categories, course detail, cart, orders, my courses (see AppServer).
package appserver;

class ShopRoutes {

    static void register(AppServer server) {
    }
}
