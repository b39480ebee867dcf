/*
 * Turns key events into boolean fields that game code polls each update. A press sets a flag and a
 * release clears it, except F1, which flips debug on press and ignores release. The digit keys
 * drive an array of ten Tecla objects instead of fields.
 */
package principal.control;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * WASD mueve, E recoge, ESPACIO usa la ranura, 1-9 y 0 eligen ranura, I abre el inventario,
 * ESC cierra el menu, F1 muestra la vista debug.
 */
public class Teclado implements KeyListener
{
    public boolean arriba, abajo, izquierda, derecha,
            recogiendo, atacando, inventario, atras,
            debug; //Se alterna
    
    public final Tecla[] numeros= new Tecla[10]; //Teclas 1-9 y luego 0
    
    public Teclado()
    {
        // Every slot is filled here, so cambiar can index the array without a null check.
        for(int i= 0; i< numeros.length; i++) numeros[i]= new Tecla();
    }
    
    private void cambiar(int codigo, boolean pulsada)
    {
        switch(codigo)
        {
            case KeyEvent.VK_W: arriba= pulsada; break;
            case KeyEvent.VK_S: abajo= pulsada; break;
            case KeyEvent.VK_A: izquierda= pulsada; break;
            case KeyEvent.VK_D: derecha= pulsada; break;
            case KeyEvent.VK_E: recogiendo= pulsada; break;
            case KeyEvent.VK_SPACE: atacando= pulsada; break;
            case KeyEvent.VK_I: inventario= pulsada; break;
            case KeyEvent.VK_ESCAPE: atras= pulsada; break;
            // Release is ignored, so each press flips debug once.
            case KeyEvent.VK_F1: if(pulsada) debug= !debug; break;
        }
        
        // VK_0 to VK_9 are consecutive codes, so this range catches exactly the top-row digits.
        if(codigo>= KeyEvent.VK_0&& codigo<= KeyEvent.VK_9)
        {
            // Example: VK_1 gives (0 + 10) % 10 = 0 and VK_9 gives 8. VK_0, one below VK_1, gives
            // (-1 + 10) % 10 = 9.
            Tecla tecla= numeros[(codigo- KeyEvent.VK_1+ 10)% 10];
            if(pulsada) tecla.teclaPulsada();
            else tecla.teclaLiberada();
        }
    }
    
    @Override
    public void keyPressed(KeyEvent e)
    {
        cambiar(e.getKeyCode(), true);
    }
    
    @Override
    public void keyReleased(KeyEvent e)
    {
        cambiar(e.getKeyCode(), false);
    }
    
    @Override
    public void keyTyped(KeyEvent e)
    {
    }
}
