// The stand-in server's paths for homework, the test catalog and doing a test (see AppServer).
package appserver;

class ExamRoutes {

    static void register(AppServer server) {
    }
}
