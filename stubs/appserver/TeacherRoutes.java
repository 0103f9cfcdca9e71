// The stand-in server's paths for the teacher setting homework and picking students (see AppServer).
package appserver;

class TeacherRoutes {

    static void register(AppServer server) {
    }
}
