/*
 * Records where the pointer is over the canvas and whether a mouse button is held, for menus to
 * poll each update.
 */
package principal.control;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Posicion del raton en el lienzo y si su boton esta pulsado.
 */
public class Raton extends MouseAdapter
{
    public final Point posicion= new Point();
    public boolean pulsado;
    
    @Override
    public void mousePressed(MouseEvent e)
    {
        // Any mouse button sets this, since the event's button is never checked.
        pulsado= true;
        posicion.setLocation(e.getPoint());
    }
    
    @Override
    public void mouseReleased(MouseEvent e)
    {
        pulsado= false;
        posicion.setLocation(e.getPoint());
    }
    
    @Override
    public void mouseMoved(MouseEvent e)
    {
        // Moves and drags change only the position and leave the pressed flag as it was.
        posicion.setLocation(e.getPoint());
    }
    
    @Override
    public void mouseDragged(MouseEvent e)
    {
        posicion.setLocation(e.getPoint());
    }
}
