// The stand-in server's paths for the exercise tab, books by grade, my books, one book (see AppServer).
package appserver;

class BookRoutes {

    static void register(AppServer server) {
    }
}
