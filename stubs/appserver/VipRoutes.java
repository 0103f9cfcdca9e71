// The stand-in server's paths for VIP, course payment, coins, check-in and the payment result (see AppServer).
package appserver;

class VipRoutes {

    static void register(AppServer server) {
    }
}
