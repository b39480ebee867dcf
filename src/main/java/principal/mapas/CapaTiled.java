/*
 * Size and offset of a map layer, shared with the layer subclasses.
 */
package principal.mapas;

public class CapaTiled
{
    protected final int ancho, alto, x, y;
    
    public CapaTiled(int ancho, int alto, int x, int y)
    {
        this.ancho= ancho;
        this.alto= alto;
        this.x= x;
        this.y= y;
    }
}
