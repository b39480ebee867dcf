/*
 * Drives the inventory menu with the mouse. Before each test, a fresh game opens menu 2 by holding
 * the inventory key for one tick. Tests then drag items onto the toolbar and click the strength
 * buttons.
 */
package principal.interfaz_usuario;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import principal.ElementosPrincipales;
import principal.Partida;
import principal.control.GestorControles;
import principal.control.Raton;
import principal.elementos_jugador.inventario.Objeto;
import principal.elementos_jugador.inventario.RegistroElementos;
import principal.entes.Jugador;
import principal.maquinaestado.estados.juego.GestorJuego;
import principal.maquinaestado.estados.menu.Boton;

class MenuInventarioTest
{
    GestorJuego gj;
    Jugador jugador;
    Raton raton;
    
    @BeforeEach
    void abrirInventario()
    {
        gj= Partida.nueva();
        jugador= ElementosPrincipales.jugador;
        raton= Partida.sd.raton;
        GestorControles.teclado.inventario= true;
        Partida.ticks(gj, 1);
        GestorControles.teclado.inventario= false;
        assertEquals(2, GestorJuego.gui.menuActual);
    }
    
    /**
     * Moves the cursor, sets the button state and runs exactly one tick, so a click takes two
     * calls: press, then release.
     */
    void pulsar(Point p, boolean pulsado)
    {
        raton.posicion.setLocation(p);
        raton.pulsado= pulsado;
        Partida.ticks(gj, 1);
    }
    
    @Test
    void arrastrarUnObjetoALaBarraLoPoneEnLaRanura()
    {
        Objeto pan= RegistroElementos.getObjeto(1003), espada= RegistroElementos.getObjeto(2002);
        jugador.inventario.recogerObjeto(pan);
        jugador.toolbar.aignarObjeto(espada, 4);
        // The player's x is recorded and right is held, to show that the open menu keeps the
        // player still.
        double x= jugador.posX;
        GestorControles.teclado.derecha= true;
        Partida.ticks(gj, 1);
        
        pulsar(new Point(pan.posMenu.x+ 5, pan.posMenu.y+ 5), true);
        assertTrue(pan.enRaton);
        GUI gui= GestorJuego.gui;
        Point ranura4= new Point(gui.xInicial+ (32+ gui.distancia)* 4+ 10, gui.yInicial+ 10);
        pulsar(ranura4, true);
        // While dragged, the item is drawn 16 px up and to the left of the cursor.
        assertEquals(new Point(ranura4.x- 16, ranura4.y- 16), pan.posRaton);
        pulsar(ranura4, false);
        
        // Dropping the bread on slot 4 swaps it with the sword, which goes back to the inventory
        // as its only object.
        assertSame(pan, jugador.toolbar.elementos[4]);
        assertFalse(pan.enRaton);
        assertEquals(1, jugador.inventario.objetos.size());
        assertSame(espada, jugador.inventario.objetos.get(0));
        assertEquals(x, jugador.posX); //el menu pausa el juego
        
        pulsar(new Point(espada.posMenu.x+ 5, espada.posMenu.y+ 5), true);
        pulsar(new Point(300, 300), false); //fuera de la barra: vuelve a su sitio
        assertSame(espada, jugador.inventario.objetos.get(0));
    }
    
    @Test
    void cadaClicEnMasOMenosGastaODevuelveUnPunto()
    {
        jugador.estado.puntosEstado= 2;
        Boton mas= null, menos= null;
        for(Boton b: GestorJuego.gui.menus[2].botonesMenu)
        {
            if(b.tipo.equals("str+")) mas= b;
            if(b.tipo.equals("str-")) menos= b;
        }
        Point centroMas= new Point((int) mas.area.getCenterX(), (int) mas.area.getCenterY());
        pulsar(centroMas, true);
        // Ten more held ticks add no further point, so strength rises only from 5 to 6 and HPMax
        // to 30.
        Partida.ticks(gj, 10); //mantenido: un solo punto
        pulsar(centroMas, false);
        assertEquals(6, jugador.estado.strenght);
        assertEquals(1, jugador.estado.puntosEstado);
        assertEquals(30.0, jugador.estado.HPMax);
        
        // A one-tick press on minus returns the point.
        pulsar(new Point(menos.area.x+ 1, menos.area.y+ 1), true);
        assertEquals(5, jugador.estado.strenght);
        assertEquals(2, jugador.estado.puntosEstado);
    }
}
