/*
 * Plays whole games through the Partida helper to check the main combat rules. The tests cover
 * enemy spawning, chasing and hitting the player, drops and experience from a kill, and the win
 * menu after picking up the boss's item. Input is steered by setting the shared keyboard's flags
 * directly. Results are read from the shared player and map.
 */
package principal;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import principal.control.GestorControles;
import principal.elementos_jugador.inventario.Objeto;
import principal.elementos_jugador.inventario.RegistroElementos;
import principal.entes.Enemigo;
import principal.entes.GeneradorEnemigos;
import principal.entes.Jugador;
import principal.mapas.Puerta;
import principal.maquinaestado.estados.juego.GestorJuego;

class CombateTest
{
    /**
     * Moves the player onto the item and holds E for exactly one tick. Releasing E afterwards
     * stops later ticks from picking up again.
     */
    static void recoger(GestorJuego gj, Objeto objeto)
    {
        ElementosPrincipales.jugador.posX= objeto.posMapa.x;
        ElementosPrincipales.jugador.posY= objeto.posMapa.y;
        GestorControles.teclado.recogiendo= true;
        Partida.ticks(gj, 1);
        GestorControles.teclado.recogiendo= false;
    }
    
    @Test
    void lasAreasRellenanSusEnemigosHastaElMaximo()
    {
        GestorJuego gj= Partida.nueva();
        // Removes the Slimes, leaving two enemies; one tick later the areas have refilled the map
        // to five.
        ElementosPrincipales.mapa.enemigosMapa.removeIf(e -> e.estado.nombre.startsWith("Slime"));
        assertEquals(2, ElementosPrincipales.mapa.enemigosMapa.size());
        Partida.ticks(gj, 1);
        assertEquals(5, ElementosPrincipales.mapa.enemigosMapa.size());
        
        ArrayList<Enemigo> enemigos= new ArrayList<>();
        ArrayList<Rectangle> muro= new ArrayList<>(List.of(new Rectangle(0, 0, 32, 32)));
        // The timeout catches a spawner that keeps searching forever for a free tile.
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> {
            new GeneradorEnemigos(muro, new Rectangle(0, 0, 32, 64), 1, 1, 0, enemigos); //un tile de ancho: solo el segundo esta libre
            assertEquals(32, enemigos.get(0).posY);
            new GeneradorEnemigos(muro, new Rectangle(0, 0, 32, 32), 1, 1, 0, new ArrayList<>()).actualizar(); //sin tiles libres
        });
    }
    
    @Test
    void unEnemigoQueVeAlJugadorLoSigueYLoGolpea()
    {
        GestorJuego gj= Partida.nueva();
        Jugador j= ElementosPrincipales.jugador;
        Enemigo e= Partida.enemigoJunto(0, 128, 0);
        Partida.ticks(gj, 400);
        assertTrue(e.jugadorDetectado);
        assertTrue(e.getArea().intersects(j.areaJugador));
        assertTrue(j.estado.HP< j.estado.HPMax);
        
        Enemigo rapido= Partida.enemigoJunto(0, -128, 0);
        // The faster enemy is still expected to reach the player within 200 ticks.
        rapido.estado.agilidad= 3* rapido.estado.strenght; //3 px por tick no dividen los 32 de un tile
        Partida.ticks(gj, 200);
        assertTrue(rapido.getArea().intersects(j.areaJugador));
    }
    
    @Test
    void unEnemigoMuertoDejaSusObjetosYDaExperiencia()
    {
        GestorJuego gj= Partida.nueva();
        Jugador j= ElementosPrincipales.jugador;
        // Puts an item in slot 0 so the attack key has something to use.
        j.toolbar.aignarObjeto(RegistroElementos.getObjeto(2001), 0);
        j.posX= 600; //lejos de los objetos del suelo
        j.posY= 300;
        // One point short of the next level, so the kill must level the player up.
        j.estado.exp= j.estado.expMax- 1;
        int nivel= j.estado.nivel;
        Enemigo e= Partida.enemigoJunto(0, 0, 40);
        e.estado.HP= 1;
        GestorControles.teclado.atacando= true;
        Partida.ticks(gj, 1);
        GestorControles.teclado.atacando= false;
        
        assertTrue(ElementosPrincipales.mapa.enemigosMapa.isEmpty());
        assertEquals(nivel+ 1, j.estado.nivel);
        // The level-up is expected to grant 10 stat points.
        assertEquals(10, j.estado.puntosEstado);
        for(Objeto drop: e.drops) recoger(gj, drop);
        // The two drops of item 1001 are expected to stack into one entry of quantity 2.
        assertEquals(2, j.inventario.getObjeto(1001).cantidad);
        assertNotNull(j.inventario.getObjeto(1003));
    }
    
    @Test
    void elObjetoDelJefeDaLaVictoria()
    {
        GestorJuego gj= Partida.nueva();
        // Goes straight to the second map, arriving on exit tile (2, 7).
        GestorJuego.cambiarMapa(new Puerta(new Rectangle(), "mapas/2.json", new Point(2, 7)));
        Jugador j= ElementosPrincipales.jugador;
        Enemigo jefe= ElementosPrincipales.mapa.jefe;
        j.toolbar.aignarObjeto(RegistroElementos.getObjeto(2002), 0);
        j.posX= jefe.posX;
        // Standing 40 pixels above the boss so the slot-0 item can reach it.
        j.posY= jefe.posY- 40;
        jefe.estado.HP= 1;
        GestorControles.teclado.atacando= true;
        Partida.ticks(gj, 1);
        GestorControles.teclado.atacando= false;
        assertNull(ElementosPrincipales.mapa.jefe);
        // Killing the boss opens no menu; only picking up its first drop opens menu 0.
        assertEquals(-1, GestorJuego.gui.menuActual);
        
        recoger(gj, jefe.drops.get(0));
        assertEquals(0, GestorJuego.gui.menuActual);
    }
}
