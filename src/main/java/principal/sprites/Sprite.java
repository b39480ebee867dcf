/*
 * Wraps one cell image from a sprite sheet and hands it out for drawing.
 */
package principal.sprites;

import java.awt.image.BufferedImage;

public class Sprite
{
    private final BufferedImage imagen;
    
    public Sprite(BufferedImage imagen)
    {
        this.imagen= imagen;
    }
    
    public BufferedImage getImagen()
    {
        return imagen;
    }
}
