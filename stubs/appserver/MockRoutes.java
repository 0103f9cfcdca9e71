// The stand-in server's paths for question analysis and mock exams (see AppServer).
package appserver;

class MockRoutes {

    static void register(AppServer server) {
    }
}
