/*
 * Thin wrappers over Graphics calls that draw images, text and rectangles.
 */
package principal.herramientas;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class DibujoDebug
{
    public static void dibujarImagen(Graphics g, BufferedImage img, int x, int y)
    {
        g.drawImage(img, x, y, null);
    }
    
    public static void dibujarImagen(Graphics g, BufferedImage img, Point p)
    {
        dibujarImagen(g, img, p.x, p.y);
    }
    
    /**
     * Uses whatever colour g currently has.
     */
    public static void dibujarString(Graphics g, String s, int x, int y)
    {
        g.drawString(s, x, y);
    }
    
    /**
     * Sets the colour on g and leaves it set, so later draws on the same Graphics use it too.
     */
    public static void dibujarString(Graphics g, String s, int x, int y, Color c)
    {
        g.setColor(c);
        g.drawString(s, x, y);
    }
    
    public static void dibujarRectanguloRelleno(Graphics g, int x, int y, int ancho, int alto, Color c)
    {
        g.setColor(c);
        g.fillRect(x, y, ancho, alto);
    }
    
    public static void dibujarRectangulo(Graphics g, Rectangle r, Color c)
    {
        g.setColor(c);
        // drawRect outlines width + 1 by height + 1 pixels, so a 32-wide rectangle spans 33
        // pixels.
        g.drawRect(r.x, r.y, r.width, r.height);
    }
}
