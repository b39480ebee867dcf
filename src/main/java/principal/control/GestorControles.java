/*
 * Holds the single keyboard state that the canvas listens to and game code reads.
 */
package principal.control;

public class GestorControles
{
    public static final Teclado teclado= new Teclado();
}
