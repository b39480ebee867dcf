/*
 * A layer's size and offset plus its array of tile sprite ids.
 */
package principal.mapas;

public class CapaSprites extends CapaTiled
{
    public final int[] sprites;
    
    public CapaSprites(int ancho, int alto, int x, int y, int[] sprites)
    {
        super(ancho, alto, x, y);
        this.sprites= sprites;
    }
}
