package principal;

import principal.control.GestorControles;
import principal.control.Tecla;
import principal.control.Teclado;
import principal.entes.Enemigo;
import principal.graficos.SuperficieDibujo;
import principal.maquinaestado.estados.juego.GestorJuego;

/**
 * Una partida nueva como la empieza el juego, con las teclas sueltas y sin menu.
 */
public class Partida
{
    public static SuperficieDibujo sd;
    
    public static GestorJuego nueva()
    {
        Teclado t= GestorControles.teclado;
        t.arriba= t.abajo= t.izquierda= t.derecha= t.recogiendo= t.atacando= t.inventario= t.atras= t.debug= false;
        for(Tecla tecla: t.numeros) tecla.teclaLiberada();
        sd= new SuperficieDibujo(Constantes.ANCHO_JUEGO, Constantes.ALTO_JUEGO);
        GestorJuego gj= new GestorJuego(sd);
        GestorJuego.gui.menuActual= -1;
        return gj;
    }
    
    public static void ticks(GestorJuego gj, int n)
    {
        for(int i= 0; i< n; i++) gj.actualizar();
    }
    
    /**
     * Un enemigo a (dx, dy) px del jugador, solo en el mapa.
     */
    public static Enemigo enemigoJunto(int id, int dx, int dy)
    {
        ElementosPrincipales.mapa.enemigosMapa.clear();
        ElementosPrincipales.mapa.generadores.clear();
        Enemigo e= new Enemigo(id);
        e.setPos(ElementosPrincipales.jugador.posX+ dx, ElementosPrincipales.jugador.posY+ dy);
        ElementosPrincipales.mapa.enemigosMapa.add(e);
        return e;
    }
}
