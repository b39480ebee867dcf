/*
 * Creates the first map, then the player on it, then the GUI. Each tick updates the GUI and, only
 * when no menu is open, the player and the map. Drawing paints the map first and the GUI over it.
 */
package principal.maquinaestado.estados.juego;

import java.awt.Graphics;

import principal.Constantes;
import principal.ElementosPrincipales;
import principal.entes.Jugador;
import principal.graficos.SuperficieDibujo;
import principal.interfaz_usuario.GUI;
import principal.mapas.MapaTiled;
import principal.mapas.Puerta;

/**
 * Carga el primer mapa, el jugador y la GUI; un menu abierto pausa el juego.
 */
public class GestorJuego
{
    public static GUI gui;
    
    public GestorJuego(SuperficieDibujo sd)
    {
        // The map must exist before the player, whose constructor reads its start point and layer.
        ElementosPrincipales.mapa= new MapaTiled(Constantes.RUTA_MAPA_INICIAL);
        ElementosPrincipales.jugador= new Jugador();
        gui= new GUI(Constantes.RUTA_GUI, sd);
    }
    
    /**
     * Loads the door's map and places the player at the exit tile in pixels: tile (2, 7) becomes
     * (64, 224).
     */
    public static void cambiarMapa(Puerta puerta)
    {
        ElementosPrincipales.mapa= new MapaTiled(puerta.ruta);
        ElementosPrincipales.jugador.posX= puerta.salida.x* 32;
        ElementosPrincipales.jugador.posY= puerta.salida.y* 32;
        ElementosPrincipales.jugador.capaActual= ElementosPrincipales.mapa.capaInicial;
    }
    
    public void actualizar()
    {
        gui.actualizar();
        // -1 means no menu is open; any open menu freezes the player and the map.
        if(gui.menuActual== -1)
        {
            ElementosPrincipales.jugador.actualizar();
            ElementosPrincipales.mapa.actualizar();
        }
    }
    
    public void dibujar(Graphics g)
    {
        ElementosPrincipales.mapa.dibujar(g);
        gui.dibujar(g);
    }
}
