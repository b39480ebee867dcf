/*
 * Builds a grid of walkable tiles from a pixel area and a list of collision rectangles. Tiles are
 * keyed by their position relative to the player's tile at build time. reiniciarYEvaluar fills
 * each tile's step distance to the player's current tile with a breadth-first search.
 * encontrarSiguienteNodoEnemigo then picks the neighbour that lowers that distance, so it reads
 * whatever the last evaluation left. dibujar shows every tile and its distance for debugging.
 */
package principal.dijkstra;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import principal.Constantes;
import principal.ElementosPrincipales;
import principal.herramientas.DibujoDebug;

/**
 * Un nodo por cada tile libre del area; las distancias se miden en pasos hasta el tile del jugador.
 */
public class Dijkstra
{
    /**
     * Every key is stored minus this point, so each lookup subtracts it too.
     */
    public final Point centroMapa;
    /**
     * Lookups work with a freshly made Point because Point compares by coordinates.
     */
    private final HashMap<Point, Nodo> nodos= new HashMap<>();
    /**
     * Four-way steps only; diagonal tiles are never neighbours.
     */
    private static final int[][] VECINOS= {{0, 1}, {0, -1}, {1, 0}, {-1, 0}};
    
    public Dijkstra(Point jugadorEnTiles, Rectangle areaEnPx, ArrayList<Rectangle> colisiones)
    {
        centroMapa= new Point(jugadorEnTiles);
        
        // floorDiv keeps negative pixels on the right tile: x = -1 gives tile -1, where plain
        // division would give 0.
        int xInicial= Math.floorDiv(areaEnPx.x, 32), yInicial= Math.floorDiv(areaEnPx.y, 32);
        // The last covered pixel is x + width - 1, so an area at 0 with width 64 covers tiles 0
        // and 1 but not 2.
        int xFinal= Math.floorDiv(areaEnPx.x+ areaEnPx.width- 1, 32), yFinal= Math.floorDiv(areaEnPx.y+ areaEnPx.height- 1, 32);
        
        for(int y= yInicial; y<= yFinal; y++)
        {
            for(int x= xInicial; x<= xFinal; x++)
            {
                Rectangle tile= new Rectangle(x* 32, y* 32, 32, 32);
                boolean libre= true;
                for(Rectangle r: colisiones)
                {
                    // Any overlap, even a partial one, blocks the whole tile.
                    if(r.intersects(tile)) {libre= false; break;}
                }
                if(libre)
                {
                    // Example: tile (12, 7) with centre (10, 5) is stored at (2, 2).
                    Point pos= new Point(x- centroMapa.x, y- centroMapa.y);
                    nodos.put(pos, new Nodo(pos, -1));
                }
            }
        }
    }
    
    //Todos los pasos cuestan 1, asi que recorrer en anchura da el camino mas corto
    public void reiniciarYEvaluar(Point jugadorEnTiles)
    {
        // Clearing first makes tiles that are no longer reachable read -1.
        for(Nodo nodo: nodos.values()) nodo.distancia= -1;
        
        Nodo inicio= nodos.get(new Point(jugadorEnTiles.x- centroMapa.x, jugadorEnTiles.y- centroMapa.y));
        // If the player is on a blocked tile or outside the grid, every node stays at -1.
        if(inicio== null) return;
        
        inicio.distancia= 0;
        ArrayDeque<Nodo> pendientes= new ArrayDeque<>();
        pendientes.add(inicio);
        while(!pendientes.isEmpty())
        {
            Nodo actual= pendientes.poll();
            for(int[] v: VECINOS)
            {
                Nodo vecino= nodos.get(new Point(actual.pos.x+ v[0], actual.pos.y+ v[1]));
                // -1 also means unvisited, so each node is queued once and keeps the first,
                // smallest distance.
                if(vecino!= null&& vecino.distancia== -1)
                {
                    vecino.distancia= actual.distancia+ 1;
                    pendientes.add(vecino);
                }
            }
        }
    }
    
    /**
     * El vecino del nodo del enemigo mas cercano al jugador (o el propio nodo si ninguno lo es mas);
     * null si el enemigo esta fuera de la malla.
     */
    public Nodo encontrarSiguienteNodoEnemigo(Point enemigoEnTiles)
    {
        Nodo siguiente= nodos.get(new Point(enemigoEnTiles.x- centroMapa.x, enemigoEnTiles.y- centroMapa.y));
        if(siguiente== null) return null;
        
        Point pos= siguiente.pos;
        for(int[] v: VECINOS)
        {
            Nodo vecino= nodos.get(new Point(pos.x+ v[0], pos.y+ v[1]));
            // A reachable neighbour replaces the choice when the choice is unreachable or farther.
            // On ties the earlier one in VECINOS order stays. Example: an enemy node at 5 with
            // neighbours at 4 and 6 returns the 4; a node at 0 returns itself.
            if(vecino!= null&& vecino.distancia!= -1&& (siguiente.distancia== -1|| vecino.distancia< siguiente.distancia))
                siguiente= vecino;
        }
        return siguiente;
    }
    
    public void dibujar(Graphics g)
    {
        for(Nodo nodo: nodos.values())
        {
            // The tile coordinate times 32, minus the player's pixel position, plus the centre
            // margin, gives the screen pixel.
            int x= (nodo.pos.x+ centroMapa.x)* 32- (int) ElementosPrincipales.jugador.posX+ Constantes.CENTRO_MARGEN_X;
            int y= (nodo.pos.y+ centroMapa.y)* 32- (int) ElementosPrincipales.jugador.posY+ Constantes.CENTRO_MARGEN_Y;
            DibujoDebug.dibujarRectangulo(g, new Rectangle(x, y, 32, 32), Color.cyan);
            // Unreachable tiles show -1.
            DibujoDebug.dibujarString(g, ""+ nodo.distancia, x+ 2, y+ 12);
        }
    }
}
