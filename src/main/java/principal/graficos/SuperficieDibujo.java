/*
 * A canvas that takes keyboard and mouse input and draws each frame through triple buffering. Each
 * frame is cleared to black, then the game draws onto it, then the buffer is shown.
 */
package principal.graficos;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.image.BufferStrategy;

import principal.control.GestorControles;
import principal.control.Raton;
import principal.maquinaestado.estados.juego.GestorJuego;

/**
 * Lienzo del juego; recibe el teclado y el raton.
 */
public class SuperficieDibujo extends Canvas
{
    private static final long serialVersionUID= 1L;
    
    public final Raton raton= new Raton();
    
    public SuperficieDibujo(int ancho, int alto)
    {
        setPreferredSize(new Dimension(ancho, alto));
        // System repaints are ignored; frames are drawn only when the loop calls dibujar.
        setIgnoreRepaint(true);
        setFocusable(true);
        addKeyListener(GestorControles.teclado);
        addMouseListener(raton);
        addMouseMotionListener(raton);
    }
    
    public void dibujar(GestorJuego gj)
    {
        BufferStrategy buffer= getBufferStrategy();
        if(buffer== null)
        {
            // The first call only creates the buffers and draws nothing; frames appear from the
            // next call.
            createBufferStrategy(3);
            return;
        }
        
        Graphics g= buffer.getDrawGraphics();
        g.setColor(Color.black);
        g.fillRect(0, 0, getWidth(), getHeight());
        gj.dibujar(g);
        g.dispose();
        buffer.show();
        // Flushes pending drawing to the display so the frame shows without delay.
        Toolkit.getDefaultToolkit().sync();
    }
}
