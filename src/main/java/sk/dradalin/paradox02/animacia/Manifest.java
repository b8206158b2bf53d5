/*
 * Holds the app-specific C2D_MESSAGE permission name as a string constant in a nested class.
 */
package sk.dradalin.paradox02.animacia;

public final class Manifest {
    public Manifest() {
    }

    public static final class permission {
        public static final String C2D_MESSAGE = "sk.dradalin.paradox02.animacia.permission.C2D_MESSAGE";

        public permission() {
        }
    }
}
