/*
 * Builds a non-resizable window around the drawing canvas and creates the game manager. It then
 * runs an endless loop on the main thread that updates and draws once per step, sleeping until the
 * next scheduled step.
 */
package principal;

import javax.swing.JFrame;

import principal.graficos.SuperficieDibujo;
import principal.maquinaestado.estados.juego.GestorJuego;

/**
 * Abre la ventana y corre el bucle: 60 actualizaciones por segundo, dibujando en el mismo hilo.
 */
public class GestorPrincipal
{
    /**
     * About 16,666,666 ns per step; the integer division drops the fractional nanoseconds.
     */
    private static final long NANOS_POR_ACTUALIZACION= 1_000_000_000L/ 60;
    
    public static void main(String[] args)
    {
        SuperficieDibujo sd= new SuperficieDibujo(Constantes.ANCHO_JUEGO, Constantes.ALTO_JUEGO);
        JFrame ventana= new JFrame("Juego");
        ventana.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        ventana.setResizable(false);
        ventana.add(sd);
        ventana.pack();
        ventana.setLocationRelativeTo(null);
        ventana.setVisible(true);
        // Focus goes to the canvas so its key listener receives the game keys.
        sd.requestFocus();
        
        GestorJuego gj= new GestorJuego(sd);
        
        long siguiente= System.nanoTime();
        while(true)
        {
            gj.actualizar();
            sd.dibujar(gj);
            
            // The deadline advances from the previous deadline rather than from now, so small
            // oversleeps are absorbed. After an overrun the else branch resets it to now instead
            // of running a burst of catch-up updates.
            siguiente+= NANOS_POR_ACTUALIZACION;
            long espera= siguiente- System.nanoTime();
            if(espera> 0)
            {
                try
                {
                    // Splits the wait into milliseconds plus the leftover 0 to 999,999
                    // nanoseconds.
                    Thread.sleep(espera/ 1_000_000, (int) (espera% 1_000_000));
                }
                catch(InterruptedException e)
                {
                    // An interrupt leaves main and ends the loop.
                    return;
                }
            }
            else siguiente= System.nanoTime();
        }
    }
}
