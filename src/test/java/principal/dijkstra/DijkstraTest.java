package principal.dijkstra;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DijkstraTest
{
    @Test
    void elSiguientePasoRodeaElMuroYFueraDeLaMallaNoHayPaso()
    {
        //Area de 5x5 tiles; muro en la columna 2, filas 0 a 3: solo se pasa por la fila 4
        ArrayList<Rectangle> muros= new ArrayList<>(List.of(new Rectangle(64, 0, 32, 128)));
        Point jugador= new Point(4, 0);
        Dijkstra d= new Dijkstra(jugador, new Rectangle(0, 0, 160, 160), muros);
        d.reiniciarYEvaluar(jugador);
        
        //Desde (1, 0) el muro tapa la derecha: baja, 3 abajo, 3 a la derecha, 4 arriba
        Nodo siguiente= d.encontrarSiguienteNodoEnemigo(new Point(1, 0));
        assertEquals(new Point(1, 1), new Point(siguiente.pos.x+ d.centroMapa.x, siguiente.pos.y+ d.centroMapa.y));
        assertEquals(10, siguiente.distancia);
        
        assertNull(d.encontrarSiguienteNodoEnemigo(new Point(9, 9)));
    }
    
    @Test
    void unNodoSinCaminoQuedaEnMenosUno()
    {
        ArrayList<Rectangle> muros= new ArrayList<>(List.of(new Rectangle(64, 0, 32, 160)));
        Point jugador= new Point(4, 0);
        Dijkstra d= new Dijkstra(jugador, new Rectangle(0, 0, 160, 160), muros);
        d.reiniciarYEvaluar(jugador);
        assertEquals(-1, d.encontrarSiguienteNodoEnemigo(new Point(0, 0)).distancia);
    }
}
